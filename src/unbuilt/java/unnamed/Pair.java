/*
 * Mutable pair of two objects with value equality: equals compares both fields with objectsEqual,
 * and hashCode XORs their hashes, with null counting as 0.
 */
package unnamed;

public class Pair {
    public Object first;
    public Object second;

    /**
     * The same reference, including both null, gives true; otherwise left must be non-null and
     * equal to right.
     */
    public static boolean objectsEqual(Object left, Object right) {
        boolean equal;
        if (left == right) {
            return true;
        }
        if (left == null || !left.equals(right)) {
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    public void set(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) o;
        if (objectsEqual(pair.first, this.first)) {
            return objectsEqual(pair.second, this.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object first = this.first;
        int secondHash = 0;
        int hashCode = first == null ? 0 : first.hashCode();
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        // XOR ignores order, so (a, b) and (b, a) hash alike, and equal first and second give 0.
        return hashCode ^ secondHash;
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
