/*
 * Entry point to a family of view models wrapped around one generated content view model and a
 * shared thread context. Each child view model is built on first access: a Kotlin Lazy runs a
 * static helper that asks the content model for the matching generated sub-model and wraps it,
 * through that wrapper type's factory, with the hub's thread context. Once built, the instance is
 * cached, so repeated getter calls return the same object. Scene view models are the exception and
 * are created anew on every call. Instances come from the shared Factory in Companion or from the
 * constructor directly.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import technology.cariad.cat.remoteparkassist.generated.GeneratedContentViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedGEMViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedHapticsAndSoundViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedNavigationViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedReconnectButtonViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedSceneConfiguration;
import technology.cariad.cat.remoteparkassist.generated.GeneratedSceneViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScreenControlViewModel;

public final class ViewModelHub {
    @org.jetbrains.annotations.NotNull
    public final GeneratedContentViewModel contentViewModel;
    @org.jetbrains.annotations.NotNull
    public final ThreadContext threadContext;
    @org.jetbrains.annotations.NotNull
    public final Lazy screenControlVm$delegate;
    @org.jetbrains.annotations.NotNull
    public final Lazy gemVm$delegate;
    @org.jetbrains.annotations.NotNull
    public final Lazy hapticsAndSoundVm$delegate;
    @org.jetbrains.annotations.NotNull
    public final Lazy popupVm$delegate;
    @org.jetbrains.annotations.NotNull
    public final Lazy navigationVm$delegate;
    @org.jetbrains.annotations.NotNull
    public final Lazy reconnectButtonVm$delegate;
    /**
     * Shared factory instance, so callers can write ViewModelHub.Companion.create(...) without
     * holding their own Factory.
     */
    @org.jetbrains.annotations.NotNull
    public static final ViewModelHub.Factory Companion = new ViewModelHub.Factory();
    
    /**
     * The constructor only stores references and registers the lazy initialisers, so nothing is
     * requested from the generated content model until a getter or delegate is first read.
     */
    public ViewModelHub(GeneratedContentViewModel generated, ThreadContext threadContext) {
        super();
        this.contentViewModel = generated;
        this.threadContext = threadContext;
        // LazyKt.lazy with a single argument uses Kotlin's synchronized mode: the initialiser runs
        // at most once even if several threads read the value first at the same time, and if it
        // throws, the next read tries again.
        this.reconnectButtonVm$delegate = LazyKt.lazy(() -> createReconnectButtonViewModel(this));
        this.navigationVm$delegate = LazyKt.lazy(() -> createNavigationViewModel(this));
        this.screenControlVm$delegate = LazyKt.lazy(() -> createScreenControlViewModel(this));
        this.gemVm$delegate = LazyKt.lazy(() -> createGemViewModel(this));
        this.hapticsAndSoundVm$delegate = LazyKt.lazy(() -> createHapticsAndSoundViewModel(this));
        this.popupVm$delegate = LazyKt.lazy(() -> createPopupViewModel(this));
    }
    
    /**
     * Each static helper takes the hub explicitly so the constructor lambdas can pass this; the
     * gem and reconnect models have no getter here and are reached through their public delegate
     * fields.
     */
    public static final RemoteParkViewModel createGemViewModel(ViewModelHub hub) {
        // The sub-model comes from the content model on every helper call; caching happens only in
        // the Lazy that calls this helper.
        GeneratedGEMViewModel model = hub.contentViewModel.gemViewModel();
        return RemoteParkViewModel.factory.create(model, hub.threadContext);
    }
    
    public static final HapticsAndSoundViewModel createHapticsAndSoundViewModel(ViewModelHub hub) {
        GeneratedHapticsAndSoundViewModel model = hub.contentViewModel.hapticsAndSoundViewModel();
        return HapticsAndSoundViewModel.Companion.create(model, hub.threadContext);
    }
    
    public static final NavigationViewModel createNavigationViewModel(ViewModelHub hub) {
        GeneratedNavigationViewModel model = hub.contentViewModel.navigationViewModel();
        return NavigationViewModel.Companion.create(model, hub.threadContext);
    }
    
    public static final PopupPresenter createPopupViewModel(ViewModelHub hub) {
        GeneratedPopupViewModel model = hub.contentViewModel.popupViewModel();
        return PopupPresenter.factory.create(model, hub.threadContext);
    }
    
    public static final ReconnectController createReconnectButtonViewModel(ViewModelHub hub) {
        GeneratedReconnectButtonViewModel model = hub.contentViewModel.reconnectButtonViewModel();
        return ReconnectController.factory.create(model, hub.threadContext);
    }
    
    public static final RemoteParkScreenController createScreenControlViewModel(ViewModelHub hub) {
        GeneratedScreenControlViewModel model = hub.contentViewModel.screenControlViewModel();
        return RemoteParkScreenController.Companion.create(model, hub.threadContext);
    }
    
    @org.jetbrains.annotations.NotNull
    public final EngineSession createSceneViewModel(@org.jetbrains.annotations.NotNull
    GeneratedSceneConfiguration sceneConfiguration, long delayStart) {
        // Not cached: every call asks the content model for a fresh scene model with the given
        // configuration and start delay, so each caller gets its own session.
        GeneratedSceneViewModel model = contentViewModel.sceneViewModelWith(sceneConfiguration, delayStart);
        return EngineSession.Companion.create(model, threadContext);
    }
    
    @org.jetbrains.annotations.NotNull
    public final RemoteParkScreenController getScreenControlViewModel() {
        // The cast is needed because the Lazy fields are raw; the first call here triggers
        // createScreenControlViewModel, and later calls return the stored instance.
        return (RemoteParkScreenController) screenControlVm$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final HapticsAndSoundViewModel getHapticsAndSoundViewModel() {
        return (HapticsAndSoundViewModel) hapticsAndSoundVm$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final PopupPresenter getPopupViewModel() {
        return (PopupPresenter) popupVm$delegate.getValue();
    }
    
    @org.jetbrains.annotations.NotNull
    public final NavigationViewModel getNavigationViewModel() {
        return (NavigationViewModel) navigationVm$delegate.getValue();
    }
    
    /**
     * Stateless, so the single Companion instance can be shared across threads.
     */
    public static final class Factory {
        
        public Factory() {
            super();
        }
        
        @org.jetbrains.annotations.NotNull
        public final ViewModelHub create(@org.jetbrains.annotations.NotNull
        GeneratedContentViewModel generated, @org.jetbrains.annotations.NotNull
        ThreadContext threadContext) {
            return new ViewModelHub(generated, threadContext);
        }
    }
}
