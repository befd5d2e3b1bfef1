/*
 * Turns lifecycle events and an active flag into one AppState and passes it to the
 * AppStateController. Each of the four lifecycle handlers, and onActiveChanged, changes one or two
 * flags while holding the object's lock and then calls updateState. updateState maps the flags to
 * a state and stores it in stateHolder. The listener registered in the constructor then hands each
 * non-null value to AppStateController.setState. Touch handling is left to the
 * TouchDispatch.Handler default implementations.
 */
package unnamed;

import android.view.MotionEvent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

public final class AppStateCoordinator implements ActiveStateListener, TouchDispatch.Handler {
    public final AppStateController appStateController;
    public boolean foreground;
    /**
     * Stays true until the first ON_START and is set back to true after ON_DESTROY. While it is
     * true and the app is not in the foreground, the state is UNDEFINED instead of IN_BACKGROUND.
     */
    public boolean initial;
    public boolean active;
    public ObservableValue stateHolder;
    public final Observable2.Listener stateListener;
    public boolean terminated;

    public AppStateCoordinator(AppStateController appStateController) {
        Intrinsics.checkNotNullParameter(appStateController, "appStateController");
        this.appStateController = appStateController;
        this.stateHolder = new ObservableValue(AppState.UNDEFINED);
        this.stateListener = new Observable2.Listener() {
            @Override
            public void onPropertyChanged(Observable2 observable, int i) {
                // The listener ignores the event's arguments and reads the current value from
                // stateHolder.
                AppState appState = (AppState) AppStateCoordinator.this.getStateHolder().getValue();
                if (appState != null) {
                    AppStateCoordinator.access$getAppStateController$p(AppStateCoordinator.this).setState(appState);
                }
            }
        };
        // The listener is registered in the constructor, before any lifecycle callback can call
        // updateState, so the controller sees states that come from those updates.
        this.stateHolder.addListener(this.stateListener);
        this.initial = true;
    }

    public static final AppStateController access$getAppStateController$p(AppStateCoordinator coordinator) {
        return coordinator.appStateController;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onRPATerminated() {
        synchronized (this) {
            this.terminated = true;
            updateState();
            // initial is reset only after updateState has published TERMINATE. A later ON_CREATE,
            // with foreground still false, then yields UNDEFINED until ON_START.
            this.initial = true;
            Unit unit = Unit.INSTANCE;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private final void onRPAStarted() {
        synchronized (this) {
            this.terminated = false;
            updateState();
            Unit unit = Unit.INSTANCE;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onRPAEnteredForeground() {
        synchronized (this) {
            // Clearing initial here means a later ON_STOP yields IN_BACKGROUND, not UNDEFINED.
            this.initial = false;
            this.foreground = true;
            updateState();
            Unit unit = Unit.INSTANCE;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onRPALeftForeground() {
        synchronized (this) {
            this.foreground = false;
            updateState();
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onActiveChanged(boolean z) {
        synchronized (this) {
            this.active = z;
            updateState();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final ObservableValue getStateHolder() {
        return this.stateHolder;
    }

    public final synchronized boolean isForeground() {
        return this.foreground;
    }

    /**
     * The flags are checked in priority order: terminated first, then foreground, then initial.
     * For example, foreground true with active false gives NOT_ACTIVE, and foreground false after
     * an ON_START has happened gives IN_BACKGROUND. The method takes no lock itself; every caller
     * shown calls it inside synchronized (this).
     */
    public final void updateState() {
        AppState appState;
        if (this.terminated) {
            appState = AppState.TERMINATE;
        } else if (this.foreground) {
            if (this.active) {
                appState = AppState.IN_FOREGROUND;
            } else {
                appState = AppState.NOT_ACTIVE;
            }
        } else if (this.initial) {
            appState = AppState.UNDEFINED;
        } else {
            appState = AppState.IN_BACKGROUND;
        }
        this.stateHolder.setValue(appState);
    }

    @Override
    public boolean handlesTouch() {
        return TouchDispatch.Handler.DefaultImpls.handlesTouch(this);
    }

    @Override
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        TouchDispatch.Handler.DefaultImpls.dispatchTouchEvent(this, motionEvent);
    }
}
