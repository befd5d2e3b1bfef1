/*
 * Wraps a generated lockscreen view model and relays its change callbacks to registered
 * UnlockListener observers, converting generated lock states and failure reasons to their wrapper
 * types on the way. The constructor registers a WeakObserver on the generated model. Each callback
 * looks up the presenter through a weak reference and, if the presenter is still reachable, calls
 * a dispatch method that passes a per-listener lambda to the ListenerRegistry. Getters read
 * current values straight from the generated model, and requestUnlockAction runs the unlock on the
 * threadContext executor. The touch diagnosis wrapper is built lazily and shares the same thread
 * context.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedLockState;
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedLockscreenViewModelObserver;
import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedUnlockActionReason;

public final class LockscreenPresenter {

    /**
     * Shared creation entry point; the marker argument is ignored and the constructor delegates to
     * the no-argument one.
     */
    public static final Factory factory = new Factory(null);

    public final GeneratedLockscreenViewModel generatedViewModel;

    /**
     * Each listener is registered with a coroutine scope built from threadContext, and the
     * dispatch methods fan out through this registry.
     */
    public final ListenerRegistry observers;

    /**
     * The presenter keeps a strong reference to the observer instance it registered with the
     * generated model.
     */
    public final WeakObserver observer;

    /**
     * Holds no value until getTouchDiagnosis is first called, which runs createTouchDiagnosis.
     */
    public final Lazy touchDiagnosisLazy;

    public final ThreadContext threadContext;

    public LockscreenPresenter(
            GeneratedLockscreenViewModel generatedViewModel,
            ThreadContext threadContext
    ) {
        this.generatedViewModel = generatedViewModel;
        this.threadContext = threadContext;

        // Both the observer and the registry are assigned before the registration below, so a
        // callback delivered from addObserver onward finds the registry already set.
        this.observer = new WeakObserver(this);
        this.observers = new ListenerRegistry();
        this.generatedViewModel.addObserver(this.observer, false);
        // The lambda captures this presenter, so the generated touch diagnosis model is not
        // requested until first use.
        this.touchDiagnosisLazy = LazyKt.lazy(() -> createTouchDiagnosis(this));
    }

    /**
     * Builds a fresh CoroutineScope from the thread context on every call, so each listener gets
     * its own scope.
     */
    public final void addObserver(UnlockListener observer, boolean emitLatest) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.register(
                CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()),
                observer
        );
        // The replay calls the listener directly on the caller's thread, not through the registry,
        // in a fixed order: unlock text, then disclaimer text, then lock state.
        if (emitLatest) {
            observer.unlockActionTextDidChange(this.generatedViewModel.unlockActionText());
            observer.disclaimerLabelTextDidChange(this.generatedViewModel.disclaimerLabelText());
            observer.lockStateDidChange(LockState.Companion.fromGenerated(this.generatedViewModel.currentLockState()));
        }
    }

    public final void removeObserver(UnlockListener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Removal is delegated to the registry; the generated model registration is left
        // untouched.
        this.observers.unregister(observer);
    }

    public final void requestUnlockAction() {
        // Returns right away; userExecutedUnlockAction runs later on the executor rather than on
        // the caller's thread.
        this.threadContext.getExecutor().execute(() -> performUnlockAction(this));
    }

    // Holds the presenter weakly so the generated view model does not keep it alive.
    public static final class WeakObserver implements GeneratedLockscreenViewModelObserver {

        /**
         * Once the presenter has been collected, get returns null and every callback below is
         * dropped without effect.
         */
        public final WeakReference<LockscreenPresenter> viewModelRef;

        public WeakObserver(LockscreenPresenter viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        /**
         * Each callback follows the same pattern: check the argument, dereference the weak
         * reference, and dispatch only if the presenter is still alive.
         */
        public void currentLockStateDidChange(GeneratedLockState lockState) {
            Intrinsics.checkNotNullParameter(lockState, "lockState");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchLockState(lockState);
            }
        }

        public void disclaimerLabelTextDidChange(String newDisclaimerLabelText) {
            Intrinsics.checkNotNullParameter(newDisclaimerLabelText, "newDisclaimerLabelText");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchDisclaimerText(newDisclaimerLabelText);
            }
        }

        public void unlockActionDidFail(GeneratedUnlockActionReason reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchUnlockFailure(reason);
            }
        }

        public void unlockActionTextDidChange(String newUnlockActionText) {
            Intrinsics.checkNotNullParameter(newUnlockActionText, "newUnlockActionText");
            LockscreenPresenter presenter =
                    (LockscreenPresenter) this.viewModelRef.get();
            if (presenter != null) {
                presenter.dispatchUnlockActionText(newUnlockActionText);
            }
        }
    }


    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final LockscreenPresenter create(
                GeneratedLockscreenViewModel generated,
                ThreadContext threadContext
        ) {
            // Both arguments are checked for null here, before the constructor stores them.
            Intrinsics.checkNotNullParameter(generated, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new LockscreenPresenter(generated, threadContext);
        }
    }

    public final String getUnlockActionText() {
        // Reads the live value on each call; checkNotNullExpressionValue throws if the generated
        // model returns null.
        String unlockActionText = this.generatedViewModel.unlockActionText();
        Intrinsics.checkNotNullExpressionValue(unlockActionText, "unlockActionText(...)");
        return unlockActionText;
    }

    public final void dispatchUnlockActionText(String newUnlockActionText) {
        // notifyAll calls the lambda once per registered listener, and each call delegates to
        // notifyUnlockActionText.
        this.observers.notifyAll(listener -> notifyUnlockActionText(newUnlockActionText, (UnlockListener) listener));
    }

    public static final Unit notifyUnlockActionText(String newUnlockActionText, UnlockListener it) {
        Intrinsics.checkNotNullParameter(newUnlockActionText, "$newUnlockActionText");
        Intrinsics.checkNotNullParameter(it, "it");
        it.unlockActionTextDidChange(newUnlockActionText);
        // Unit.INSTANCE is the lambda's result as a Kotlin function type; the value itself is not
        // used here.
        return Unit.INSTANCE;
    }

    public final String getDisclaimerText() {
        String disclaimerLabelText = this.generatedViewModel.disclaimerLabelText();
        Intrinsics.checkNotNullExpressionValue(disclaimerLabelText, "disclaimerLabelText(...)");
        return disclaimerLabelText;
    }

    public final void dispatchDisclaimerText(String newDisclaimerLabelText) {
        this.observers.notifyAll(listener -> notifyDisclaimerText(newDisclaimerLabelText, (UnlockListener) listener));
    }

    public static final Unit notifyDisclaimerText(String newDisclaimerLabelText, UnlockListener it) {
        Intrinsics.checkNotNullParameter(newDisclaimerLabelText, "$newDisclaimerLabelText");
        Intrinsics.checkNotNullParameter(it, "it");
        it.disclaimerLabelTextDidChange(newDisclaimerLabelText);
        return Unit.INSTANCE;
    }

    public final LockState getCurrentLockState() {
        LockState.Companion companion = LockState.Companion;
        GeneratedLockState currentLockState = this.generatedViewModel.currentLockState();
        Intrinsics.checkNotNullExpressionValue(currentLockState, "currentLockState(...)");
        // Each call converts through fromGenerated, so the wrapper reflects the generated state at
        // the moment of the call.
        return companion.fromGenerated(currentLockState);
    }

    public final void dispatchLockState(GeneratedLockState lockState) {
        // The conversion through fromGenerated happens inside notifyLockState, so it runs once for
        // each listener.
        this.observers.notifyAll(listener -> notifyLockState(lockState, (UnlockListener) listener));
    }

    public static final Unit notifyLockState(GeneratedLockState lockState, UnlockListener it) {
        Intrinsics.checkNotNullParameter(lockState, "$lockState");
        Intrinsics.checkNotNullParameter(it, "it");
        it.lockStateDidChange(LockState.Companion.fromGenerated(lockState));
        return Unit.INSTANCE;
    }

    public final void dispatchUnlockFailure(GeneratedUnlockActionReason reason) {
        this.observers.notifyAll(listener -> notifyUnlockFailure(reason, (UnlockListener) listener));
    }

    public static final Unit notifyUnlockFailure(GeneratedUnlockActionReason reason, UnlockListener it) {
        Intrinsics.checkNotNullParameter(reason, "$reason");
        Intrinsics.checkNotNullParameter(it, "it");
        // The generated reason is mapped to UnlockActionReason before it reaches the listener.
        it.unlockActionDidFail(UnlockActionReason.Companion.fromGenerated(reason));
        return Unit.INSTANCE;
    }

    public final TouchDiagnosisViewModel getTouchDiagnosis() {
        // The first call triggers createTouchDiagnosis; later calls return the value stored by the
        // lazy holder.
        return (TouchDiagnosisViewModel) this.touchDiagnosisLazy.getValue();
    }

    public static final Unit performUnlockAction(LockscreenPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Runs on the threadContext executor because requestUnlockAction schedules it there.
        this$0.generatedViewModel.userExecutedUnlockAction();
        return Unit.INSTANCE;
    }

    public static final TouchDiagnosisViewModel createTouchDiagnosis(LockscreenPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TouchDiagnosisViewModel.Companion companion = TouchDiagnosisViewModel.Companion;
        GeneratedTouchDiagnosisViewModel generatedTouchDiagnosisViewModel =
                this$0.generatedViewModel.touchDiagnosisViewModel();
        Intrinsics.checkNotNullExpressionValue(generatedTouchDiagnosisViewModel, "touchDiagnosisViewModel(...)");
        // The wrapper receives the presenter's threadContext, so it uses the same executor and
        // coroutine context.
        return companion.create(generatedTouchDiagnosisViewModel, this$0.threadContext);
    }
}
