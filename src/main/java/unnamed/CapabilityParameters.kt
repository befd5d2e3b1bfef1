package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** The role a user needs for an operation, as the backend names it (open, so unknown roles decode). */
@Serializable
@JvmInline
value class UserRole(val rawValue: String)

/** A capability's parameters: a JSON object of names to text values. */
object ParametersSerializer : KSerializer<Map<String, String>> by MapSerializer(String.serializer(), String.serializer())
