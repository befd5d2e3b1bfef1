/*
 * Declares one explicit teardown call; Vehicle uses it to destroy its native object.
 */
package technology.cariad.cat.gen1

internal interface Finalizable {
    fun finalize()
}
