/*
 * Fallback for the haptic feedback local: unprovided reads throw IllegalStateException naming
 * LocalHapticFeedback.
 */
package unnamed;

public final class HapticFeedbackDefault extends FunctionBase implements ClickAction {
    public static final HapticFeedbackDefault instance = new HapticFeedbackDefault();

    public HapticFeedbackDefault() {
        super(0);
    }

    @Override
    public final HapticHandler invoke() {
        CompositionLocals2.reportMissing("LocalHapticFeedback");
        throw new NothingValueException();
    }
}
