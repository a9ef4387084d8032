package unnamed

/**
 * The search screen as its effects see it: the view model it shows.
 */
internal class SearchScreenModel(@JvmField val viewModel: SearchPageViewModel)
