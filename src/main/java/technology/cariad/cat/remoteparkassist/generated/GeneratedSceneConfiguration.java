package technology.cariad.cat.remoteparkassist.generated;

/**
 * Record of the native core's interface; written from its caller (SceneConfiguration).
 */
public final class GeneratedSceneConfiguration {
    /*package*/ final String environmentFileName;

    /*package*/ final String vehicleFileName;

    /*package*/ final String assetsBasePath;

    /*package*/ final GeneratedVehicleMeasurements measurements;

    public GeneratedSceneConfiguration(String environmentFileName, String vehicleFileName, String assetsBasePath, GeneratedVehicleMeasurements measurements) {
        this.environmentFileName = environmentFileName;
        this.vehicleFileName = vehicleFileName;
        this.assetsBasePath = assetsBasePath;
        this.measurements = measurements;
    }

    public String getEnvironmentFileName() {
        return environmentFileName;
    }

    public String getVehicleFileName() {
        return vehicleFileName;
    }

    public String getAssetsBasePath() {
        return assetsBasePath;
    }

    public GeneratedVehicleMeasurements getMeasurements() {
        return measurements;
    }

    @Override
    public String toString() {
        return "GeneratedSceneConfiguration{environmentFileName=" + environmentFileName + ",vehicleFileName=" + vehicleFileName + ",assetsBasePath=" + assetsBasePath + ",measurements=" + measurements + "}";
    }
}
