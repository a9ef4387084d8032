package unnamed

/** Whether the shell shows its prompt (HomeViewModel.state). */
data class PromptState(val showPrompt: Boolean)
