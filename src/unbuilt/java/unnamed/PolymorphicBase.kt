package unnamed

import kotlinx.serialization.Serializable

/**
 * Abstract base class, serialized with [PolymorphicBaseSerializer].
 */
@Serializable(with = PolymorphicBaseSerializer::class)
abstract class PolymorphicBase
