package unnamed

/**
 * A list adapter whose items a user can also pick in a selection mode: ViewExtensionsKt2's item-click
 * helper uses it.
 */
interface SelectableAdapter {
    fun items(): List<Any?>

    fun isSelectable(position: Int): Boolean

    fun selectionState(): SelectionState

    /** Whether a selection is under way (the helper's clicks wait until it ends). */
    interface SelectionState {
        fun isActive(): Boolean
    }
}

/** What a click on an adapter's item does, given the adapter and the item. */
typealias AdapterOnItemClick = (SelectableAdapter, Any?) -> Unit
