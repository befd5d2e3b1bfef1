/*
 * Immutable value holding optional fade, slide, size-change and scale transitions, a hold flag and
 * a map of effects. equals, hashCode and toString all cover the same six fields, so instances with
 * equal fields compare equal and hash alike.
 */
package unnamed;

import java.util.Map;

public final class TransitionData {
    public final FadeTransition fade;
    public final SlideTransition slide;
    public final ChangeSize changeSize;
    public final ScaleTransition scale;
    public final boolean hold;
    public final Map effectsMap;

    /**
     * Each set bit of defaultsMask replaces one argument with its default: 1 fade, 2 slide, 4
     * changeSize and 8 scale become null, 16 makes hold false, and 32 gives an empty map. For
     * example, mask 33 nulls fade and empties the map but keeps the other four arguments.
     */
    public TransitionData(FadeTransition fadeTransition, SlideTransition slideTransition, ChangeSize changeSize, ScaleTransition scaleTransition, boolean hold, Map map, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? null : fadeTransition, (defaultsMask & 2) != 0 ? null : slideTransition, (defaultsMask & 4) != 0 ? null : changeSize, (defaultsMask & 8) != 0 ? null : scaleTransition, (defaultsMask & 16) != 0 ? false : hold, (defaultsMask & 32) != 0 ? MapFactory.emptyMap() : map);
    }

    public TransitionData(FadeTransition fadeTransition, SlideTransition slideTransition, ChangeSize changeSize, ScaleTransition scaleTransition, boolean hold, Map map) {
        this.fade = fadeTransition;
        this.slide = slideTransition;
        this.changeSize = changeSize;
        this.scale = scaleTransition;
        this.hold = hold;
        // The map is stored as given; this constructor makes no copy.
        this.effectsMap = map;
    }

    public final ChangeSize getChangeSize() {
        return this.changeSize;
    }

    public final Map getEffectsMap() {
        return this.effectsMap;
    }

    public final FadeTransition getFade() {
        return this.fade;
    }

    public final boolean getHold() {
        return this.hold;
    }

    public final ScaleTransition getScale() {
        return this.scale;
    }

    public final SlideTransition getSlide() {
        return this.slide;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransitionData)) {
            return false;
        }
        TransitionData transitionData = (TransitionData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a transition missing on both sides
        // matches.
        if (!Intrinsics.areEqual(this.fade, transitionData.fade)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slide, transitionData.slide)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.changeSize, transitionData.changeSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scale, transitionData.scale)) {
            return false;
        }
        if (this.hold != transitionData.hold) {
            return false;
        }
        return Intrinsics.areEqual(this.effectsMap, transitionData.effectsMap);
    }

    @Override
    public int hashCode() {
        FadeTransition fadeTransition = this.fade;
        int scaleHash = 0;
        // Folds the fields with the multiplier 31, using 0 for a null field; for example, all
        // transitions null, hold false and an empty map give 1237 * 31 + 0 = 38347, since
        // Boolean.hashCode(false) is 1237.
        int hashCode = (fadeTransition == null ? 0 : fadeTransition.hashCode()) * 31;
        SlideTransition slideTransition = this.slide;
        int hashCode2 = (hashCode + (slideTransition == null ? 0 : slideTransition.hashCode())) * 31;
        ChangeSize changeSize = this.changeSize;
        int hashCode3 = (hashCode2 + (changeSize == null ? 0 : changeSize.hashCode())) * 31;
        ScaleTransition scaleTransition = this.scale;
        if (scaleTransition != null) {
            scaleHash = scaleTransition.hashCode();
        }
        // effectsMap is used here without a null check, so it must be non-null for hashCode to
        // work.
        return ((((hashCode3 + scaleHash) * 31) + Boolean.hashCode(this.hold)) * 31) + this.effectsMap.hashCode();
    }

    @Override
    public String toString() {
        return "TransitionData(fade=" + this.fade + ", slide=" + this.slide + ", changeSize=" + this.changeSize + ", scale=" + this.scale + ", hold=" + this.hold + ", effectsMap=" + this.effectsMap + ')';
    }
}
