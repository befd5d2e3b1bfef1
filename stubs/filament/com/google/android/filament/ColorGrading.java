// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

/** A view's colour grading: its quality and tone mapper. */
public class ColorGrading {
    public enum QualityLevel { LOW, MEDIUM, HIGH, ULTRA }

    public final QualityLevel quality;
    public final ToneMapper toneMapper;

    ColorGrading(QualityLevel quality, ToneMapper toneMapper) {
        this.quality = quality;
        this.toneMapper = toneMapper;
    }

    public static class Builder {
        private QualityLevel quality = QualityLevel.MEDIUM;
        private ToneMapper toneMapper = new ToneMapper.Linear();

        public Builder quality(QualityLevel quality) {
            this.quality = quality;
            return this;
        }

        public Builder toneMapper(ToneMapper toneMapper) {
            this.toneMapper = toneMapper;
            return this;
        }

        public ColorGrading build(Engine engine) {
            return new ColorGrading(quality, toneMapper);
        }
    }
}
