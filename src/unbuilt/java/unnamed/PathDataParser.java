package unnamed;

import java.util.ArrayList;

/**
 * Parses path data text into path nodes. It trims the string, scans for each command letter, and
 * collects the numbers after it into a reusable float array. It then hands the letter, the array
 * and the count to PathSegmentWriter.addNodes, which appends to the given list.
 */
public final class PathDataParser {
    /**
     * Scratch buffer for one command's numbers, shared across parse calls. It only grows, doubling
     * when full.
     */
    public float[] points = new float[64];

    /**
     * Default-argument helper: when bit value 2 of mask is set, the passed list is replaced by a
     * new empty one.
     */
    public static ArrayList parseWithDefaults(PathDataParser pathDataParser, String str, ArrayList list, int mask, Object unused) {
        return pathDataParser.parse(str, (mask & 2) != 0 ? new ArrayList<>() : list);
    }

    public final ArrayList parse(String str, ArrayList arrayList) {
        int start = 0;
        var length = str.length();
        // Trims characters with code 32 or below from both ends, that is, space and control
        // characters.
        while (start < length && Intrinsics.compare(str.charAt(start), 32) <= 0) {
            start++;
        }
        while (length > start && Intrinsics.compare(str.charAt(length - 1), 32) <= 0) {
            length--;
        }
        var count = 0;
        int next;
        for (; start < length; start = next) {
            char charAt;
            // Advance to the next command letter; 'e' belongs to exponents, not commands
            while (true) {
                next = start + 1;
                charAt = str.charAt(start);
                var lower = charAt | 0x20;
                // lower is the character folded to lower case, and the product is non-positive
                // only for 'a' to 'z'. For example, 'M' becomes 'm' (109) and gives (12)·(−13) <
                // 0, while '5' (53) gives (−44)·(−69) > 0 and is passed over.
                if ((lower - 97) * (lower - 122) <= 0 && lower != 101) {
                    break;
                }
                // If the end is reached without finding a letter, '\0' marks that no command
                // remains and nothing is added.
                if (next >= length) {
                    charAt = '\0';
                    break;
                }
                start = next;
            }
            if (charAt != '\0') {
                // 'z' / 'Z' (close path) carries no numbers
                if ((charAt | 0x20) != 122) {
                    count = 0;
                    while (true) {
                        if (next < length && Intrinsics.compare(str.charAt(next), 32) <= 0) {
                            next++;
                            continue;
                        }
                        // upper 32 bits: end index, lower 32 bits: float bits
                        long result = NumberParser.nextFloat(str, next, length);
                        next = (int) (result >>> 32);
                        var value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        // A NaN result means no number could be read. It is not stored, and it
                        // ends the argument list once the trailing commas are skipped.
                        if (!Float.isNaN(value)) {
                            float[] current = this.points;
                            var newCount = count + 1;
                            current[count] = value;
                            // After the 64th value is stored into the 64-slot array, the array is
                            // copied into a new one of 128 slots, so the next write always fits.
                            if (newCount >= current.length) {
                                ArrayUtils3.copyInto(current, this.points = new float[newCount * 2], 0, 0, current.length);
                            }
                            count = newCount;
                        }
                        while (next < length && str.charAt(next) == ',') {
                            next++;
                        }
                        if (next >= length || Float.isNaN(value)) {
                            break;
                        }
                    }
                }
                // next now points at the following command letter or the end, and becomes start
                // for the next outer pass.
                PathSegmentWriter.addNodes(charAt, arrayList, this.points, count);
            }
        }
        return arrayList;
    }
}
