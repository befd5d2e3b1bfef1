package unnamed;

public final class MessageException2 extends Exception {
    public MessageException2(final String msg) {
        super(msg);
        // super(msg) must come first, so Ps0.h sees msg only afterwards.
        Ps0.h(msg, "msg");
    }
}
