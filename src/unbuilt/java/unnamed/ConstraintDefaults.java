/*
 * Keeps one shared ConstraintSpec(0), while getDefaultSpec builds a new ConstraintSpec on every
 * call.
 */
package unnamed;

public abstract class ConstraintDefaults {
    public static final ConstraintSpec DEFAULT = new ConstraintSpec(0);

    public static final ConstraintSpec getDefaultSpec() {
        return new ConstraintSpec(0, 1, null);
    }
}
