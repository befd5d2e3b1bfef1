package unnamed;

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
        public Factory(ConstructorMarker marker) {
            this();
        }

        /**
         * Same null checks as the constructor; every call returns a new instance.
         */
        public final ScenarioListEntry create(GeneratedScenarioListEntryViewModel generatedScenarioListEntryViewModel, ThreadContext threadContext) {
            NullChecks.checkParameter(generatedScenarioListEntryViewModel, "generated");
            NullChecks.checkParameter(threadContext, "threadContext");
            return new ScenarioListEntry(generatedScenarioListEntryViewModel, threadContext);
        }
    }

    public ScenarioListEntry(GeneratedScenarioListEntryViewModel generatedScenarioListEntryViewModel, ThreadContext threadContext2) {
        NullChecks.checkParameter(generatedScenarioListEntryViewModel, "generated");
        NullChecks.checkParameter(threadContext2, "threadContext");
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
        ScenarioTypeModel.Mapper mapper = ScenarioTypeModel.mapper;
        GeneratedScenarioListEntryType generatedScenarioListEntryTypeType = this.generated.type();
        NullChecks.checkExpression(generatedScenarioListEntryTypeType, "type(...)");
        return mapper.fromType(generatedScenarioListEntryTypeType);
    }
}
