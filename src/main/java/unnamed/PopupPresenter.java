/*
 * Bridges a generated popup view model to PopupListener subscribers. On construction it registers
 * a PopupObserver with the generated model; when the model reports a new visible popup, the
 * observer calls publishPopup, which converts it with Popup.FACTORY and hands it to the listeners
 * held in a ListenerRegistry. Subscribing also replays the currently visible popup unless its type
 * is NONE, so a late listener still sees it. Actions go the other way: performPopupAction posts
 * them to the ThreadContext executor, which passes their generated forms to the view model.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.lang.ref.WeakReference;

import technology.cariad.cat.remoteparkassist.generated.GeneratedPopup;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupType;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupViewModelObserver;

public final class PopupPresenter {
    public static final Factory factory = new Factory(null);
    public final GeneratedPopupViewModel generatedViewModel;
    public final PopupObserver observer;
    public final ListenerRegistry observerRegistry;
    public final ThreadContext threadContext;

    /**
     * Its only job is create, which checks both arguments for null and calls the constructor.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        public final PopupPresenter create(GeneratedPopupViewModel generated, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generated, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new PopupPresenter(generated, threadContext);
        }
    }

    // Holds the presenter weakly so the generated view model does not keep it alive.
    public static final class PopupObserver implements GeneratedPopupViewModelObserver {
        public final WeakReference<PopupPresenter> viewModelRef;

        public PopupObserver(PopupPresenter viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void visiblePopupDidChange(GeneratedPopup popup) {
            Intrinsics.checkNotNullParameter(popup, "popup");
            // Once the presenter has been garbage-collected, get() returns null and the change is
            // dropped.
            PopupPresenter popupPresenter = this.viewModelRef.get();
            if (popupPresenter != null) {
                PopupPresenter.onVisiblePopupChanged(popupPresenter, popup);
            }
        }
    }

    /**
     * The observer and registry are assigned before addObserver, so a callback arriving during or
     * after registration finds both in place.
     */
    public PopupPresenter(GeneratedPopupViewModel generatedPopupViewModel, ThreadContext threadContext) {
        Intrinsics.checkNotNullParameter(generatedPopupViewModel, "generated");
        Intrinsics.checkNotNullParameter(threadContext, "threadContext");
        this.generatedViewModel = generatedPopupViewModel;
        this.threadContext = threadContext;
        this.observer = new PopupObserver(this);
        this.observerRegistry = new ListenerRegistry();
        generatedPopupViewModel.addObserver(this.observer);
    }

    public static Unit forwardPopup(GeneratedPopup generatedPopup, PopupListener listener) {
        return notifyListener(generatedPopup, listener);
    }

    public static final void onVisiblePopupChanged(PopupPresenter popupPresenter, GeneratedPopup popup) {
        popupPresenter.publishPopup(popup);
    }

    /**
     * Each listener is reached through notifyListener, which calls Popup.FACTORY.create once per
     * listener instead of sharing one converted popup.
     */
    public final void publishPopup(GeneratedPopup generatedPopup) {
        this.observerRegistry.notifyAll(obj -> forwardPopup(generatedPopup, (PopupListener) obj));
    }

    public static final Unit notifyListener(GeneratedPopup generatedPopup, PopupListener it2) {
        Intrinsics.checkNotNullParameter(generatedPopup, "$popup");
        Intrinsics.checkNotNullParameter(it2, "it");
        it2.onPopup(Popup.FACTORY.create(generatedPopup));
        return Unit.INSTANCE;
    }

    /**
     * Registers the listener with a new CoroutineScope built from the thread context's coroutine
     * context, then, if a popup other than NONE is showing, calls onPopup directly on the calling
     * thread; that replay does not go through the registry.
     */
    public final void subscribe(PopupListener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observerRegistry.register(CoroutineScopeKt.CoroutineScope(this.threadContext.getCoroutineContext()), observer);
        if (this.generatedViewModel.visiblePopup().getPopupType() != GeneratedPopupType.NONE) {
            Popup.Factory factory2 = Popup.FACTORY;
            GeneratedPopup generatedPopupVisiblePopup = this.generatedViewModel.visiblePopup();
            Intrinsics.checkNotNullExpressionValue(generatedPopupVisiblePopup, "visiblePopup(...)");
            observer.onPopup(factory2.create(generatedPopupVisiblePopup));
        }
    }

    public final void unsubscribe(PopupListener observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        this.observerRegistry.unregister(observer);
    }

    /**
     * Returns at once; the action reaches the view model only when the executor runs
     * triggerPopupAction.
     */
    public final void performPopupAction(PopupTypeMapper popupType, PopupAction popupAction) {
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        Intrinsics.checkNotNullParameter(popupAction, "popupAction");
        PopupPresenter popupPresenter = this;
        this.threadContext.getExecutor().execute(() -> triggerPopupAction(popupPresenter, popupType, popupAction));
    }

    /**
     * Translates both arguments with getGenerated() before passing them to popupActionTriggered.
     */
    public static final Unit triggerPopupAction(PopupPresenter popupPresenter, PopupTypeMapper popupType, PopupAction popupAction) {
        Intrinsics.checkNotNullParameter(popupPresenter, "this$0");
        Intrinsics.checkNotNullParameter(popupType, "$popupType");
        Intrinsics.checkNotNullParameter(popupAction, "$popupAction");
        popupPresenter.generatedViewModel.popupActionTriggered(popupType.getGenerated(), popupAction.getGenerated());
        return Unit.INSTANCE;
    }
}
