/*
 * Immutable auto-zoom tuning values. They cover how many recent frames to check and how many must
 * contain the predicted area, an IoU value, maximum coverage, optional confidence-score bounds,
 * zoom and reset intervals in milliseconds, and optional zoom-in and zoom-out thresholds. The
 * constructor fixes every value, and each one is read through a getter overriding
 * AutoZoomOptionsBase. Equality, hashing and text each cover all twelve values.
 */
package unnamed;

public final class AutoZoomOptions extends AutoZoomOptionsBase {
    public final int recentFramesToCheck;
    public final int recentFramesContainingPredictedArea;
    public final float recentFramesIou;
    public final float maxCoverage;
    public final boolean useConfidenceScore;
    public final float lowerConfidenceScore;
    public final float higherConfidenceScore;
    /**
     * Held in milliseconds; hashCode uses only the low 32 bits of this value and of the reset
     * interval.
     */
    public final long zoomIntervalInMillis;
    public final long resetIntervalInMillis;
    public final boolean enableZoomThreshold;
    public final float zoomInThreshold;
    public final float zoomOutThreshold;

    @Override
    public final float getHigherConfidenceScore() {
        return higherConfidenceScore;
    }

    @Override
    public final float getLowerConfidenceScore() {
        return lowerConfidenceScore;
    }

    @Override
    public final float getMaxCoverage() {
        return maxCoverage;
    }

    @Override
    public final float getRecentFramesIou() {
        return recentFramesIou;
    }

    @Override
    public final float getZoomInThreshold() {
        return zoomInThreshold;
    }

    @Override
    public final float getZoomOutThreshold() {
        return zoomOutThreshold;
    }

    @Override
    public final int getRecentFramesContainingPredictedArea() {
        return recentFramesContainingPredictedArea;
    }

    @Override
    public final int getRecentFramesToCheck() {
        return recentFramesToCheck;
    }

    @Override
    public final long getResetIntervalInMillis() {
        return resetIntervalInMillis;
    }

    @Override
    public final long getZoomIntervalInMillis() {
        return zoomIntervalInMillis;
    }

    @Override
    public final boolean isEnableZoomThreshold() {
        return enableZoomThreshold;
    }

    @Override
    public final boolean isUseConfidenceScore() {
        return useConfidenceScore;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AutoZoomOptionsBase and reads it through its getters, so another subclass
        // holding the same twelve values compares equal. Floats are compared by their bit
        // patterns, so NaN equals NaN but 0.0 differs from -0.0.
        if (o instanceof AutoZoomOptionsBase) {
            AutoZoomOptionsBase other = (AutoZoomOptionsBase) o;
            if (recentFramesToCheck == other.getRecentFramesToCheck()
                    && recentFramesContainingPredictedArea == other.getRecentFramesContainingPredictedArea()
                    && Float.floatToIntBits(recentFramesIou) == Float.floatToIntBits(other.getRecentFramesIou())
                    && Float.floatToIntBits(maxCoverage) == Float.floatToIntBits(other.getMaxCoverage())
                    && useConfidenceScore == other.isUseConfidenceScore()
                    && Float.floatToIntBits(lowerConfidenceScore) == Float.floatToIntBits(other.getLowerConfidenceScore())
                    && Float.floatToIntBits(higherConfidenceScore) == Float.floatToIntBits(other.getHigherConfidenceScore())
                    && zoomIntervalInMillis == other.getZoomIntervalInMillis()
                    && resetIntervalInMillis == other.getResetIntervalInMillis()
                    && enableZoomThreshold == other.isEnableZoomThreshold()
                    && Float.floatToIntBits(zoomInThreshold) == Float.floatToIntBits(other.getZoomInThreshold())
                    && Float.floatToIntBits(zoomOutThreshold) == Float.floatToIntBits(other.getZoomOutThreshold())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from recentFramesToCheck XOR 1000003, then for each later field multiplies by
        // 1000003 and XORs that field in. Booleans map to 1231 or 1237, and floats use their bit
        // patterns just as equals does. Longs are cast to int, so intervals that differ only above
        // bit 31 hash alike, which still agrees with equals.
        return (((((((((((recentFramesToCheck ^ 1000003) * 1000003 ^ recentFramesContainingPredictedArea) * 1000003
                ^ Float.floatToIntBits(recentFramesIou)) * 1000003 ^ Float.floatToIntBits(maxCoverage)) * 1000003
                ^ (useConfidenceScore ? 1231 : 1237)) * 1000003 ^ Float.floatToIntBits(lowerConfidenceScore)) * 1000003
                ^ Float.floatToIntBits(higherConfidenceScore)) * 1000003 ^ (int) zoomIntervalInMillis) * 1000003
                ^ (int) resetIntervalInMillis) * 1000003 ^ (enableZoomThreshold ? 1231 : 1237)) * 1000003
                ^ Float.floatToIntBits(zoomInThreshold)) * 1000003 ^ Float.floatToIntBits(zoomOutThreshold);
    }

    @Override
    public final String toString() {
        return "AutoZoomOptions{recentFramesToCheck=" + recentFramesToCheck + ", recentFramesContainingPredictedArea="
                + recentFramesContainingPredictedArea + ", recentFramesIou=" + recentFramesIou + ", maxCoverage="
                + maxCoverage + ", useConfidenceScore=" + useConfidenceScore + ", lowerConfidenceScore="
                + lowerConfidenceScore + ", higherConfidenceScore=" + higherConfidenceScore
                + ", zoomIntervalInMillis=" + zoomIntervalInMillis + ", resetIntervalInMillis=" + resetIntervalInMillis
                + ", enableZoomThreshold=" + enableZoomThreshold + ", zoomInThreshold=" + zoomInThreshold
                + ", zoomOutThreshold=" + zoomOutThreshold + "}";
    }

    /**
     * Arguments follow field declaration order, and the marker is never read.
     */
    public AutoZoomOptions(int i, int i2, float f, float f2, boolean z, float f3, float f4, long j, long j2, boolean z2, float f5, float f6, AutoZoomOptionsMarker marker) {
        this.recentFramesToCheck = i;
        this.recentFramesContainingPredictedArea = i2;
        this.recentFramesIou = f;
        this.maxCoverage = f2;
        this.useConfidenceScore = z;
        this.lowerConfidenceScore = f3;
        this.higherConfidenceScore = f4;
        this.zoomIntervalInMillis = j;
        this.resetIntervalInMillis = j2;
        this.enableZoomThreshold = z2;
        this.zoomInThreshold = f5;
        this.zoomOutThreshold = f6;
    }
}
