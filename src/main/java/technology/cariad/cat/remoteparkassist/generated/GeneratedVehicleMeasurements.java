package technology.cariad.cat.remoteparkassist.generated;

/**
 * The vehicle's dimensions the native scene places the vehicle with (metres).
 * Made by SceneConfiguration.toGenerated; a record like GeneratedPopupAction.
 */
public final class GeneratedVehicleMeasurements {
    /*package*/ final float frontOverhang;

    /*package*/ final float rearOverhang;

    /*package*/ final float wheelbase;

    /*package*/ final float width;

    public GeneratedVehicleMeasurements(float frontOverhang, float rearOverhang, float wheelbase, float width)
    {
        this.frontOverhang = frontOverhang;
        this.rearOverhang = rearOverhang;
        this.wheelbase = wheelbase;
        this.width = width;
    }

    public float getFrontOverhang() {
        return frontOverhang;
    }

    public float getRearOverhang() {
        return rearOverhang;
    }

    public float getWheelbase() {
        return wheelbase;
    }

    public float getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "GeneratedVehicleMeasurements{frontOverhang=" + frontOverhang + ",rearOverhang=" + rearOverhang + ",wheelbase=" + wheelbase + ",width=" + width + "}";
    }
}
