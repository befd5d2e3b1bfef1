package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.concurrent.ConcurrentHashMap

/**
 * Container for acknowledged actions.
 *
 * The internal data structure is a concurrent set-view, enabling thread-safe adding and removal without reconstruction
 * of a new instance.
 */
@Serializable(with = Acknowledged.AcknowledgedSerializer::class)
class Acknowledged(

    private val internalActions: ConcurrentHashMap.KeySetView<String, Boolean>

) {

    /**
     * Snapshot of the acknowledged actions.
     */
    val actions: Set<String>
        get() = internalActions.toSet()

    /**
     * Creates an instance without actions.
     */
    constructor() : this(ConcurrentHashMap.newKeySet<String>())

    /**
     * Creates an instance holding the given [actions].
     */
    constructor(actions: Set<String>) : this() {
        // The given set is copied into a fresh concurrent set, so later changes to the caller's
        // set are not seen here.
        internalActions.addAll(actions)
    }

    /**
     * Returns `true` if [other] has the same type and internal state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Acknowledged) {
            return false
        }
        // Equality compares the contents of the two sets, not their identity, which matches
        // hashCode below.
        return internalActions == other.internalActions
    }

    /**
     * Returns a hash code solely of the internal actions.
     */
    override fun hashCode(): Int = internalActions.hashCode()

    override fun toString(): String = "Acknowledged(internalActions=$internalActions)"

    /**
     * Serializer for [Acknowledged], writing the actions as a list of strings.
     */
    object AcknowledgedSerializer : KSerializer<Acknowledged> {

        val delegate = ListSerializer(String.serializer())

        override val descriptor: SerialDescriptor = delegate.descriptor

        override fun serialize(encoder: Encoder, value: Acknowledged) {
            // A snapshot is written, so concurrent adds or removals during serialization cannot
            // break iteration; the list order follows set iteration and is not fixed.
            delegate.serialize(encoder, value.actions.toList())
        }

        /**
         * Duplicate strings in the decoded list collapse into one action.
         */
        override fun deserialize(decoder: Decoder): Acknowledged =
            Acknowledged(delegate.deserialize(decoder).toMutableSet())

    }

}
