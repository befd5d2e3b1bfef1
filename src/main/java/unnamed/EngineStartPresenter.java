/*
 * Wraps a generated engine-start view model for the UI. Touch down and touch up are posted to the
 * thread context's executor and then forwarded to the view model. The view model's callbacks come
 * back through a weakly referenced observer and are fanned out to EngineStartObserver listeners
 * held in a ListenerRegistry. The constructor registers that weak observer at once. The status
 * sub-presenter is built lazily from the view model's status view model the first time it is read.
 * An observer added with asFirstUpdate also gets the current indicator and button state right
 * away.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModelObserver;
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModel;

public final class EngineStartPresenter {

    public static final Companion INSTANCE = new Companion(null);
    public final GeneratedEngineStartViewModel viewModel;
    public final ListenerRegistry observers;
    public final ThreadContext threadContext;
    /**
     * Kotlin's lazy with no mode argument is synchronized, so concurrent first reads build only
     * one StatusViewModel.
     */
    public final Lazy statusPresenterLazy;
    /**
     * The presenter holds this observer strongly, and the observer points back only weakly, so the
     * pair forms no strong cycle.
     */
    public final WeakViewModelObserver viewModelObserver;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Both arguments are null-checked here before the constructor runs, and the constructor
         * checks them again.
         */
        public final EngineStartPresenter create(GeneratedEngineStartViewModel generated, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generated, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new EngineStartPresenter(generated, threadContext);
        }
    }

    /* Forwards callbacks of the generated view model without keeping the presenter alive. */
    public static final class WeakViewModelObserver implements GeneratedEngineStartViewModelObserver {
        public final WeakReference viewModelRef;

        public WeakViewModelObserver(EngineStartPresenter viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            // Once the presenter has been collected, get() returns null and every callback below
            // does nothing.
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        @Override // technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModelObserver
        public void activityIndicatorVisibleDidChange(boolean visible) {
            // The referent is read once into a local, so the null check and the dispatch act on
            // the same object.
            EngineStartPresenter engineStartPresenter = (EngineStartPresenter) this.viewModelRef.get();
            if (engineStartPresenter != null) {
                engineStartPresenter.dispatchActivityIndicatorVisible(visible);
            }
        }

        @Override // technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModelObserver
        public void didRequestEngineStart() {
            EngineStartPresenter engineStartPresenter = (EngineStartPresenter) this.viewModelRef.get();
            if (engineStartPresenter != null) {
                engineStartPresenter.dispatchEngineStartRequested();
            }
        }

        @Override // technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModelObserver
        public void engineStartButtonEnabledDidChange(boolean enabled) {
            EngineStartPresenter engineStartPresenter = (EngineStartPresenter) this.viewModelRef.get();
            if (engineStartPresenter != null) {
                engineStartPresenter.dispatchEngineStartEnabled(enabled);
            }
        }

        @Override // technology.cariad.cat.remoteparkassist.generated.GeneratedEngineStartViewModelObserver
        public void startEngineTouchDownDurationInsufficient() {
            EngineStartPresenter engineStartPresenter = (EngineStartPresenter) this.viewModelRef.get();
            if (engineStartPresenter != null) {
                engineStartPresenter.dispatchTouchDownInsufficient();
            }
        }
    }

    public EngineStartPresenter(GeneratedEngineStartViewModel generated, ThreadContext threadContext) {
        Intrinsics.checkNotNullParameter(generated, "generated");
        Intrinsics.checkNotNullParameter(threadContext, "threadContext");
        this.viewModel = generated;
        this.threadContext = threadContext;
        // The observer needs the fully constructed presenter only when a callback arrives, so
        // passing this before the constructor finishes is enough here.
        this.viewModelObserver = new WeakViewModelObserver(this);
        this.observers = new ListenerRegistry();
        // The registry is assigned on the line above, so a callback that the view model delivers
        // during this call can already be dispatched.
        generated.addObserver(this.viewModelObserver, false);
        // createStatusPresenter is not run here; it runs on the first getStatusPresenter call.
        this.statusPresenterLazy = LazyKt.lazy(() -> createStatusPresenter(this));
    }

    public static final StatusViewModel createStatusPresenter(EngineStartPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GeneratedStatusViewModel model = this$0.viewModel.statusViewModel();
        // Fails with an exception if the generated view model returned null instead of a status
        // view model.
        Intrinsics.checkNotNullExpressionValue(model, "statusViewModel(...)");
        return StatusViewModel.factory.create(model, this$0.threadContext);
    }

    /**
     * The first call builds the StatusViewModel, and every later call returns that same instance.
     */
    public final StatusViewModel getStatusPresenter() {
        return (StatusViewModel) this.statusPresenterLazy.getValue();
    }

    /**
     * The call returns at once; the view model sees the touch later, on whatever thread the
     * context's executor uses.
     */
    public final void startEngineTouchDown() {
        this.threadContext.getExecutor().execute(() -> touchDownEngineStart(this));
    }

    /**
     * Static helper for the executor task; it returns Unit to fit the callback type.
     */
    public static final Unit touchDownEngineStart(EngineStartPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.viewModel.startEngineTouchDown();
        return Unit.INSTANCE;
    }

    public final void startEngineTouchUp() {
        this.threadContext.getExecutor().execute(() -> touchUpEngineStart(this));
    }

    /**
     * Each registration gets a new CoroutineScope built from the context's coroutine context. With
     * asFirstUpdate, the new observer is called directly on the caller's thread with the current
     * indicator visibility and then the button enabled state. The engine-start request and
     * insufficient touch-down events are not replayed.
     */
    public final void addObserver(EngineStartObserver observer, boolean asFirstUpdate) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.register(CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()), observer);
        if (asFirstUpdate) {
            observer.activityIndicatorVisibleDidChange(this.viewModel.activityIndicatorVisible());
            observer.engineStartButtonEnabledDidChange(this.viewModel.engineStartButtonEnabled());
        }
    }

    /**
     * Only the registry entry is removed; the presenter's own observer stays registered with the
     * view model.
     */
    public final void removeObserver(EngineStartObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.unregister(observer);
    }

    /**
     * Reached through WeakViewModelObserver when the view model reports that the indicator
     * visibility changed.
     */
    public final void dispatchActivityIndicatorVisible(final boolean visible) {
        // Each callback below is fanned out through notifyAll to every registered observer. The
        // static helpers return Unit to match the callback type.
        this.observers.notifyAll(given -> notifyActivityIndicatorVisible(visible, (EngineStartObserver) given));
    }

    public static final Unit notifyActivityIndicatorVisible(boolean $visible, EngineStartObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.activityIndicatorVisibleDidChange($visible);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the view model's engine-start request to every registered observer.
     */
    public final void dispatchEngineStartRequested() {
        this.observers.notifyAll(given -> notifyEngineStartRequested((EngineStartObserver) given));
    }

    public static final Unit notifyEngineStartRequested(EngineStartObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.didRequestEngineStart();
        return Unit.INSTANCE;
    }

    /**
     * Forwards a change in the start button's enabled state to every registered observer.
     */
    public final void dispatchEngineStartEnabled(final boolean enabled) {
        this.observers.notifyAll(given -> notifyEngineStartEnabled(enabled, (EngineStartObserver) given));
    }

    public static final Unit notifyEngineStartEnabled(boolean $enabled, EngineStartObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.engineStartButtonEnabledDidChange($enabled);
        return Unit.INSTANCE;
    }

    /**
     * Forwards the view model's report that the touch-down lasted too briefly.
     */
    public final void dispatchTouchDownInsufficient() {
        this.observers.notifyAll(given -> notifyTouchDownInsufficient((EngineStartObserver) given));
    }

    public static final Unit notifyTouchDownInsufficient(EngineStartObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.startEngineTouchDownDurationInsufficient();
        return Unit.INSTANCE;
    }

    /**
     * Executor task for startEngineTouchUp, the counterpart of touchDownEngineStart.
     */
    public static final Unit touchUpEngineStart(EngineStartPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.viewModel.startEngineTouchUp();
        return Unit.INSTANCE;
    }
}
