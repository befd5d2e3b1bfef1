/*
 * Stores values in a growable array keyed by index and treats null slots as empty. size counts the
 * filled slots, and iteration yields only the non-null values in index order.
 */
package unnamed

internal class ArrayMap2(
    private var items: Array<Any?>,
    override var size: Int
) : ValueList() {

    constructor() : this(arrayOfNulls(DEFAULT_SET_CAPACITY), 0)

    override fun set(index: Int, value: Any) {
        ensureCapacity(index)
        val oldCurrent = items[index]
        // Only filling an empty slot raises size; overwriting an existing value leaves it
        // unchanged.
        if (oldCurrent == null) size++
        items[index] = value
    }


    private fun ensureCapacity(capacity: Int) {
        if (items.size > capacity) return
        var newCapacity = items.size
        do {
            // Doubles until the index fits: with 20 slots and index 45, capacity goes to 40 and
            // then to 80.
            newCapacity *= 2
        } while (newCapacity <= capacity)
        items = items.copyOf(newCapacity)
    }


    override fun get(index: Int): Any? {
        // An index past the end yields null rather than throwing.
        return items.elementAtOrNull(index)
    }


    override fun iterator(): Iterator<Any> {
        return object : ItemIterator<Any>() {
            var index = -1
            override fun computeNext() {
                do {
                    index++
                } while (index < items.size && items[index] == null)
                when {
                    index >= items.size -> done()
                    else -> setNext(items[index] as Any)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_SET_CAPACITY = 20
    }
}
