/*
 * Holds an optional callback and a suspend block that defaults to a no-op.
 */
package unnamed

class BlockHolder {
    var callback: ((Any?) -> Any?)? = null
    var block: suspend (Payload) -> Any? = {}
}
