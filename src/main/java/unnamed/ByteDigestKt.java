/*
 * Byte-array helpers that render bytes as hex or Base64 and compute message digests. The
 * hex-digest helpers feed the result of digest2 into toHexString, and the SHA-256 variants only
 * fix the algorithm name. A checked exception from the digest lookup leaves digest2 unwrapped
 * through rethrow.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

public abstract class ByteDigestKt {
    public static final String toHexString(byte[] bArr, boolean z) {
        NullChecks.requireParam(bArr, "<this>");
        int length = bArr.length;
        String str = "";
        for (int i = 0; i < length; i++) {
            Object[] objArr = {Byte.valueOf(bArr[i])};
            // The accumulated string is reused as the format prefix; it only ever holds hex
            // digits, so it adds no format specifiers. A Byte under %02x prints its unsigned
            // value, so (byte) 0xFF gives "ff" and 0x0A gives "0a", two characters per byte.
            String format = String.format(str + "%02x", Arrays.copyOf(objArr, objArr.length));
            NullChecks.requireValue(format, "format(...)");
            str = format;
        }
        // Example: {0x0A, 0xFF} yields "0aff", or "0AFF" when z is true; an empty array yields an
        // empty string either way. Locale.ROOT keeps the uppercasing independent of the device
        // locale.
        if (z) {
            Locale ROOT = Locale.ROOT;
            NullChecks.requireValue(ROOT, "ROOT");
            String upperCase = str.toUpperCase(ROOT);
            NullChecks.requireValue(upperCase, "toUpperCase(...)");
            return upperCase;
        }
        return str;
    }

    public static String toHexString$default(byte[] bArr, boolean z, int i, Object obj) {
        // Bit 0 of the mask marks z as omitted, and lowercase output is used then.
        if ((i & 1) != 0) {
            z = false;
        }
        return toHexString(bArr, z);
    }

    public static final String toBase64(byte[] bArr, int i) {
        NullChecks.requireParam(bArr, "<this>");
        String encodeToString = Base64.encodeToString(bArr, i);
        NullChecks.requireValue(encodeToString, "encodeToString(...)");
        return encodeToString;
    }

    public static final byte[] digest2(byte[] bArr, String algorithm) {
        try {
            NullChecks.requireParam(bArr, "<this>");
            NullChecks.requireParam(algorithm, "algorithm");
            // getInstance throws the checked NoSuchAlgorithmException for an unknown name; the
            // catch passes that exception on unchanged.
            byte[] digest2 = MessageDigest.getInstance(algorithm).digest(bArr);
            NullChecks.requireValue(digest2, "digest(...)");
            return digest2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String digestHex(byte[] bArr, String algorithm, boolean z) {
        NullChecks.requireParam(bArr, "<this>");
        NullChecks.requireParam(algorithm, "algorithm");
        return toHexString(digest2(bArr, algorithm), z);
    }

    public static final byte[] sha256(byte[] bArr) {
        NullChecks.requireParam(bArr, "<this>");
        return digest2(bArr, "SHA-256");
    }

    public static final String sha256Hex(byte[] bArr, boolean z) {
        NullChecks.requireParam(bArr, "<this>");
        return digestHex(bArr, "SHA-256", z);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable object itself is
        // thrown.
        throw (T) thrown;
    }
}
