/*
 * Collects a Flow into a lifecycle-aware Compose State inside a replace group with optional
 * tracing. The start and end calls are paired so that the group and the trace close on the same
 * path before the state is returned.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class FlowComposeUtil {

    public static final State collectAsState(Flow<?> flow, Object initial, Composer composer, int i) {
        composer.startReplaceGroup(1545594357);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1545594357, i, -1, "technology.cariad.cat.remoteparkassist.plugin.internal.compose.util.collectAsStateWithLifecycle (FlowExtensions.kt:24)");
        }
        // A null flow is replaced by a state flow that holds the initial value, so a State is
        // still returned and it keeps reporting that value.
        Flow<?> source = flow == null ? StateFlowKt.MutableStateFlow(initial) : flow;
        State<?> state = FlowExtKt.collectAsStateWithLifecycle(
                source,
                initial,
                (LifecycleOwner) null,
                null,
                null,
                composer,
                ((i >> 3) & 8) << 3 | (i & 112),
                14
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return state;
    }
}
