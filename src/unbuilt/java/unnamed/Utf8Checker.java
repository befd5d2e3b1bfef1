/*
 * Validates UTF-8 incrementally across chunks, with len used as an end index. It returns 0 after a
 * complete character, -1 for an invalid sequence, and otherwise a packed state for the next call.
 * A pending sequence is finished first, then ASCII is skipped and each lead byte's continuation
 * bytes are checked.
 */
package unnamed;

public final class Utf8Checker extends ByteTransform {
	@Override
	public final int transform(int state, byte[] buffer, int off, int len) {
		// Finish a multi-byte sequence left incomplete by the previous chunk.
		if (state != 0) {
			// With no new bytes, the pending state is handed back unchanged.
			if (off >= len)
				return state;

			byte byte1 = (byte) state;
			if (byte1 < (byte) 0xE0) {
				// The signed comparison accepts only 0x80..0xBF as a continuation byte; leads 0xC0
				// and 0xC1 are overlong and rejected.
				if (byte1 < (byte) 0xC2 || buffer[off++] > (byte) 0xBF)
					return -1;
			} else if (byte1 < (byte) 0xF0) {
				// A zero second byte in the state means it has not been read yet.
				int trail = ~(state >> 8);
				byte byte2Min = (byte) 0x80;
				byte byte2Max = (byte) 0xBF;
				if ((byte) trail == 0) {
					trail = buffer[off++];
					if (off >= len)
						return Utf8PartialState.ofTwoBytes(byte1, trail);
				}
				// Reject overlong forms and surrogates.
				if (byte1 == (byte) 0xE0)
					byte2Min = (byte) 0xA0;
				else if (byte1 == (byte) 0xED)
					byte2Max = (byte) 0x9F;
				if ((byte) trail > byte2Max
					|| (byte) trail < byte2Min
					|| buffer[off++] > (byte) 0xBF)
					return -1;
			} else {
				int byte2 = (byte) ~(state >> 8);
				int byte3 = 0;
				if (byte2 == 0) {
					byte2 = buffer[off++];
					if (off >= len)
						return Utf8PartialState.ofTwoBytes(byte1, byte2);
				} else {
					byte3 = state >> 16;
				}
				if (byte3 == 0) {
					byte3 = buffer[off++];
					if (off >= len)
						return Utf8PartialState.ofThreeBytes(byte1, byte2, byte3);
				}
				if ((byte) byte2 > (byte) 0xBF
						||
							// overlong or above the maximum code point?
						(((byte1 << 28) + ((byte) byte2 - (byte) 0x90)) >> 30) != 0
						||
						byte3 > (byte) 0xBF)
					return -1;
				if (buffer[off++] > (byte) 0xBF)
					return -1;
			}
		}

		// Skip leading ASCII bytes.
		while (off < len && buffer[off] >= 0)
			++off;

		if (off < len) {
			while (off < len) {
				int byte1 = buffer[off++];
				if (byte1 < 0) {
					if (byte1 < (byte) 0xE0) {
						if (off >= len)
							return byte1;
						if (byte1 < (byte) 0xC2 || buffer[off++] > (byte) 0xBF)
							return -1;
					} else if (byte1 < (byte) 0xF0) {
						// If fewer than two bytes follow the lead, the remaining bytes are packed
						// into the state for the next chunk.
						if (off >= len - 1) {
							return Utf8PartialState.ofRemaining(buffer, off, len);
						} else {
							byte byte2 = buffer[off++];
							if (byte2 > (byte) 0xBF
								|| (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
								|| (byte1 == (byte) 0xED && byte2 > (byte) 0x9F)
								|| buffer[off++] > (byte) 0xBF)
									return -1;
						}
					} else {
						if (off >= len - 2) {
							return Utf8PartialState.ofRemaining(buffer, off, len);
						} else {
							int byte2 = buffer[off++];
							if (byte2 > (byte) 0xBF
								||
								// overlong or above the maximum code point?
								(((byte1 << 28) + ((byte) byte2 - (byte) 0x90)) >> 30) != 0
								|| buffer[off++] > (byte) 0xBF
								|| buffer[off++] > (byte) 0xBF)
								return -1;
						}
					}
				}
			}
		}
		return 0;
	}
}
