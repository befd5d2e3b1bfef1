/*
 * Singleton that decides whether two ConfigBuilder values are equivalent by comparing them
 * structurally with the STANDARD strategy.
 */
package unnamed;

public final class ArgumentComparator {
    public static final ArgumentComparator INSTANCE = new ArgumentComparator();

    public final boolean areEquivalent(ConfigBuilder a, ConfigBuilder b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return StructuralComparator.Companion.compare(ComparisonStrategy.STANDARD, a, b);
    }
}
