package unnamed;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedLockState;
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModelObserver;
import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedUnlockActionReason;

/**
 * Presenter for the lockscreen. It relays view-model callbacks to registered UnlockListener
 * instances and passes unlock requests to the thread context's executor.
 */
public final class LockscreenPresenter {

    public static final Factory factory = new Factory(null);

    public final GeneratedLockscreenViewModel generatedViewModel;

    public final ObserverList observers;

    /**
     * Kept in a field so it lives as long as the presenter. It holds the presenter only through a
     * WeakReference.
     */
    public final WeakObserver observer;

    /**
     * Holds what createTouchDiagnosis produces. It is read back through getValue in
     * getTouchDiagnosis.
     */
    public final bG0 touchDiagnosisLazy;

    public final ThreadContext threadContext;

    public LockscreenPresenter(
            GeneratedLockscreenViewModel generatedViewModel,
            ThreadContext threadContext
    ) {
        this.generatedViewModel = generatedViewModel;
        this.threadContext = threadContext;

        this.observer = new WeakObserver(this);
        // The listener list must exist before the view model is given the observer. A callback
        // arriving during that call would dispatch through it.
        this.observers = new ObserverList();
        this.generatedViewModel.addObserver(this.observer, false);
        // The lambda captures this presenter while the constructor is still running.
        // createTouchDiagnosis reads generatedViewModel and threadContext, which are already
        // assigned above.
        this.touchDiagnosisLazy = pH0.a(() -> createTouchDiagnosis(this));
    }

    /**
     * Registers a listener bound to the thread context. With emitLatest true, the listener also
     * gets the current unlock text, disclaimer text and lock state, in that order.
     */
    public final void addObserver(UnlockListener observer, boolean emitLatest) {
        Ps0.h(observer, "observer");
        this.observers.register(
                YJ.a(this.threadContext.context()),
                observer
        );
        // The replay calls go straight to this one listener on the calling thread. They do not
        // pass through the observer list, so other listeners get nothing.
        if (emitLatest) {
            observer.unlockActionTextDidChange(this.generatedViewModel.unlockActionText());
            observer.disclaimerLabelTextDidChange(this.generatedViewModel.disclaimerLabelText());
            observer.lockStateDidChange(LockState.Companion.fromGenerated(this.generatedViewModel.currentLockState()));
        }
    }

    /**
     * After this, later dispatches no longer reach the listener.
     */
    public final void removeObserver(UnlockListener observer) {
        Ps0.h(observer, "observer");
        this.observers.unregister(observer);
    }

    /**
     * Does not call the view model here. The unlock is handed to the thread context's executor,
     * and that executor decides when userExecutedUnlockAction runs.
     */
    public final void requestUnlockAction() {
        this.threadContext.executor().execute(() -> performUnlockAction(this));
    }

    // Holds the presenter weakly so the generated view model does not keep it alive.
    public static final class WeakObserver implements GeneratedLockscreenViewModelObserver {

        public final WeakReference<LockscreenPresenter> viewModelRef;

        public WeakObserver(LockscreenPresenter viewModel) {
            Ps0.h(viewModel, "viewModel");
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        public void currentLockStateDidChange(GeneratedLockState lockState) {
            Ps0.h(lockState, "lockState");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            // Once the presenter has been collected, every callback does nothing.
            if (presenter != null) {
                presenter.dispatchLockState(lockState);
            }
        }

        public void disclaimerLabelTextDidChange(String newDisclaimerLabelText) {
            Ps0.h(newDisclaimerLabelText, "newDisclaimerLabelText");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchDisclaimerText(newDisclaimerLabelText);
            }
        }

        public void unlockActionDidFail(GeneratedUnlockActionReason reason) {
            Ps0.h(reason, "reason");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchUnlockFailure(reason);
            }
        }

