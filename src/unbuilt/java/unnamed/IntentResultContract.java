/*
 * Passes an Intent through unchanged as the input of a z2 subclass, and pairs a result code with
 * its returned Intent in a new x2.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class IntentResultContract extends z2 {
    public static final Companion Companion = new Companion(null);

    @Override
    public Intent a(Context context, Object input) {
        // The input is cast to Intent, so any other object throws ClassCastException.
        return parseIntent(context, (Intent) input);
    }

    public Intent parseIntent(Context context, Intent input) {
        Ps0.h(context, "context");
        Ps0.h(input, "input");
        return input;
    }

    @Override
    public x2 c(int resultCode, Intent intent) {
        return new x2(resultCode, intent);
    }

    public static final class Companion {
        public Companion(eO marker) {
            this();
        }

        public Companion() {
        }
    }
}
