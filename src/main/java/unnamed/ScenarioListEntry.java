package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioListEntryType;
import technology.cariad.cat.remoteparkassist.generated.GeneratedScenarioListEntryViewModel;

/**
 * Pairs a generated view model with a thread context; both are required non-null.
 */
public final class ScenarioListEntry {
    public static final Factory Companion = new Factory(null);

    public final GeneratedScenarioListEntryViewModel generated;
    public final ThreadContext threadContext;

    public static final class Factory {
        public Factory() {
        }

        /**
         * Marker overload only forwards to the no-arg constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same null checks as the constructor; every call returns a new instance.
         */
        public final ScenarioListEntry create(GeneratedScenarioListEntryViewModel generatedScenarioListEntryViewModel, ThreadContext threadContext) {
            Intrinsics.checkNotNullParameter(generatedScenarioListEntryViewModel, "generated");
            Intrinsics.checkNotNullParameter(threadContext, "threadContext");
            return new ScenarioListEntry(generatedScenarioListEntryViewModel, threadContext);
        }
    }

    public ScenarioListEntry(GeneratedScenarioListEntryViewModel generatedScenarioListEntryViewModel, ThreadContext threadContext2) {
        Intrinsics.checkNotNullParameter(generatedScenarioListEntryViewModel, "generated");
        Intrinsics.checkNotNullParameter(threadContext2, "threadContext");
        this.generated = generatedScenarioListEntryViewModel;
        this.threadContext = threadContext2;
    }

    public final GeneratedScenarioListEntryViewModel getGenerated() {
        return this.generated;
    }

    /**
     * Re-maps on every call; the generated type goes through a null check before mapping, so
     * nothing is cached.
     */
    public final ScenarioTypeModel getScenarioType() {
        ScenarioTypeModel.Companion mapper = ScenarioTypeModel.Companion;
        GeneratedScenarioListEntryType generatedScenarioListEntryTypeType = this.generated.type();
        Intrinsics.checkNotNullExpressionValue(generatedScenarioListEntryTypeType, "type(...)");
        return mapper.fromGenerated(generatedScenarioListEntryTypeType);
    }
}
