/*
 * Wraps a DeviceConnection and passes its suspending calls, pairing, subscription, close and
 * disconnect through to it. The secondary constructors build that connection with
 * DeviceConnection.DeviceConnectionCompanion.create from an RpaConfiguration, a pairing manager
 * and an optional Job, with Dispatchers.IO for I/O. The three StateFlows are read from the plugin
 * once at construction and returned by the getters from then on. The companion supplies a default
 * ParkAssistStyle built on DEFAULT_CURVE.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

public final class RpaPluginWrapper implements DeviceConnection {
    public static final Companion Companion = new Companion(null);
    public final StateFlow commandFlow;
    public final StateFlow eventFlow;
    public final StateFlow stateFlow;

    public final DeviceConnection plugin;

    /**
     * Five fixed curve parameters. getDefaultCurve returns this same instance to every default
     * style.
     */
    public static final CurveParameters DEFAULT_CURVE = new CurveParameters(0.853d, 0.966d, 2.765d, 1.852d, 0.128d);
    public static final int DEFAULT_SIZE = 8;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a new style on each call. Two of its colours are set to half alpha, and the null
         * positions are left unset.
         */
        public final ParkAssistStyle createDefaultStyle() {
            return new ParkAssistStyle(RpaPluginWrapper.getDefaultCurve(), 20.0f, ColorUtils.fromArgb(4278197840L), ColorUtils.withAlpha(ColorUtils.fromArgb(4294955264L), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), ColorUtils.withAlpha(ColorUtils.fromArgb(4290955983L), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), RpaResources.mainIcon, RpaResources.altIcon, null, null, RpaResources.upIcon, RpaResources.rightIcon, RpaResources.downIcon, RpaResources.leftIcon, null, RpaResources.startIcon, RpaResources.pauseIcon, RpaResources.stopIcon, null);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RpaPluginWrapper(DeviceConnection rpaPlugin) {
        Intrinsics.checkNotNullParameter(rpaPlugin, "rpaPlugin");
        this.plugin = rpaPlugin;
        // The field names do not match their sources: stateFlow holds the plugin's event flow,
        // eventFlow its connection state and commandFlow its state flow. Each getter below returns
        // the field read from the plugin method of its own name, so the flows pass through
        // unchanged.
        this.stateFlow = rpaPlugin.getEventFlow();
        this.eventFlow = rpaPlugin.getConnectionState();
        this.commandFlow = rpaPlugin.getStateFlow();
    }

    public /* synthetic */ RpaPluginWrapper(Context context, String appName, String appVersion, Translator translator, PairingEvent pairingManager, Job dispatcher, boolean verbose, boolean demoMode, int defaults, DefaultConstructorMarker marker) {
        // Mask bit 0x20 makes the dispatcher null, 0x40 makes verbose false and 0x80 makes
        // demoMode false. The first five arguments are always taken as passed.
        this(context, appName, appVersion, translator, pairingManager, (defaults & 0x20) != 0 ? null : dispatcher, (defaults & 0x40) != 0 ? false : verbose, (defaults & 0x80) != 0 ? false : demoMode);
    }

    public RpaPluginWrapper(Context context, String appName, String appVersion, Translator translator, PairingEvent pairingManager, Job dispatcher, boolean verbose, boolean demoMode) {
        this(create(context, appName, appVersion, translator, pairingManager, dispatcher, verbose, demoMode));
    }

    // Java runs this(...) first, so the checks stand in the call that builds its argument.
    private static DeviceConnection create(Context context, String appName, String appVersion, Translator translator, PairingEvent pairingManager, Job dispatcher, boolean verbose, boolean demoMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(translator, "translator");
        Intrinsics.checkNotNullParameter(pairingManager, "pairingManager");
        // The configuration carries the app name and version, a screen creator over the context's
        // resources and the translator, both flags and every VehiclePlatform entry. A null
        // dispatcher is passed on unchanged.
        return DeviceConnection.DeviceConnectionCompanion.create(context, new RpaConfiguration(appName, appVersion, new ParkAssistScreenCreator(new ContextResources(context), translator), verbose, demoMode, VehiclePlatform.getEntries()), pairingManager, dispatcher, Dispatchers.getIO());
    }

    public static final CurveParameters getDefaultCurve() {
        return DEFAULT_CURVE;
    }

    @Override
    public Object readValue(Continuation continuation) {
        // If the plugin suspends, COROUTINE_SUSPENDED is returned so the caller resumes later.
        // Otherwise the plugin's immediate result is replaced by Unit.
        Object result = this.plugin.readValue(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public StateFlow getStateFlow() {
        return this.commandFlow;
    }

    @Override
    public Object sendRequest(String parameterName, Continuation continuation) {
        // Uses the same Unit mapping as readValue.
        Object result = this.plugin.sendRequest(parameterName, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public void close() throws IOException {
        this.plugin.close();
    }

    @Override
    public Object execute(Continuation continuation) {
        // Uses the same Unit mapping as readValue.
        Object result = this.plugin.execute(continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object pair(PairingEvent.Event event, Continuation continuation) {
        // Uses the same Unit mapping as readValue.
        Object result = this.plugin.pair(event, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public StateFlow getConnectionState() {
        return this.eventFlow;
    }

    @Override
    public void disconnect() {
        this.plugin.disconnect();
    }

    @Override
    public RpaStarter subscribe(String vin, RpaStarterConfiguration rpaStarterConfiguration) {
        // Both arguments are checked for null before the call is forwarded.
        Intrinsics.checkNotNullParameter(vin, "vin");
        Intrinsics.checkNotNullParameter(rpaStarterConfiguration, "rpaStarterConfiguration");
        return this.plugin.subscribe(vin, rpaStarterConfiguration);
    }

    @Override
    public StateFlow getEventFlow() {
        return this.stateFlow;
    }
}
