package unnamed;

public final class NullResultFunction implements Ed0 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    public final Void apply(DriveInput it) {
        Ps0.h(it, "");
        return null;
    }

    @Override
    public Object invoke(Object givenInput) {
        return apply((DriveInput) givenInput);
    }
}
