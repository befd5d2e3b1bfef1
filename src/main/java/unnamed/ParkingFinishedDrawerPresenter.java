/*
 * Presents a parking-finished drawer on top of a generated view model: the two button texts are
 * read straight from it, while button visibility changes flow from the view model through a
 * WeakObserver into a ListenerRegistry of DrawerObserver instances. User actions (closing windows,
 * starting the pullout) are handed to the ThreadContext executor rather than called inline. A
 * LockscreenPresenter built from the same view model's lockscreenViewModel() and the same
 * ThreadContext is created only on first access of the lazy field.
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
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedDrawerViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedDrawerViewModelObserver;

public final class ParkingFinishedDrawerPresenter {

    /**
     * Holds a Kotlin Lazy whose first get() runs createLockscreenPresenter; later reads return
     * that same LockscreenPresenter.
     */
    public final Lazy lockscreenPresenter;
    public final GeneratedParkingFinishedDrawerViewModel generatedViewModel;
    /**
     * The instance registered with the generated view model in the constructor; it reaches this
     * presenter only through a WeakReference, so that registration alone does not keep the
     * presenter reachable.
     */
    public final WeakObserver observer;
    public final ListenerRegistry observers;
    public final ThreadContext threadContext;

    public static final Factory factory = new Factory(null);

    public ParkingFinishedDrawerPresenter(GeneratedParkingFinishedDrawerViewModel generatedViewModel, ThreadContext threadContext) {
        Intrinsics.checkNotNullParameter(generatedViewModel, "generated");
        Intrinsics.checkNotNullParameter(threadContext, "threadContext");
        this.generatedViewModel = generatedViewModel;
        this.threadContext = threadContext;
        this.observer = new ParkingFinishedDrawerPresenter.WeakObserver(this);
        this.observers = new ListenerRegistry();
        // Registration happens in the constructor, so visibility changes can reach the registry
        // before any DrawerObserver has been added; such changes are delivered to nobody.
        this.generatedViewModel.addObserver(this.observer, false);
        this.lockscreenPresenter = LazyKt.lazy(() -> createLockscreenPresenter(this));
    }

    /**
     * Fans one visibility value out to every DrawerObserver currently in the registry, through
     * notifyCloseWindowsVisible.
     */
    public final void dispatchCloseWindowsVisible(boolean closeWindowsVisible) {
        this.observers.notifyAll(obj -> notifyCloseWindowsVisible(closeWindowsVisible, (DrawerObserver) obj));
    }

    public final void dispatchStartPulloutVisible(boolean startPulloutVisible) {
        this.observers.notifyAll(obj -> notifyStartPulloutVisible(startPulloutVisible, (DrawerObserver) obj));
    }

    /**
     * Body of the lazy initializer, so it runs at most once per presenter and only when
     * lockscreenPresenter is first read.
     */
    public static final LockscreenPresenter createLockscreenPresenter(ParkingFinishedDrawerPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        GeneratedLockscreenViewModel generatedViewModel = presenter.generatedViewModel.lockscreenViewModel();
        Intrinsics.checkNotNullExpressionValue(generatedViewModel, "lockscreenViewModel(...)");
        ThreadContext threadContext = presenter.threadContext;
        return LockscreenPresenter.factory.create(generatedViewModel, threadContext);
    }

    public final void addObserver(DrawerObserver observer, boolean immediate) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Each call builds a fresh CoroutineScope from the thread context's coroutine context and
        // registers the observer under it.
        this.observers.register(CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()), observer);
        // With immediate set, the observer gets the current values at once, pullout visibility
        // first and then close-windows visibility, without waiting for a change.
        if (immediate) {
            observer.startPulloutButtonVisibleDidChange(this.generatedViewModel.startPulloutButtonVisible());
            observer.closeWindowsButtonVisibleDidChange(this.generatedViewModel.closeWindowsButtonVisible());
        }
    }

    // Runs the request on the thread context's executor
    public final void closeWindows(boolean close) {
        this.threadContext.getExecutor().execute(() -> performCloseWindows(this, close));
    }

    public final String getCloseWindowsButtonText() {
        String closeWindowsButtonText = this.generatedViewModel.closeWindowsButtonText();
        Intrinsics.checkNotNullExpressionValue(closeWindowsButtonText, "closeWindowsButtonText(...)");
        return closeWindowsButtonText;
    }

    /**
     * Removal goes through the same registry as addObserver, so an observer that was never added
     * is simply passed to unregister.
     */
    public final void removeObserver(DrawerObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observers.unregister(observer);
    }

    // Runs the request on the thread context's executor
    public final void startPullout() {
        this.threadContext.getExecutor().execute(() -> performStartPullout(this));
    }

    public final String getStartPulloutButtonText() {
        String startPulloutButtonText = this.generatedViewModel.startPulloutButtonText();
        Intrinsics.checkNotNullExpressionValue(startPulloutButtonText, "startPulloutButtonText(...)");
        return startPulloutButtonText;
    }

    /**
     * Static bridge used by WeakObserver once it has recovered a live presenter.
     */
    public static final void onCloseWindowsVisibleChanged(ParkingFinishedDrawerPresenter presenter, boolean visible) {
        presenter.dispatchCloseWindowsVisible(visible);
    }

    public static final void onStartPulloutVisibleChanged(ParkingFinishedDrawerPresenter presenter, boolean visible) {
        presenter.dispatchStartPulloutVisible(visible);
    }

    /**
     * The Unit return lets this serve as the body of the executor lambda.
     */
    public static final Unit performCloseWindows(ParkingFinishedDrawerPresenter presenter, boolean close) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.generatedViewModel.closeWindows(close);
        return Unit.INSTANCE;
    }

    public static final Unit performStartPullout(ParkingFinishedDrawerPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.generatedViewModel.startPullout();
        return Unit.INSTANCE;
    }

    /**
     * Adapts the per-observer callback to the Unit-returning lambda form that notifyAll is given.
     */
    public static final Unit notifyCloseWindowsVisible(boolean visible, DrawerObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.closeWindowsButtonVisibleDidChange(visible);
        return Unit.INSTANCE;
    }

    public static final Unit notifyStartPulloutVisible(boolean visible, DrawerObserver observer) {
        Intrinsics.checkNotNullParameter(observer, "it");
        observer.startPulloutButtonVisibleDidChange(visible);
        return Unit.INSTANCE;
    }

    public static final class Factory {
        /**
         * Delegates to the no-argument constructor; the marker parameter is ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        /**
         * Same null checks as the constructor, then builds a new presenter per call, so each call
         * registers another observer with the view model.
         */
        public final ParkingFinishedDrawerPresenter create(GeneratedParkingFinishedDrawerViewModel generatedViewModel, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generatedViewModel, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new ParkingFinishedDrawerPresenter(generatedViewModel, threadContext);
        }
    }

    public static final class WeakObserver implements GeneratedParkingFinishedDrawerViewModelObserver {
        public final WeakReference viewModelRef;

        public WeakObserver(ParkingFinishedDrawerPresenter viewmodel) {
            Intrinsics.checkNotNullParameter(viewmodel, "viewmodel");
            this.viewModelRef = new WeakReference(viewmodel);
        }

        @Override
        public void closeWindowsButtonVisibleDidChange(boolean visible) {
            // If the presenter has been garbage collected, get() yields null and the change is
            // dropped without effect.
            ParkingFinishedDrawerPresenter presenter = (ParkingFinishedDrawerPresenter)this.viewModelRef.get();
            if (presenter != null) {
                ParkingFinishedDrawerPresenter.onCloseWindowsVisibleChanged(presenter, visible);
            }
        }

        @Override
        public void startPulloutButtonVisibleDidChange(boolean visible) {
            ParkingFinishedDrawerPresenter presenter = (ParkingFinishedDrawerPresenter)this.viewModelRef.get();
            if (presenter != null) {
                ParkingFinishedDrawerPresenter.onStartPulloutVisibleChanged(presenter, visible);
            }
        }
    }
}
