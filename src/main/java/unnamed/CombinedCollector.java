/*
 * Packs a fixed set of arguments into a two-argument Compose lambda. The constructor captures a
 * ColumnScope, four boolean flags, five zero-argument providers, two two-argument callbacks and a
 * minimum and maximum size. invoke passes every captured value to
 * DriveControlComposables.recomposeButtonsRow, followed by the Composer and integer it receives,
 * and returns that call's result. Nothing is computed here; the object only carries state so the
 * composable can be run again with the same inputs. All fields are final, so each call sees the
 * values captured at construction.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CombinedCollector implements Function2 {
    public CombinedCollector(ColumnScope config,
                      boolean sendEvents,
                      boolean autoRetry,
                      boolean fastPath,
                      boolean strict,
                      Function0 firstProvider,
                      Function0 secondProvider,
                      Function0 thirdProvider,
                      Function0 fourthProvider,
                      Function0 fifthProvider,
                      Function2 onSuccess,
                      Function2 onFailure,
                      int minSize, int maxSize) {
        this.config = config;
        this.sendEvents = sendEvents;
        this.autoRetry = autoRetry;
        this.fastPath = fastPath;
        this.strict = strict;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
    public final ColumnScope config;
    public final boolean sendEvents;
    public final boolean autoRetry;
    public final boolean fastPath;
    public final boolean strict;
    public final Function0 firstProvider;
    public final Function0 secondProvider;
    public final Function0 thirdProvider;
    public final Function0 fourthProvider;
    public final Function0 fifthProvider;
    public final Function2 onSuccess;
    public final Function2 onFailure;
    public final int minSize;
    public final int maxSize;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The casts assume a Composer first and a boxed Integer second; any other argument types
        // throw ClassCastException before the composable is reached.
        return DriveControlComposables.recomposeButtonsRow(this.config, this.sendEvents, this.autoRetry,
                this.fastPath, this.strict, this.firstProvider, this.secondProvider,
                this.thirdProvider, this.fourthProvider, this.fifthProvider,
                this.onSuccess, this.onFailure, this.minSize, this.maxSize,
                (Composer)p1, (Integer)p2);
    }
}
