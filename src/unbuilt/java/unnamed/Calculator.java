/*
 * Contract for computing a long from a value, a scale, a ComposeContext and flags.
 */
package unnamed;

public interface Calculator {
    long compute(long value, float scale, ComposeContext composeContext, int flags);
}
