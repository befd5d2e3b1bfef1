/*
 * Models an error payload decoded with kotlinx.serialization. BFFError carries a required message
 * plus nullable code, group, info and retry fields, and is usable wherever an ErrorModel is
 * expected. Code and Group wrap plain Ints as inline value classes, so they serialize as bare
 * numbers and compare by rawValue. Their companion constants name known values without limiting
 * what can be decoded.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public data class BFFError(
    public val code: Code?,
    public val group: Group?,
    public val info: String?,
    public val message: String,
    public val retry: Boolean?
) : ErrorModel {
    // Raw numeric error code as sent by the backend; unknown values are kept as they are.
    @JvmInline
    @Serializable
    public value class Code(public val rawValue: Int) {
        /**
         * Value classes compare by their underlying value, so a decoded Code(rawValue = 4103) ==
         * ERR_4103 is true. The named codes are not contiguous: for example 4109 to 4111 and 4294
         * have no constant, and such codes can only be matched through rawValue.
         */
        public companion object {
            public val ERR_20401: Code = Code(rawValue = 20401)

            public val ERR_2101: Code = Code(rawValue = 2101)

            public val ERR_2103: Code = Code(rawValue = 2103)

            public val ERR_2104: Code = Code(rawValue = 2104)

            public val ERR_2105: Code = Code(rawValue = 2105)

            public val ERR_3102: Code = Code(rawValue = 3102)

            public val ERR_3103: Code = Code(rawValue = 3103)

            public val ERR_3104: Code = Code(rawValue = 3104)

            public val ERR_4001: Code = Code(rawValue = 4001)

            public val ERR_4002: Code = Code(rawValue = 4002)

            public val ERR_4003: Code = Code(rawValue = 4003)

            public val ERR_4004: Code = Code(rawValue = 4004)

            public val ERR_4005: Code = Code(rawValue = 4005)

            public val ERR_4101: Code = Code(rawValue = 4101)

            public val ERR_4102: Code = Code(rawValue = 4102)

            public val ERR_4103: Code = Code(rawValue = 4103)

            public val ERR_4104: Code = Code(rawValue = 4104)

            public val ERR_4105: Code = Code(rawValue = 4105)

            public val ERR_4106: Code = Code(rawValue = 4106)

            public val ERR_4107: Code = Code(rawValue = 4107)

            public val ERR_4108: Code = Code(rawValue = 4108)

            public val ERR_4112: Code = Code(rawValue = 4112)

            public val ERR_4113: Code = Code(rawValue = 4113)

            public val ERR_4114: Code = Code(rawValue = 4114)

            public val ERR_4291: Code = Code(rawValue = 4291)

            public val ERR_4292: Code = Code(rawValue = 4292)

            public val ERR_4293: Code = Code(rawValue = 4293)

            public val ERR_4295: Code = Code(rawValue = 4295)

            public val ERR_4296: Code = Code(rawValue = 4296)

            public val ERR_4297: Code = Code(rawValue = 4297)

            public val ERR_9999: Code = Code(rawValue = 9999)
        }
    }

    // Raw numeric error group as sent by the backend.
    @JvmInline
    @Serializable
    public value class Group(public val rawValue: Int) {
        /**
         * Groups 0 through 15 are named in sequence. A value such as 16 still decodes into a Group
         * but equals none of these constants, so matching code needs a fallback branch.
         */
        public companion object {
            public val GROUP_0: Group = Group(rawValue = 0)

            public val GROUP_1: Group = Group(rawValue = 1)

            public val GROUP_2: Group = Group(rawValue = 2)

            public val GROUP_3: Group = Group(rawValue = 3)

            public val GROUP_4: Group = Group(rawValue = 4)

            public val GROUP_5: Group = Group(rawValue = 5)

            public val GROUP_6: Group = Group(rawValue = 6)

            public val GROUP_7: Group = Group(rawValue = 7)

            public val GROUP_8: Group = Group(rawValue = 8)

            public val GROUP_9: Group = Group(rawValue = 9)

            public val GROUP_10: Group = Group(rawValue = 10)

            public val GROUP_11: Group = Group(rawValue = 11)

            public val GROUP_12: Group = Group(rawValue = 12)

            public val GROUP_13: Group = Group(rawValue = 13)

            public val GROUP_14: Group = Group(rawValue = 14)

            public val GROUP_15: Group = Group(rawValue = 15)
        }
    }

    /**
     * Declares no members of its own, yet it gives BFFError.Companion as a receiver that extension
     * functions can be declared on.
     */
    public companion object
}

/** An error answer of the maker's backend, as the app's error handling reads it. */
interface ErrorModel
