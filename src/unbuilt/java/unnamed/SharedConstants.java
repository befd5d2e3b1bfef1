/*
 * Holds shared defaults read once at class load from the stroke cap, stroke join, blend mode,
 * packed colour and fill type companions, exposed through static getters. It also provides two
 * helpers: a colour comparison over red, green and blue, and a test for a null or default-mode
 * filter.
 */
package unnamed;

import java.util.List;

public abstract class SharedConstants {
    public static final List emptyList = CollectionUtilsKt.emptyList();
    public static final int defaultTypeId = StrokeCap.Companion.getDefault();
    public static final int defaultStatusId = StrokeJoin.Companion.getDefault();
    public static final int defaultModeId = ColorBlendMode.Companion.getDefaultMode();
    public static final long defaultSizeValue = PackedColor.Companion.getDefault();
    public static final int defaultLevelId = FillType.Companion.getDefault();

    public static final int getDefaultStatusId() {
        return defaultStatusId;
    }

    public static final int getDefaultTypeId() {
        return defaultTypeId;
    }

    // Compares the three colour channels of two packed colours
    public static final boolean isSameValue(long l1, long l2) {
        // Components other than red, green and blue are not compared, so two colours that differ
        // only in those components count as the same.
        return PackedColor.getRed(l1) == PackedColor.getRed(l2) && PackedColor.getGreen(l1) == PackedColor.getGreen(l2) && PackedColor.getBlue(l1) == PackedColor.getBlue(l2);
    }

    public static final int getDefaultLevelId() {
        return defaultLevelId;
    }

    public static final List getEmptyList() {
        return emptyList;
    }

    /**
     * Returns true for null and for a BlendModeFilter whose mode is the default or the alternate
     * mode; any other filter, including a BlendModeFilter with another mode, returns false.
     */
    public static final boolean isEmptyOrUnset(ColorFilterValue qb) {
        if (qb instanceof BlendModeFilter) {
            return ColorBlendMode.sameMode(((BlendModeFilter) qb).getBlendMode(), ColorBlendMode.Companion.getDefaultMode()) || ColorBlendMode.sameMode(((BlendModeFilter) qb).getBlendMode(), ColorBlendMode.Companion.getAlternateMode());
        }
        else if (qb == null) {
            return true;
        } else {
            return false;
        }
    }
}
