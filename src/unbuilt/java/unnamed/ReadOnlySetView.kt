/*
 * Wraps an OpenHashSet as a read-only Set whose iterator scans the control bytes, packed eight per
 * Long word, and yields the element of each occupied slot.
 */
package unnamed

class ReadOnlySetView(val delegate: OpenHashSet) : Set<Any> {
    override val size: Int
        get() = delegate.size()

    override fun isEmpty(): Boolean = delegate.isEmpty()
    override fun contains(element: Any): Boolean = delegate.contains(element)
    override fun containsAll(elements: Collection<Any>): Boolean = elements.all { delegate.contains(it) }

    override fun iterator(): Iterator<Any> {
        return iterator {
            val elements = delegate.elements // source items
            // one control byte per slot; a byte below 0x80 marks an occupied slot
            val metadata = delegate.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) return@iterator

            // Chunks traversal
            var index = 0
            while (true) {
                var word = metadata[index]
                // A word is skipped whole when every byte has its high bit set and its low bit
                // clear, meaning none of its eight slots is occupied.
                if (!(word.inv() shl 7).and(word).and(-0x7f7f7f7f7f7f7f80L).equals(-0x7f7f7f7f7f7f7f80L)) {
                    // This gives 8 while index is below lastIndex and 7 when index equals
                    // lastIndex; e.g. with lastIndex 3, index 1 gives 8 and index 3 gives 7.
                    val slotCount = 8 - (index - lastIndex).inv().ushr(31)
                    for (j in 0 until slotCount) {
                        if ((word and 0xffL) < 128) {
                            // Word 2, byte 5 maps to slot 21.
                            yield(elements[(index shl 3) + j])
                        }
                        word = word shr 8
                    }
                    if (slotCount != 8) return@iterator // no more elements to iterate
                }
                if (index == lastIndex) return@iterator
                index++
            }
        }
    }
}
