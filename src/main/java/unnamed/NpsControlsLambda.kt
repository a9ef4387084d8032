package unnamed


/**
 * The speaker card's content: a column with a row per speaker in items, the first row taking
 * firstRequester's focus, the chosen one (state.selection) shown selected. Picking a row calls
 * onAction with the speaker and its index.
 */
class NpsControlsLambda(
    tokens: Theme,
    theme: TextStyleFactory,
    private val state: NpsCardState,
    layout: PickerHandle,
    cardWidth: Int,
    isComplete: Boolean,
    onDismiss: Function0<Any?>,
    secondRequester: FocusRequester,
    expanded: MutableValue,
    hasInput: Boolean,
    private val items: List<Any?>,
    private val firstRequester: FocusRequester,
    private val onAction: Function2<Any?, Any?, Any?>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, changed: Any?): Any? {
        val composer = c as Composer
        val flags = changed as Int
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val policy = ColumnMeasurePolicy.columnMeasurePolicy(Arrangements.TOP, LayoutNodeProps.start, composer, 0)
            emitNode(policy, EmptyModifier.INSTANCE, composer) {
                items.forEachIndexed { index, item ->
                    composer.startMovableGroup(-1604322393, item)
                    val onClick: Function0<Any?> = { onAction.invoke(item, index) }
                    NpsSurveyContent(item as SpeakerItem, item == state.selection, if (index == 0) firstRequester else null, onClick, composer, 0)
                    composer.endGroup(false)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
