/*
 * Bridges a generated reconnect-button view model to app-side ReconnectObserver listeners. The
 * constructor registers a ReconnectViewModelObserver with the generated model, and each of its
 * callbacks passes through a static forward method to a notify method. The notify method fans the
 * value out to every entry in the ListenerRegistry through the matching dispatch method. Observers
 * are registered together with a coroutine scope built from the ThreadContext, and reconnect
 * requests run on that context's executor. Lockscreen and status presenters are built lazily from
 * sub-view-models of the generated model and share the same ThreadContext.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedReconnectButtonViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedReconnectButtonViewModelObserver;
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModel;

/**
 * Wraps the generated reconnect button view model and forwards its state changes to registered observers.
 */
public final class ReconnectController {
    /**
     * Shared factory whose create only null-checks both arguments and calls the constructor, so it
     * behaves the same as calling new directly.
     */
    public static final ReconnectControllerFactory factory = new ReconnectControllerFactory(null);
    public final GeneratedReconnectButtonViewModel viewModel;
    public final ThreadContext threadContext;
    public final ReconnectViewModelObserver observer;
    public final ListenerRegistry observers;

    /**
     * Each lambda runs only on the first getValue(), and Kotlin's lazy() defaults to synchronized
     * mode, so one presenter is built per controller even if two threads read it first at the same
     * time.
     */
    public final Lazy lockscreenPresenter;
    public final Lazy statusPresenter;

    /** Receives callbacks from the generated view model; holds the controller weakly to avoid a reference cycle. */
    public static final class ReconnectViewModelObserver implements GeneratedReconnectButtonViewModelObserver {
        /**
         * Once the controller has been garbage collected, get() returns null and every callback
         * below becomes a no-op rather than keeping the controller alive.
         */
        public final WeakReference viewModelRef;

        public ReconnectViewModelObserver(ReconnectController viewModel) {
            super();

            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.viewModelRef = new WeakReference(viewModel);
        }

        /**
         * Forwards reconnect button enabled state changes to the reconnect controller.
         *
         * @param newValue whether the reconnect button should be enabled
         */
        @Override
        public void reconnectButtonEnabledDidChange(boolean newValue) {
            // The null check covers a controller collected between registration and this callback;
            // the value is then dropped.
            ReconnectController current = (ReconnectController)this.viewModelRef.get();
            if (current != null) {
                ReconnectController viewModel = current;
                ReconnectController.forwardButtonEnabled(viewModel, newValue);
            }
        }

        /**
         * Forwards reconnect button visibility changes to the reconnect controller.
         *
         * @param newValue whether the reconnect button should be visible
         */
        @Override
        public void reconnectButtonVisibleDidChange(boolean newValue) {
            ReconnectController current = (ReconnectController)this.viewModelRef.get();
            if (current != null) {
                ReconnectController viewModel = current;
                ReconnectController.forwardButtonVisible(viewModel, newValue);
            }
        }

        /**
         * Forwards reconnect screen visibility changes to the reconnect controller.
         *
         * @param newValue whether the reconnect screen should be visible
         */
        @Override
        public void reconnectScreenVisibleDidChange(boolean newValue) {
            ReconnectController current = (ReconnectController)this.viewModelRef.get();
            if (current != null) {
                ReconnectController viewModel = current;
                ReconnectController.forwardScreenVisible(viewModel, newValue);
            }
        }
    }

    /** Creates reconnect controllers. */
    public static final class ReconnectControllerFactory {
        public ReconnectControllerFactory(DefaultConstructorMarker marker) {
            this();
        }

        public ReconnectControllerFactory() {
        }

        public final ReconnectController create(GeneratedReconnectButtonViewModel generated, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generated, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new ReconnectController(generated, threadContext);
        }
    }

    public ReconnectController(GeneratedReconnectButtonViewModel generated, ThreadContext threadContext) {
        super();

        Intrinsics.checkNotNullParameter(generated, "generated");
        Intrinsics.checkNotNullParameter(threadContext, "threadContext");
        this.viewModel = generated;
        this.threadContext = threadContext;
        // The registry is assigned before the generated model learns of the observer, so a change
        // callback arriving at any point after registration already finds observers set.
        this.observer = new ReconnectViewModelObserver(this);
        this.observers = new ListenerRegistry();
        generated.addObserver(this.observer, false);
        // Nothing is built here; the lambdas capture this and run only when the Lazy is first
        // read.
        this.lockscreenPresenter = LazyKt.lazy(() -> ReconnectController.createLockscreenPresenter(this));
        this.statusPresenter = LazyKt.lazy(() -> ReconnectController.createStatusPresenter(this));
    }

    public static final void forwardButtonEnabled(ReconnectController controller, boolean value) {
        controller.notifyButtonEnabled(value);
    }

