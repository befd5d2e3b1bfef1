/*
 * Implements SelectionListener with an onSelected that does nothing when called.
 */
package unnamed

class ResetCallback : SelectionListener {
    override fun onSelected() {}
}
