package technology.cariad.cat.remoteparkassist.generated;

/**
 * What the native scene is built from: the environment and vehicle scene files, the folder they
 * lie in and the vehicle's measurements.
 * Made by SceneConfiguration.toGenerated; a record like GeneratedPopupAction.
 */
public final class GeneratedSceneConfiguration {
    /*package*/ final String environmentFileName;

    /*package*/ final String vehicleFileName;

    /*package*/ final String assetsBasePath;

    /*package*/ final GeneratedVehicleMeasurements vehicleMeasurements;

    public GeneratedSceneConfiguration(String environmentFileName, String vehicleFileName, String assetsBasePath, GeneratedVehicleMeasurements vehicleMeasurements)
    {
        this.environmentFileName = environmentFileName;
        this.vehicleFileName = vehicleFileName;
        this.assetsBasePath = assetsBasePath;
        this.vehicleMeasurements = vehicleMeasurements;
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

    public GeneratedVehicleMeasurements getVehicleMeasurements() {
        return vehicleMeasurements;
    }

    @Override
    public String toString() {
        return "GeneratedSceneConfiguration{environmentFileName=" + environmentFileName + ",vehicleFileName=" + vehicleFileName + ",assetsBasePath=" + assetsBasePath + ",vehicleMeasurements=" + vehicleMeasurements + "}";
    }
}