    public static final void forwardButtonVisible(ReconnectController controller, boolean value) {
        controller.notifyButtonVisible(value);
    }

    public static final void forwardScreenVisible(ReconnectController controller, boolean value) {
        controller.notifyScreenVisible(value);
    }

    /**
     * Each call wraps the ThreadContext's coroutine context in a new CoroutineScope and registers
     * it alongside the observer.
     */
    public final void addObserver(ReconnectObserver observer, boolean notifyInitial) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.register(CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()), observer);
        if (notifyInitial) {
            // With notifyInitial, the current values are read from the generated model and pushed
            // directly on the caller's thread, bypassing the registry, in the order screen
            // visible, button enabled, button visible. For example, a shown screen with a disabled
            // button delivers true and then false before the visibility value.
            observer.reconnectScreenVisibleDidChange(this.viewModel.reconnectScreenVisible());
            observer.reconnectButtonEnabledDidChange(this.viewModel.reconnectButtonEnabled());
            observer.reconnectButtonVisibleDidChange(this.viewModel.reconnectButtonVisible());
        }
    }

    /** Dispatches a reconnect request to the viewmodel. */
    public final void reconnectAsync() {
        // Returns at once; the generated model's reconnect() runs later on the ThreadContext
        // executor through performReconnect.
        this.threadContext.getExecutor().execute(() -> ReconnectController.performReconnect(this));
    }

    public final void removeObserver(ReconnectObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.unregister((Object)observer);
    }

    /**
     * Read from the generated model on every call with no caching; the intrinsic check throws if
     * the model returns null, so callers never receive a null string.
     */
    public final String getReconnectButtonText() {
        String text = this.viewModel.reconnectButtonText();
        Intrinsics.checkNotNullExpressionValue(text, "reconnectButtonText(...)");
        return text;
    }

    /**
     * Invoked once through the lockscreenPresenter Lazy. It fetches the lockscreen sub-view-model
     * and builds the presenter with this controller's ThreadContext; the string this$0 only labels
     * the null check.
     */
    public static final LockscreenPresenter createLockscreenPresenter(ReconnectController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        LockscreenPresenter.Factory factory = LockscreenPresenter.factory;
        GeneratedLockscreenViewModel model = controller.viewModel.lockscreenViewModel();
        Intrinsics.checkNotNullExpressionValue(model, "lockscreenViewModel(...)");
        return factory.create(model, controller.threadContext);
    }

    public static final Unit performReconnect(ReconnectController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        controller.viewModel.reconnect();
        return Unit.INSTANCE;
    }

    /**
     * Called once per registered observer by notifyAll. The Unit return only fits the
     * function type.
     */
    public static final Unit dispatchButtonEnabled(boolean value, ReconnectObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.reconnectButtonEnabledDidChange(value);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as dispatchButtonEnabled, delivering one visibility value to one observer.
     */
    public static final Unit dispatchButtonVisible(boolean value, ReconnectObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.reconnectButtonVisibleDidChange(value);
        return Unit.INSTANCE;
    }

    public static final Unit dispatchScreenVisible(boolean value, ReconnectObserver it) {
        Intrinsics.checkNotNullParameter(it, "it");
        it.reconnectScreenVisibleDidChange(value);
        return Unit.INSTANCE;
    }

    /** Notifies registered observers of reconnect button enabled state changes. */
    public final void notifyButtonEnabled(boolean value) {
        // The lambda captures value and casts each registry entry to ReconnectObserver before
        // handing it to the dispatch method.
        this.observers.notifyAll(given -> ReconnectController.dispatchButtonEnabled(value, (ReconnectObserver) given));
    }

    /** Notifies registered observers of reconnect button visibility changes. */
    public final void notifyButtonVisible(boolean value) {
        this.observers.notifyAll(given -> ReconnectController.dispatchButtonVisible(value, (ReconnectObserver) given));
    }

    /** Notifies registered observers of reconnect screen visibility changes. */
    public final void notifyScreenVisible(boolean value) {
        this.observers.notifyAll(given -> ReconnectController.dispatchScreenVisible(value, (ReconnectObserver) given));
    }

    /**
     * Built once through the statusPresenter Lazy, like the lockscreen presenter but from
     * statusViewModel().
     */
    public static final StatusViewModel createStatusPresenter(ReconnectController controller) {
        Intrinsics.checkNotNullParameter(controller, "this$0");
        StatusViewModel.Factory factory = StatusViewModel.factory;
        GeneratedStatusViewModel model = controller.viewModel.statusViewModel();
        Intrinsics.checkNotNullExpressionValue(model, "statusViewModel(...)");
        return factory.create(model, controller.threadContext);
    }
}
