/*
 * Resolves the Holder for the current composition. A value provided through ownerLocal wins; only
 * when it is null (its default, from DefaultOwnerProvider) is LocalContext unwrapped through
 * ContextWrapper base contexts. The work sits in a replaceable group with a fixed key, so start
 * and end must stay paired.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class LocalOwnerResolver {

    public static final LocalOwnerResolver instance = new LocalOwnerResolver();

    public static final CompositionLocalKey ownerLocal = CompositionLocalFactory.create$default(null, DefaultOwnerProvider.instance, 1, null);

    public final Holder resolveOwner(Composer composer, int i) {
        composer.startReplaceableGroup(1418020823);
        Holder holder = (Holder) composer.consume(ownerLocal);
        if (holder == null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Walk the ContextWrapper chain until a Holder is found.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof Holder)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    // A context that is not a ContextWrapper ends the search with null, so a
                    // Holder that is not itself a ContextWrapper is never returned.
                    context = null;
                }
                holder = (Holder) context;
                break;
            }
        }
        composer.endReplaceableGroup();
        return holder;
    }
}
