/*
 * Predicate on pointer event state that always returns false and ignores its argument.
 */
package unnamed;

public abstract class PlatformCheckKt {

    public static final boolean isEnabledStub(PointerEventState pointerEventState) {
        return false;
    }
}
