package unnamed;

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
     * Shared factory. Its create() null-checks both arguments before building a controller.
     */
    public static final ReconnectControllerFactory factory = new ReconnectControllerFactory(null);
    public final GeneratedReconnectButtonViewModel viewModel;
    public final ThreadContext threadContext;
    public final ReconnectViewModelObserver observer;
    public final ObserverList observers;

    public final ConfigSource lockscreenPresenter;
    public final ConfigSource statusPresenter;

    /** Receives callbacks from the generated view model; holds the controller weakly to avoid a reference cycle. */
    public static final class ReconnectViewModelObserver implements GeneratedReconnectButtonViewModelObserver {
        /**
         * Holds the controller weakly. Once the controller has been collected, get() returns null
         * and each callback below is ignored.
         */
        public final WeakReference viewModelRef;

        public ReconnectViewModelObserver(ReconnectController viewModel) {
            super();

            NullChecks.checkNotNullParameter(viewModel, "viewModel");
            this.viewModelRef = new WeakReference(viewModel);
        }

        /**
         * Forwards reconnect button enabled state changes to the reconnect controller.
         *
         * @param newValue whether the reconnect button should be enabled
         */
        @Override
        public void reconnectButtonEnabledDidChange(boolean newValue) {
            // If the controller is gone, the change is dropped rather than forwarded.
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
        public ReconnectControllerFactory(ConstructorMarker marker) {
            this();
        }

        public ReconnectControllerFactory() {
        }

        public final ReconnectController create(GeneratedReconnectButtonViewModel generated, ThreadContext threadContext) {
            NullChecks.checkNotNullParameter(generated, "generated");
            NullChecks.checkNotNullParameter(threadContext, "threadContext");
            return new ReconnectController(generated, threadContext);
        }
    }

    /**
     * Order matters here. The observer and the observer list must both exist before registering
     * with the generated model. Otherwise an immediate callback would reach a null list.
     */
    public ReconnectController(GeneratedReconnectButtonViewModel generated, ThreadContext threadContext) {
        super();

        NullChecks.checkNotNullParameter(generated, "generated");
        NullChecks.checkNotNullParameter(threadContext, "threadContext");
        this.viewModel = generated;
        this.threadContext = threadContext;
        this.observer = new ReconnectViewModelObserver(this);
        this.observers = new ObserverList();
        // Registration happens inside the constructor. A callback may arrive before the presenter
        // fields below are assigned, but the forwarding path only uses the observer list.
        generated.addObserver(this.observer, false);
        // Presenters are built on first access, not here. Their sub-models are read from the
        // generated model only at that point.
        this.lockscreenPresenter = LazyValues.create(() -> ReconnectController.createLockscreenPresenter(this));
        this.statusPresenter = LazyValues.create(() -> ReconnectController.createStatusPresenter(this));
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
     * Observers are keyed by the thread context's scope. With notifyInitial, current values are
     * pushed straight to this observer on the caller's thread, in this order: screen visible,
     * button enabled, button visible.
     */
    public final void addObserver(ReconnectObserver observer, boolean notifyInitial) {
        NullChecks.checkNotNullParameter(observer, "observer");
        this.observers.register(ObserverKeyFactory.create(this.threadContext.getScope()), observer);
        if (notifyInitial) {
            observer.reconnectScreenVisibleDidChange(this.viewModel.reconnectScreenVisible());
            observer.reconnectButtonEnabledDidChange(this.viewModel.reconnectButtonEnabled());
            observer.reconnectButtonVisibleDidChange(this.viewModel.reconnectButtonVisible());
        }
    }

    /** Dispatches a reconnect request to the viewmodel. */
    public final void reconnectAsync() {
        // Returns before the reconnect happens. The generated model's reconnect() runs on the
        // dispatcher, not on the calling thread.
        this.threadContext.getDispatcher().dispatch(() -> ReconnectController.performReconnect(this));
    }

    public final void removeObserver(ReconnectObserver observer) {
        NullChecks.checkNotNullParameter(observer, "observer");
        // Removal is by observer instance, not by the scope key used in registration.
        this.observers.unregister((Object)observer);
    }

    public final String getReconnectButtonText() {
        String text = this.viewModel.reconnectButtonText();
        // Throws if the generated model returns null text.
        NullChecks.checkNotNullExpressionValue(text, "reconnectButtonText(...)");
        return text;
    }

    /**
     * Backs the lazy lockscreenPresenter. It throws if the generated model has no lockscreen
     * sub-model.
     */
    public static final LockscreenPresenter createLockscreenPresenter(ReconnectController controller) {
        NullChecks.checkNotNullParameter(controller, "this$0");
        LockscreenPresenter.LockscreenPresenterFactory factory = LockscreenPresenter.factory;
        GeneratedLockscreenViewModel model = controller.viewModel.lockscreenViewModel();
        NullChecks.checkNotNullExpressionValue(model, "lockscreenViewModel(...)");
        return factory.create(model, controller.threadContext);
    }

    /**
     * Runs on the dispatcher thread via reconnectAsync.
     */
    public static final UnitValue performReconnect(ReconnectController controller) {
        NullChecks.checkNotNullParameter(controller, "this$0");
        controller.viewModel.reconnect();
        return UnitValue.INSTANCE;
    }

    /**
     * Called once per registered observer by notifyAll. The UnitValue return only fits the
     * function type.
     */
    public static final UnitValue dispatchButtonEnabled(boolean value, ReconnectObserver it) {
        NullChecks.checkNotNullParameter(it, "it");
        it.reconnectButtonEnabledDidChange(value);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue dispatchButtonVisible(boolean value, ReconnectObserver it) {
        NullChecks.checkNotNullParameter(it, "it");
        it.reconnectButtonVisibleDidChange(value);
        return UnitValue.INSTANCE;
    }

    public static final UnitValue dispatchScreenVisible(boolean value, ReconnectObserver it) {
        NullChecks.checkNotNullParameter(it, "it");
        it.reconnectScreenVisibleDidChange(value);
        return UnitValue.INSTANCE;
    }

    /** Notifies registered observers of reconnect button enabled state changes. */
    public final void notifyButtonEnabled(boolean value) {
        // Values are passed on as received; repeated identical values are not filtered here.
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
     * Backs the lazy statusPresenter. It throws if the generated model has no status sub-model.
     */
    public static final StatusPresenter createStatusPresenter(ReconnectController controller) {
        NullChecks.checkNotNullParameter(controller, "this$0");
        StatusPresenter.StatusPresenterFactory factory = StatusPresenter.factory;
        GeneratedStatusViewModel model = controller.viewModel.statusViewModel();
        NullChecks.checkNotNullExpressionValue(model, "statusViewModel(...)");
        return factory.create(model, controller.threadContext);
    }
}
