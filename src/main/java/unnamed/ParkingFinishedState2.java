/*
 * Wraps a generated finished-screen view model. The maneuver questions (parking, pull-out,
 * pull-out custom finish) are answered straight from that model, and three child presenters are
 * built on demand. Each child comes from a Kotlin lazy holder the first time its getter is called:
 * it is made from the matching accessor on the wrapped model plus the shared thread context, and
 * the same instance is returned afterwards. Instances come from the constructor or from the static
 * FACTORY, whose create method only checks its arguments and calls the constructor.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import technology.cariad.cat.remoteparkassist.generated.GeneratedFinishedViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedDrawerViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedParkingFinishedInfoViewModel;
import technology.cariad.cat.remoteparkassist.generated.GeneratedStatusViewModel;

public final class ParkingFinishedState2 {
    public final GeneratedFinishedViewModel generatedViewModel;
    public final ThreadContext threadContext;
    public static final Factory FACTORY = new Factory(null);
    public final Lazy statusLazy;
    public final Lazy infoLazy;
    public final Lazy drawerLazy;

    public ParkingFinishedState2(GeneratedFinishedViewModel generated, ThreadContext threadContext) {
        Intrinsics.checkNotNullParameter(generated, "generated");
        Intrinsics.checkNotNullParameter(threadContext, "threadContext");
        this.generatedViewModel = generated;
        this.threadContext = threadContext;
        // The lambdas pass this, through a local, to the static create methods; no child is built
        // here, only when its getter first runs.
        ParkingFinishedState2 self = this;
        this.statusLazy = LazyKt.lazy(() -> createStatus(self));
        this.infoLazy = LazyKt.lazy(() -> createInfo(self));
        this.drawerLazy = LazyKt.lazy(() -> createDrawer(self));
    }

    public final boolean isParking() {
        return this.generatedViewModel.isManeuverParking();
    }

    public final boolean isPullout() {
        return this.generatedViewModel.isManeuverPullout();
    }

    public final boolean isPulloutCustomFinish() {
        return this.generatedViewModel.isManeuverPulloutCustomFinish();
    }

    public final StatusViewModel getStatus() {
        return (StatusViewModel)this.statusLazy.getValue();
    }

    public final InfoViewModel getInfo() {
        return (InfoViewModel)this.infoLazy.getValue();
    }

    public final ParkingFinishedDrawerPresenter getDrawer() {
        return (ParkingFinishedDrawerPresenter)this.drawerLazy.getValue();
    }

    /**
     * Takes the status sub-model from the wrapped model and throws a Kotlin null-check exception
     * if the accessor returns null. Otherwise it hands the model, with the shared thread context,
     * to the StatusViewModel factory; createInfo and createDrawer follow the same steps for their
     * models.
     */
    public static final StatusViewModel createStatus(ParkingFinishedState2 state) {
        Intrinsics.checkNotNullParameter(state, "this$0");
        StatusViewModel.Factory factory = StatusViewModel.factory;
        GeneratedStatusViewModel model = state.generatedViewModel.statusViewModel();
        Intrinsics.checkNotNullExpressionValue(model, "statusViewModel(...)");
        return factory.create(model, state.threadContext);
    }

    public static final InfoViewModel createInfo(ParkingFinishedState2 state) {
        Intrinsics.checkNotNullParameter(state, "this$0");
        InfoViewModel.Factory factory = InfoViewModel.factory;
        GeneratedParkingFinishedInfoViewModel model = state.generatedViewModel.parkingFinishedInfoViewModel();
        Intrinsics.checkNotNullExpressionValue(model, "parkingFinishedInfoViewModel(...)");
        return factory.create(model, state.threadContext);
    }

    public static final ParkingFinishedDrawerPresenter createDrawer(ParkingFinishedState2 state) {
        Intrinsics.checkNotNullParameter(state, "this$0");
        ParkingFinishedDrawerPresenter.Factory factory = ParkingFinishedDrawerPresenter.factory;
        GeneratedParkingFinishedDrawerViewModel model = state.generatedViewModel.parkingFinishedDrawerViewModel();
        Intrinsics.checkNotNullExpressionValue(model, "parkingFinishedDrawerViewModel(...)");
        return factory.create(model, state.threadContext);
    }

    /**
     * Stateless creator held in FACTORY; the marker constructor ignores its argument and chains to
     * the no-argument one, which is how FACTORY is built with null.
     */
    public static final class Factory {
        public Factory() {
        }

        public final ParkingFinishedState2 create(GeneratedFinishedViewModel generated, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generated, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new ParkingFinishedState2(generated, threadContext);
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

}
