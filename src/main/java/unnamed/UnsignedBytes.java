package unnamed;

/*
 * Kotlin's UByte, UShort and UByteArray under the names the codecs call them by. Their members
 * are mangled in Java, so these hand on to the plain JVM values they wrap.
 */

/** UByte. */
final class ByteOps {
    private ByteOps() {}

    static byte constructorImpl(byte value) { return value; }

    static int hashOf(byte value) { return Byte.hashCode(value); }

    static String asString(byte value) { return String.valueOf(value & 0xff); }

    static String describe(byte value) { return asString(value); }

    static byte normalize(byte value) { return value; }
}

/** UByte, as the vehicle data codec calls it. */
final class ByteCodec {
    private ByteCodec() {}

    static byte of(byte value) { return value; }

    static int hash(byte value) { return Byte.hashCode(value); }

    static String format(byte value) { return String.valueOf(value & 0xff); }
}

/** UShort. */
final class UShortValue {
    private UShortValue() {}

    static short constructorImpl(short value) { return value; }
}

/** UByteArray. */
final class ByteArrays {
    private ByteArrays() {}

    static byte[] constructorImpl(byte[] bytes) { return bytes; }

    static byte[] allocate(int size) { return new byte[size]; }

    static byte[] create(int size) { return new byte[size]; }

    static byte[] ofSize(int size) { return new byte[size]; }

    static byte get(byte[] bytes, int index) { return bytes[index]; }

    static void set(byte[] bytes, int index, byte value) { bytes[index] = value; }
}
