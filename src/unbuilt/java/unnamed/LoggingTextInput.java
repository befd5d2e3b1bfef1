package unnamed;

/**
 * TextInputBase subclass, built with true and a capacity, that runs Log2 checks after the base
 * name and value checks and wraps its values in a TextBufferImpl.
 */
public final class LoggingTextInput extends TextInputBase {

    public LoggingTextInput(int initialCapacity) {
        super(true, initialCapacity);
    }

    public LoggingTextInput(int initialCapacity, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor: when bit 0 of i is set, the capacity argument is ignored
        // and 8 is used, so i = 1 always gives capacity 8.
        this((i & 1) != 0 ? 8 : initialCapacity);
    }

    @Override
    public void validateName(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        super.validateName(str);
        Log2.INSTANCE.checkName(str);
    }

    @Override
    public void validateValue(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        super.validateValue(str);
        Log2.INSTANCE.checkValue(str);
    }

    public TextBuffer createBuffer() {
        return new TextBufferImpl(getValues());
    }
}
