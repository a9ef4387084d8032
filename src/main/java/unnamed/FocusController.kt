package unnamed

import java.lang.ref.WeakReference

/**
 * A screen's focus control: whether it may move focus ([enabled]), the focus target last focused
 * (held weakly, null when none), restoring focus to a target (null: the screen's default), and
 * moving focus by direction (FocusControllerImpl).
 */
interface FocusController {
    val enabled: Boolean
    val focusTarget: WeakReference<*>?

    fun restoreFocus(target: FocusTargetNode?)
}
