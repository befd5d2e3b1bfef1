/*
 * Converts a SmartphoneInformationResponse to bytes and back. Encoding ends every field with a
 * zero byte. Decoding first checks for a trailing zero and for exactly six zeros. It then splits
 * the bytes into sections at each zero, decodes each section as UTF-8, and maps sections 0 to 5
 * back to fields in wire order. Any failed check logs a warning under the GenX tag and returns
 * null rather than throwing.
 */
@file:JvmName("SmartphoneInformationResponseKt")

package technology.cariad.cat.genx.protocol.data

import technology.cariad.cat.lcclog.logWarn

// Every value is followed by a 0x00 delimiter; appName is sent last.
fun SmartphoneInformationResponse.toByteArray(): ByteArray {
    // String.toByteArray() uses UTF-8 by default, which matches the decoder. No field may contain
    // a zero byte, because each one would add a section and break the count of six on decode.
    val array = phoneName.toByteArray() + 0x00 + manufacturerName.toByteArray() + 0x00 + modelName.toByteArray() + 0x00 + swVersion.toByteArray() + 0x00 + appVersion.toByteArray() + 0x00 + appName.toByteArray() + 0x00
    return array
}

fun ByteArray.toSmartphoneInformationResponse(): SmartphoneInformationResponse? {
    // This count covers the whole array. Together with the last-byte check, it guarantees exactly
    // six sections, numbered 0 to 5.
    val amountOfSeparators = this.count { it == 0x00.toByte() }

    val lastByte = this.lastOrNull()
    // An empty array has a null last byte, so it also fails here.
    if (lastByte != 0x00.toByte()) {
        logWarn("GenX", null) {  "toSmartphoneInformationResponse(): SmartphoneInformationResponse must end with ${0x00.toByte().toString(radix = 16)}, but ends with $lastByte" }
        return null
    }

    if (amountOfSeparators != 6) {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): SmartphoneInformationResponse should have 6 delimiter but has $amountOfSeparators" }
        return null
    }

    var section = 0
    val valueBytes = mutableMapOf<Int,ByteArray>()
    // For bytes "A\0B\0...", the bytes of A go into section 0. The final zero moves the section to
    // 6, which never receives a byte.
    for (byte in this) {
        if (byte == 0x00.toByte()) {

            // change section which indicates that the next characters are appended to different value
            section++
            continue
        }

        // Each append copies the bytes collected so far. A section that never gets a byte has no
        // map entry at all.
        val value = valueBytes.getOrDefault(section, ByteArray(0)) + byte
        valueBytes[section] = value
    }
    val values = valueBytes.mapValues { it.value.toString(Charsets.UTF_8) }

    // A null lookup means the section had no bytes, as with two zero bytes in a row. An empty
    // field therefore makes the whole decode return null.
    val phoneName = values[0] ?: run {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'phoneName'" }
        return null
    }

    val manufacturerName = values[1] ?: run {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'manufacturerName'" }
        return null
    }

    val modelName = values[2] ?: run {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'modelName'" }
        return null
    }

    val swVersion = values[3] ?: run {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'swVersion'" }
        return null
    }

    val appVersion = values[4] ?: run {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'appVersion'" }
        return null
    }

    val appName = values[5] ?: run {
        logWarn("GenX", null) { "toSmartphoneInformationResponse(): could not decode 'appName'" }
        return null
    }

    // Named arguments map sections back to fields, so the wire order (appName last) differs from
    // the constructor order.
    return SmartphoneInformationResponse(
        phoneName = phoneName,
        appName = appName,
        manufacturerName = manufacturerName,
        modelName = modelName,
        swVersion = swVersion,
        appVersion = appVersion,
    )
}
