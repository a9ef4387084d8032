package unnamed

/** What a sheet is shown with (SuspendingTask 29): its title and its body text. */
class SheetArgs(@JvmField val title: String?, @JvmField val text: String?)
