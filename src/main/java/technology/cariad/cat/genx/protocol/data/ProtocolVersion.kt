/*
 * Protocol version made of major, minor and patch parts, each an unsigned byte.
 */
package technology.cariad.cat.genx.protocol.data

data class ProtocolVersion(val major: UByte, val minor: UByte, val patch: UByte)
