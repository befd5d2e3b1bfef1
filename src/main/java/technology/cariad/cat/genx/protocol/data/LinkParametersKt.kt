/*
 * Writes and parses link-parameter payloads as little-endian 16-bit fields. Requests take eight
 * bytes for four fields, and responses take seven bytes for three fields plus a trailing status
 * byte. Each parser checks the exact length first. On a mismatch it logs an error record and
 * returns null. Otherwise it builds each value from a low byte and a high byte.
 */
@file:JvmName("LinkParametersKt")

package technology.cariad.cat.genx.protocol.data

import technology.cariad.cat.genx.toUnsignedInt
import technology.cariad.cat.lcclog.LogLevel
import technology.cariad.cat.lcclog.correctedClassFromThisDoNotUse
import unnamed.LogRecord
import unnamed.Logger

/**
 * Only bits 0–15 of each field reach the output, low byte first. The default request encodes as 0C
 * 00 0C 00 00 00 C8 00.
 */
fun LinkParameters.RequestValues.toByteArray(): ByteArray {
    return byteArrayOf(
        (this.intervalMinFactor and 0xff).toByte(),
        (this.intervalMinFactor ushr 8).toByte(),
        (this.intervalMaxFactor and 0xff).toByte(),
        (this.intervalMaxFactor ushr 8).toByte(),
        (this.connectionLatency and 0xff).toByte(),
        (this.connectionLatency ushr 8).toByte(),
        (this.connectionTimeoutFactor and 0xff).toByte(),
        (this.connectionTimeoutFactor ushr 8).toByte()
    )
}

/**
 * Six bytes of 16-bit fields come first, then the status byte unchanged, giving the seven-byte
 * length that toLinkParametersResponseValues requires.
 */
fun LinkParameters.ResponseValues.toByteArray(): ByteArray {
    return byteArrayOf(
        (this.interval and 0xff).toByte(),
        (this.interval ushr 8).toByte(),
        (this.latency and 0xff).toByte(),
        (this.latency ushr 8).toByte(),
        (this.timeout and 0xff).toByte(),
        (this.timeout ushr 8).toByte(),
        this.linkParameterStatus,
    )
}

fun ByteArray.toLinkParametersRequestValues(): LinkParameters.RequestValues? {
    if (this.size != 8) {
        // The record carries the calling class and the current thread name alongside the error
        // level, and is passed to Logger directly.
        val record = LogRecord(
            "GenX",
            LogLevel.ErrorLevel,
            { "toLinkParametersResponseValues(): Bytearray requires size 8 but is '${this.size}' -> Cannot extract LinkParametersRequest" },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
        )
        Logger.log(record)
        return null
    }

    // Masking each byte with 0xFF keeps negative bytes in 0–255 before the high byte is shifted.
    // For example, C8 00 gives 200, and F4 01 gives 500.
    val intervalMinFactor = (this[0].toInt() and 0xFF) + ((this[1].toInt() and 0xFF) shl 8)
    val intervalMaxFactor = (this[2].toInt() and 0xFF) + ((this[3].toInt() and 0xFF) shl 8)
    val connectionLatency = (this[4].toInt() and 0xFF) + ((this[5].toInt() and 0xFF) shl 8)
    val connectionTimeoutFactor = (this[6].toInt() and 0xFF) + ((this[7].toInt() and 0xFF) shl 8)

    return LinkParameters.RequestValues(
        intervalMinFactor,
        intervalMaxFactor,
        connectionLatency,
        connectionTimeoutFactor
    )
}

fun ByteArray.toLinkParametersResponseValues(): LinkParameters.ResponseValues? {
    if (this.size != 7) {
        val record = LogRecord(
            "GenX",
            LogLevel.ErrorLevel,
            { "toLinkParametersResponseValues(): Bytearray requires size 7 but is '${this.size}' -> Cannot extract LinkParametersResponse" },
            null,
            correctedClassFromThisDoNotUse(),
            Thread.currentThread().name
        )
        Logger.log(record)
        return null
    }

    // Uses the same low-then-high pairing as the request parser, built from index pairs 0–1, 2–3
    // and 4–5.
    val responseInterval = this[0].toUnsignedInt() or ((this[1].toUnsignedInt()) shl 8)
    val responseLatency = this[2].toUnsignedInt() or ((this[3].toUnsignedInt()) shl 8)
    val responseTimeout = this[4].toUnsignedInt() or ((this[5].toUnsignedInt()) shl 8)
    // The status byte at index 6 is passed through as a signed Byte without conversion.
    val responseLinkParameterStatus = this[6]

    return LinkParameters.ResponseValues(
        responseInterval,
        responseLatency,
        responseTimeout,
        responseLinkParameterStatus
    )
}
