package technology.cariad.cat.mangocracker;

/**
 * The initial configuration the native engine is created with (Engine's constructor hands each
 * field to _createEngineInstance).
 */
public class Configuration {
    /** The folder the engine loads scene files and their assets from. */
    public String basePath = "";
    public boolean isRunningContiniously;
    public boolean showDebugInformation;
}
