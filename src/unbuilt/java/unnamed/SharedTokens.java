/*
 * Exposes five distinct Token instances, each created once when the class loads. They are
 * reachable through both public fields and getters. Each instance is separate, so callers can tell
 * them apart by identity.
 */
package unnamed;

abstract public class SharedTokens {
    public static final Token first = new Token();

    public static final Token second = new Token();

    public static final Token third = new Token();

    public static final Token fourth = new Token();

    public static final Token fifth = new Token();

    public static final Token getFirst() {
        return first;
    }

    public static final Token getSecond() {
        return second;
    }

    public static final Token getFifth() {
        return fifth;
    }

    public static final Token getFourth() {
        return fourth;
    }

    public static final Token getThird() {
        return third;
    }

}
