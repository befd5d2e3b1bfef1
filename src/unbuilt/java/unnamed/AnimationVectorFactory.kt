package unnamed

/**
 * Factory for creating [AnimationVector] instances.
 */
object AnimationVectorFactory {
    fun createVector1D(v1: Float) = AnimationVector1D(v1)
    fun createVector2D(v1: Float, v2: Float) = AnimationVector2D(v1, v2)
    fun createVector3D(v1: Float, v2: Float, v3: Float) = AnimationVector3D(v1, v2, v3)
    fun createVector4D(v1: Float, v2: Float, v3: Float, v4: Float) =
        AnimationVector4D(v1, v2, v3, v4)
}

/**
 * Returns a new [AnimationVector] instance with all index values copied.
 */
fun AnimationVector.copy(): AnimationVector {
    // The values of the new instance are not relied on, because every index is overwritten below.
    val new = newInstance()
    for (index in 0 until new.size) {
        new[index] = get(index)
    }
    return new
}

/**
 * Iterate over the size of [to], setting each value from [from] in [to].
 *
 * @param to The destination [AnimationVector] to set values on
 * @param from The source [AnimationVector] to get values from
 */
fun copyInto(to: AnimationVector, from: AnimationVector) {
    // The size of to sets the bounds, so from must have at least as many entries.
    for (index in 0 until to.size) {
        to[index] = from[index]
    }
}

/**
 * Returns a new [AnimationVector] instance of the same type as [this].
 */
@Suppress("UNCHECKED_CAST")
fun <T : AnimationVector> T.newInstance(): T = newVector() as T
