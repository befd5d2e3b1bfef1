package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException2 extends Exception {
    public MessageException2(final String msg) {
        super(msg);
        // super(msg) must come first, so the check sees msg only afterwards.
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