        public void unlockActionTextDidChange(String newUnlockActionText) {
            Ps0.h(newUnlockActionText, "newUnlockActionText");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchUnlockActionText(newUnlockActionText);
            }
        }
    }


    public static final class Factory {
        /**
         * The argument is ignored. This overload exists so the static factory field can be built
         * with null.
         */
        public Factory(eO marker) {
            this();
        }

        public Factory() {
        }

        public final LockscreenPresenter create(
                GeneratedLockscreenViewModel generated,
                ThreadContext threadContext
        ) {
            Ps0.h(generated, "generated");
            Ps0.h(threadContext, "threadContext");
            return new LockscreenPresenter(generated, threadContext);
        }
    }

    /**
     * Each getter reads the view model on every call; nothing is cached.
     */
    public final String getUnlockActionText() {
        String unlockActionText = this.generatedViewModel.unlockActionText();
        Ps0.g(unlockActionText, "unlockActionText(...)");
        return unlockActionText;
    }

    public final void dispatchUnlockActionText(String newUnlockActionText) {
        this.observers.notifyAll(listener -> notifyUnlockActionText(newUnlockActionText, (UnlockListener) listener));
    }

    public static final Z92 notifyUnlockActionText(String newUnlockActionText, UnlockListener it) {
        Ps0.h(newUnlockActionText, "$newUnlockActionText");
        Ps0.h(it, "it");
        it.unlockActionTextDidChange(newUnlockActionText);
        return Z92.a;
    }

    public final String getDisclaimerText() {
        String disclaimerLabelText = this.generatedViewModel.disclaimerLabelText();
        Ps0.g(disclaimerLabelText, "disclaimerLabelText(...)");
        return disclaimerLabelText;
    }

    public final void dispatchDisclaimerText(String newDisclaimerLabelText) {
        this.observers.notifyAll(listener -> notifyDisclaimerText(newDisclaimerLabelText, (UnlockListener) listener));
    }

    public static final Z92 notifyDisclaimerText(String newDisclaimerLabelText, UnlockListener it) {
        Ps0.h(newDisclaimerLabelText, "$newDisclaimerLabelText");
        Ps0.h(it, "it");
        it.disclaimerLabelTextDidChange(newDisclaimerLabelText);
        return Z92.a;
    }

    public final LockState getCurrentLockState() {
        LockState.Companion companion = LockState.Companion;
        GeneratedLockState currentLockState = this.generatedViewModel.currentLockState();
        Ps0.g(currentLockState, "currentLockState(...)");
        return companion.fromGenerated(currentLockState);
    }

    /**
     * The generated lock state is converted again for every listener. Each one gets its own
     * LockState result.
     */
    public final void dispatchLockState(GeneratedLockState lockState) {
        this.observers.notifyAll(listener -> notifyLockState(lockState, (UnlockListener) listener));
    }

    public static final Z92 notifyLockState(GeneratedLockState lockState, UnlockListener it) {
        Ps0.h(lockState, "$lockState");
        Ps0.h(it, "it");
        it.lockStateDidChange(LockState.Companion.fromGenerated(lockState));
        return Z92.a;
    }

    /**
     * Failure reasons are converted per listener through
     * UnlockActionReason.Companion.fromGenerated.
     */
    public final void dispatchUnlockFailure(GeneratedUnlockActionReason reason) {
        this.observers.notifyAll(listener -> notifyUnlockFailure(reason, (UnlockListener) listener));
    }

    public static final Z92 notifyUnlockFailure(GeneratedUnlockActionReason reason, UnlockListener it) {
        Ps0.h(reason, "$reason");
        Ps0.h(it, "it");
        it.unlockActionDidFail(UnlockActionReason.Companion.fromGenerated(reason));
        return Z92.a;
    }

    public final TouchDiagnosis getTouchDiagnosis() {
        return (TouchDiagnosis) this.touchDiagnosisLazy.getValue();
    }

    public static final Z92 performUnlockAction(LockscreenPresenter this$0) {
        Ps0.h(this$0, "this$0");
        this$0.generatedViewModel.userExecutedUnlockAction();
        return Z92.a;
    }

    /**
     * Built from the view model's touch-diagnosis model and this presenter's thread context.
     */
    public static final TouchDiagnosis createTouchDiagnosis(LockscreenPresenter this$0) {
        Ps0.h(this$0, "this$0");
        TouchDiagnosis.Companion companion = TouchDiagnosis.Companion;
        GeneratedTouchDiagnosisViewModel generatedTouchDiagnosisViewModel =
                this$0.generatedViewModel.touchDiagnosisViewModel();
        Ps0.g(generatedTouchDiagnosisViewModel, "touchDiagnosisViewModel(...)");
        return companion.create(generatedTouchDiagnosisViewModel, this$0.threadContext);
    }
}
