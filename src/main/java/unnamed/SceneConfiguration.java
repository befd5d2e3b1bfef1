/*
 * Immutable value describing a scene to load: environment and vehicle file names, an asset base
 * path, and four vehicle dimensions. toGenerated is the bridge to the generated layer, grouping
 * the four floats into a separate measurements object inside the generated scene configuration.
 * equals, hashCode and toString give value semantics over all seven fields.
 */
package unnamed;

import technology.cariad.cat.remoteparkassist.generated.GeneratedSceneConfiguration;
import technology.cariad.cat.remoteparkassist.generated.GeneratedVehicleMeasurements;

public final class SceneConfiguration {
    @org.jetbrains.annotations.NotNull
    public final java.lang.String environmentFileName;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String vehicleFileName;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String assetsBasePath;
    public final float frontOverhang;
    public final float rearOverhang;
    public final float wheelbase;
    public final float width;
    
    public SceneConfiguration(@org.jetbrains.annotations.NotNull
    java.lang.String environmentFileName, @org.jetbrains.annotations.NotNull
    java.lang.String vehicleFileName, @org.jetbrains.annotations.NotNull
    java.lang.String assetsBasePath, float frontOverhang, float rearOverhang, float wheelbase, float width) {
        super();
        this.environmentFileName = environmentFileName;
        this.vehicleFileName = vehicleFileName;
        this.assetsBasePath = assetsBasePath;
        this.frontOverhang = frontOverhang;
        this.rearOverhang = rearOverhang;
        this.wheelbase = wheelbase;
        this.width = width;
    }
    
    @org.jetbrains.annotations.NotNull
    public final java.lang.String getAssetsBasePath() {
        return assetsBasePath;
    }
    
    @org.jetbrains.annotations.NotNull
    public final GeneratedSceneConfiguration toGenerated() {
        // Arguments are positional, in the order front overhang, rear overhang, wheelbase, width;
        // all four are floats, so a swapped order would compile and silently mix up the
        // dimensions.
        GeneratedVehicleMeasurements measurements = new GeneratedVehicleMeasurements(frontOverhang, rearOverhang, wheelbase, width);
        return new GeneratedSceneConfiguration(environmentFileName, vehicleFileName, assetsBasePath, measurements);
    }
    
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SceneConfiguration)) {
            return false;
        }
        SceneConfiguration that = (SceneConfiguration) other;
        // Strings are compared by content through Objects.equals, so two instances built from
        // equal but distinct strings are equal.
        if (!java.util.Objects.equals(environmentFileName, that.environmentFileName)) {
            return false;
        }
        if (!java.util.Objects.equals(vehicleFileName, that.vehicleFileName)) {
            return false;
        }
        if (!java.util.Objects.equals(assetsBasePath, that.assetsBasePath)) {
            return false;
        }
        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode in hashCode and keeps equal objects hashing alike.
        if (Float.compare(frontOverhang, that.frontOverhang) != 0) {
            return false;
        }
        if (Float.compare(rearOverhang, that.rearOverhang) != 0) {
            return false;
        }
        if (Float.compare(wheelbase, that.wheelbase) != 0) {
            return false;
        }
        return Float.compare(width, that.width) == 0;
    }
    
    @java.lang.Override
    public int hashCode() {
        // Folds the seven fields in declaration order with multiplier 31, for example (a*31 +
        // b)*31 + c for the first three strings; the string fields are dereferenced directly, so
        // this relies on their NotNull contract.
        return (((((environmentFileName.hashCode() * 31 + vehicleFileName.hashCode()) * 31 + assetsBasePath.hashCode()) * 31
                + Float.hashCode(frontOverhang)) * 31 + Float.hashCode(rearOverhang)) * 31 + Float.hashCode(wheelbase)) * 31
                + Float.hashCode(width);
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        // Lists every field in declaration order, which makes logs enough to reconstruct the
        // configuration.
        return "SceneConfiguration(environmentFileName=" + environmentFileName + ", vehicleFileName=" + vehicleFileName
                + ", assetsBasePath=" + assetsBasePath + ", frontOverhang=" + frontOverhang + ", rearOverhang="
                + rearOverhang + ", wheelbase=" + wheelbase + ", width=" + width + ")";
    }
}
