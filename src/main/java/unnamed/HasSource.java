/*
 * Supplies a single-argument Kotlin function as its source.
 */
package unnamed;

public interface HasSource {
    kotlin.jvm.functions.Function1 getSource();
}
