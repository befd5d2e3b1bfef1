/*
 * Declares a six-field geofence alert definition together with an explicit serializer object for
 * it. The descriptor lists the six element names in order, and childSerializers, deserialize and
 * writeSelf all share that index order. deserialize records each index it sees in a bit mask and
 * passes the mask to the secondary constructor. That constructor checks that all six were present
 * before it unwraps the non-null fields.
 */
package unnamed

@zL1
public data class GeofenceDefinition(
    val alertName: String,
    val area: GeofenceArea,
    val enabled: Boolean,
    val id: Long,
    val schedule: AlertSchedule?,
    val zone: GeofenceZone,
) {
    public object GeofenceDefinitionSerializer : of0<GeofenceDefinition> {
        /**
         * Indexed by element position. Slots 0, 2 and 3 hold the String, Boolean and Long fields
         * and are null here; childSerializers supplies its own entries for those slots.
         */
        private val serializers: Array<fA0<*>?> = arrayOf(
            null,
            GeofenceArea.serializer(),
            null,
            null,
            AlertSchedule.serializer(),
            GeofenceZone.serializer(),
        )

        override val descriptor: pL1

        /**
         * The p calls must stay in field order, from index 0 for alertName to index 5 for zone, to
         * match the when branches and writeSelf.
         */
        init {
            val generatedDescriptor = Vi1("technology.cariad.cat.connectedvehicle.alerts.geofence.GeofenceDefinition", this, 6)
            generatedDescriptor.p("alertName", false)
            generatedDescriptor.p("area", false)
            generatedDescriptor.p("enabled", false)
            generatedDescriptor.p("id", false)
            generatedDescriptor.p("schedule", false)
            generatedDescriptor.p("zone", false)
            descriptor = generatedDescriptor
        }

        override fun childSerializers(): Array<fA0<*>> {
            return arrayOf(
                rV1.a,
                serializers[1]!!,
                Km.a_5,
                TO0.a,
                To.t(serializers[4]!!),
                serializers[5]!!,
            )
        }

        override fun deserialize(decoder: RN): GeofenceDefinition {
            val input = decoder.c(descriptor)
            var alertName: String? = null
            var area: GeofenceArea? = null
            var enabled = false
            var id: Long = 0
            var schedule: AlertSchedule? = null
            var zone: GeofenceZone? = null
            var seen = 0
            // In this branch the six elements are read at fixed indices 0 to 5 in turn, and seen
            // is set to 0x3f, all six bits, in one step.
            if (input.y()) {
                alertName = input.k(descriptor, 0)
                area = input.o(descriptor, 1, serializers[1]!!, null) as GeofenceArea?
                enabled = input.z(descriptor, 2)
                id = input.G(descriptor, 3)
                schedule = input.u(descriptor, 4, serializers[4]!!, null) as AlertSchedule?
                zone = input.o(descriptor, 5, serializers[5]!!, null) as GeofenceZone?
                seen = 0x3f
            } else {
                var complete = true
                // Keeps reading indices until one is -1. Each index sets its own bit, for example
                // 0x1 for alertName and 0x20 for zone. Reading an index twice overwrites the value
                // but leaves the mask unchanged, and an index outside 0 to 5 throws ca2.
                while (complete) {
                    val index = input.i(descriptor)
                    when (index) {
                        -1 -> complete = false
                        0 -> {
                            alertName = input.k(descriptor, 0)
                            seen = seen or 0x1
                        }
                        1 -> {
                            area = input.o(descriptor, 1, serializers[1]!!, area) as GeofenceArea?
                            seen = seen or 0x2
                        }
                        2 -> {
                            enabled = input.z(descriptor, 2)
                            seen = seen or 0x4
                        }
                        3 -> {
                            id = input.G(descriptor, 3)
                            seen = seen or 0x8
                        }
                        4 -> {
                            schedule = input.u(descriptor, 4, serializers[4]!!, schedule) as AlertSchedule?
                            seen = seen or 0x10
                        }
                        5 -> {
                            zone = input.o(descriptor, 5, serializers[5]!!, zone) as GeofenceZone?
                            seen = seen or 0x20
                        }
                        else -> throw ca2(index)
                    }
                }
            }
            input.b(descriptor)
            // A missing element leaves alertName, area or zone null, or leaves enabled and id at
            // false and 0; the constructor's mask check then deals with the gap.
            return GeofenceDefinition(seen, alertName, area, enabled, id, schedule, zone, null)
        }

        @Suppress("UNCHECKED_CAST")
        private fun writeSelf(self: GeofenceDefinition, output: cF, serialDesc: pL1) {
            val elementSerializers = GeofenceDefinitionSerializer.serializers
            output.v(serialDesc, 0, self.alertName)
            output.B(serialDesc, 1, elementSerializers[1] as fA0<GeofenceArea>, self.area)
            output.n(serialDesc, 2, self.enabled)
            output.j(serialDesc, 3, self.id)
            output.x(serialDesc, 4, elementSerializers[4] as fA0<AlertSchedule>, self.schedule)
            output.B(serialDesc, 5, elementSerializers[5] as fA0<GeofenceZone>, self.zone)
        }

        /**
         * writeSelf runs between the c and b calls on the output, mirroring the c and b pair
         * around the reads in deserialize.
         */
        override fun serialize(encoder: r20, value: GeofenceDefinition) {
            val output = encoder.c(descriptor)
            writeSelf(value, output, descriptor)
            output.b(descriptor)
        }

    }

    /**
     * schedule is passed on unchanged and may be null, while alertName, area and zone are
     * unwrapped with !! and throw if they are null.
     */
    public constructor(
        seen0: Int,
        alertName: String?,
        area: GeofenceArea?,
        enabled: Boolean,
        id: Long,
        schedule: AlertSchedule?,
        zone: GeofenceZone?,
        serializationConstructorMarker: AL1?,
    ) : this(
        // The presence check runs before any argument is unwrapped
        alertName.also {
            // The infix and binds tighter than !=, so seen0 is masked to six bits and then
            // compared with 63. Example: without schedule, seen0 is 0x2f (47), which is not 63, so
            // Qi1.a is called with the mask and the descriptor.
            if (63 and seen0 != 63) {
                Qi1.a(seen0, 63, GeofenceDefinition.GeofenceDefinitionSerializer.descriptor)
            }
        }!!,
        area!!,
        enabled,
        id,
        schedule,
        zone!!,
    )

    public companion object Companion {
        public fun serializer(): fA0<GeofenceDefinition> {
            return GeofenceDefinition.GeofenceDefinitionSerializer
        }
    }
}
