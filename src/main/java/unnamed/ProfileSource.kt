package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The device picker's source: the presenter that shows the picker for an item, and the store whose
 * state names the device currently picked.
 */
class ProfileSource(@JvmField val presenter: DialogPresenter, @JvmField val store: Store) {
    class Store(@JvmField val state: StateFlow<Selection>)

    /** The id of the device currently picked (null: none). */
    class Selection(@JvmField val currentId: String?)
}
