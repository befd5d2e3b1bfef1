/*
 * Merges two strings by alternating characters, left first; for example, "ace" and "bd" give
 * "abcde".
 */
package unnamed;

public abstract class StringInterleaver {
    public static String interleave(String left, String right) {
        int indexDelta = left.length() - right.length();
        // Left must be as long as right or exactly one longer; any other difference throws
        // IllegalArgumentException.
        if (indexDelta < 0 || indexDelta > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(left.length() + right.length());
        for (int pos = 0; pos < left.length(); pos++) {
            result.append(left.charAt(pos));
            if (right.length() > pos) {
                result.append(right.charAt(pos));
            }
        }
        return result.toString();
    }
}
