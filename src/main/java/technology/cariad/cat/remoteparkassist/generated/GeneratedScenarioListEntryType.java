package technology.cariad.cat.remoteparkassist.generated;

/**
 * The parking scenarios the scenario selection lists.
 * Written from its callers.
 */
public enum GeneratedScenarioListEntryType {
    PARALLEL, PERPENDICULAR, GARAGE, BASIC, TRAINED;
}
