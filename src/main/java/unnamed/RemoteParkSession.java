/*
 * Builds a remote-parking session around a generated app module. The full constructor creates the
 * module from the vehicle, a context adapter, and generated forms of the configuration, delegate
 * and pull-out flow. It then wraps the module's content, touch-diagnosis and app-state controllers
 * in view models paired with the vehicle's thread context. connect and disconnect queue the
 * module's calls on that context's executor and return at once, and the getters throw if their
 * view model was never set.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import technology.cariad.cat.remoteparkassist.generated.GeneratedAppModule;
import technology.cariad.cat.remoteparkassist.generated.GeneratedAppStateController;
import technology.cariad.cat.remoteparkassist.generated.GeneratedContentViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisController;

public final class RemoteParkSession {
    public static final Companion Companion = new Companion(null);
    /**
     * Wraps the Android context together with the localized strings adapter; the module receives
     * it at creation.
     */
    public final ContextAdapter appContext;
    public AppStateViewModel appStateController;
    public ViewModelHub contentViewModel;
    /**
     * Set only by the full constructor; every later use checks it for null first.
     */
    public GeneratedAppModule cppAppModule;
    public TouchDiagnosisViewModel touchDiagnosisController;
    /**
     * The thread context whose executor runs every connect and disconnect call.
     */
    public final ThreadContext vehicle;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    /**
     * Sets only vehicle and appContext. A session built this way leaves the module and all three
     * view models null, so their getters throw.
     */
    public RemoteParkSession(Context context, ThreadContext threadContext, ILocalizedStringsAdapter localizedStringsAdapter) {
        this.vehicle = threadContext;
        this.appContext = new ContextAdapter(context, localizedStringsAdapter);
    }

    public RemoteParkSession(Context context, RemoteVehicle vehicle, VehicleConfiguration vehicleConfiguration,
            ILocalizedStringsAdapter localizedStringsAdapter, ModuleDelegate moduleDelegate,
            PulloutDriveFlow pulloutDriveFlow) {
        // Delegates first so that appContext exists before GeneratedAppModule.create receives it.
        this(context, vehicle.getThreadContext(), localizedStringsAdapter);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        Intrinsics.checkNotNullParameter(vehicleConfiguration, "vehicleConfiguration");
        Intrinsics.checkNotNullParameter(localizedStringsAdapter, "localizedStringsAdapter");
        Intrinsics.checkNotNullParameter(moduleDelegate, "moduleDelegate");
        Intrinsics.checkNotNullParameter(pulloutDriveFlow, "pulloutDriveFlow");
        // Each of the last three arguments is converted with toGenerated before it is passed to
        // the module.
        GeneratedAppModule module = GeneratedAppModule.create(vehicle, this.appContext, vehicleConfiguration.toGenerated(),
                moduleDelegate.toGenerated(), pulloutDriveFlow.toGenerated());
        this.cppAppModule = module;
        // A null module from create throws UninitializedPropertyAccessException here, before any
        // view model is built.
        if (module == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cppAppModule");
            module = null;
        }
        // The view models are taken from the module in this order: content, touch diagnosis, app
        // state. Each is paired with the vehicle's thread context.
        GeneratedContentViewModel model = module.contentViewModel();
        Intrinsics.checkNotNullExpressionValue(model, "contentViewModel(...)");
        this.contentViewModel = ViewModelHub.Companion.create(model, vehicle.getThreadContext());
        GeneratedAppModule touchModule = this.cppAppModule;
        if (touchModule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cppAppModule");
            touchModule = null;
        }
        GeneratedTouchDiagnosisController controller = touchModule.touchDiagnosisController();
        Intrinsics.checkNotNullExpressionValue(controller, "touchDiagnosisController(...)");
        this.touchDiagnosisController = TouchDiagnosisViewModel.Companion.create(controller, vehicle.getThreadContext());
        GeneratedAppModule stateModule = this.cppAppModule;
        if (stateModule == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cppAppModule");
            stateModule = null;
        }
        GeneratedAppStateController stateController = stateModule.appStateController();
        Intrinsics.checkNotNullExpressionValue(stateController, "appStateController(...)");
        this.appStateController = AppStateViewModel.Companion.create(stateController, vehicle.getThreadContext());
    }

    /**
     * These static helpers run as the queued tasks. On a session without a module they throw on
     * the executor's thread, not in the caller.
     */
    public static final Unit connectToCar(RemoteParkSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GeneratedAppModule module = this$0.cppAppModule;
        if (module == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cppAppModule");
            module = null;
        }
        module.connectToCar();
        return Unit.INSTANCE;
    }

    public static final Unit disconnectFromCar(RemoteParkSession this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GeneratedAppModule module = this$0.cppAppModule;
        if (module == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cppAppModule");
            module = null;
        }
        module.disconnectFromCar();
        return Unit.INSTANCE;
    }

    public final void connect() {
        RemoteParkSession session = this;
        // The module call is queued rather than made inline, so the caller does not wait for it
        // and calls reach the module in the executor's order.
        this.vehicle.getExecutor().execute(() -> connectToCar(session));
    }

    public final void disconnect() {
        RemoteParkSession session = this;
        this.vehicle.getExecutor().execute(() -> disconnectFromCar(session));
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field when it is unset, e.g. on
     * sessions from the three-argument constructor; the other two getters behave the same way.
     */
    public final ViewModelHub getContentViewModel() {
        ViewModelHub viewModelControllable = this.contentViewModel;
        if (viewModelControllable != null) {
            return viewModelControllable;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contentViewModel");
        throw null;
    }

    public final TouchDiagnosisViewModel getTouchDiagnosisController() {
        TouchDiagnosisViewModel touchDiagnosisViewModel = this.touchDiagnosisController;
        if (touchDiagnosisViewModel != null) {
            return touchDiagnosisViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("touchDiagnosisController");
        throw null;
    }

    public final AppStateViewModel getAppStateController() {
        AppStateViewModel appStateViewModel = this.appStateController;
        if (appStateViewModel != null) {
            return appStateViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appStateController");
        throw null;
    }
}
