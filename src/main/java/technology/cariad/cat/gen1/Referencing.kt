/*
 * Exposes a mutable Long handle to an implementer's native-side object.
 */
package technology.cariad.cat.gen1

internal interface Referencing {
    var nativeReference: Long
}
