package technology.cariad.cat.remoteparkassist.generated;

/**
 * The parking scenarios the scenario selection lists.
 */
public enum GeneratedScenarioListEntryType {
    PARALLEL, PERPENDICULAR, GARAGE, BASIC, TRAINED;
}
