/*
 * Represents a speed as a value with one of four units and converts it between them. convertTo
 * first rewrites a per-minute source or target as its per-hour unit, using factor 60 and a
 * recursive call, and then converts between km/h and mph with the factor 1.609344. WhenMappings
 * turns enum ordinals into the small indices that convertTo switches on, and SpeedCompanion builds
 * an instance from a JSON object with value and unit keys.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.json.JSONException;
import org.json.JSONObject;

public final class Speed extends Quantity {

    /**
     * Shared Instantiator that reads a Speed from JSON.
     */
    public static final SpeedCompanion COMPANION = new SpeedCompanion(null);

    @Override // unnamed.Quantity
    public double valueIn(MeasureUnit measureUnit) {
        return convertTo((SpeedUnit) measureUnit);
    }

    @Override // unnamed.Quantity
    public SpeedUnit getBaseUnit() {
        // Always KILOMETERS_PER_HOUR, whatever unit was passed to the constructor.
        return SpeedUnit.KILOMETERS_PER_HOUR;
    }

    public Speed(double d, SpeedUnit unit) {
        super(d, unit);
        Intrinsics.checkNotNullParameter(unit, "unit");
    }

    public double convertTo(SpeedUnit unit) {
        double result;
        Intrinsics.checkNotNullParameter(unit, "target");
        // A same-unit request returns the stored value unscaled, so no rounding enters.
        if (getUnit() == unit) {
            return getValue();
        }
        // Enum constants missing from WhenMappings map to 0 and end in NoWhenBranchMatchedException.
        int fromIndex = WhenMappings.$SwitchMap$unnamed$SpeedUnit[((SpeedUnit) getUnit()).ordinal()];
        // A per-minute unit (3 and 4) goes through its per-hour unit: 1 km/min is 60 km/h.
        if (fromIndex > 2) {
            // For example, 2 miles/min becomes 120 mph, then 193.12128 km/h if that is the target.
            return new Speed(getValue() * 60.0d, fromIndex == 3 ? SpeedUnit.KILOMETERS_PER_HOUR : SpeedUnit.MILES_PER_HOUR).convertTo(unit);
        }
        // Only per-hour sources reach this point. For example, 120 km/h to km/min converts to km/h
        // unchanged and divides by 60, giving 2.
        if (WhenMappings.$SwitchMap$unnamed$SpeedUnit[unit.ordinal()] > 2) {
            return convertTo(unit == SpeedUnit.KILOMETERS_PER_MINUTE ? SpeedUnit.KILOMETERS_PER_HOUR : SpeedUnit.MILES_PER_HOUR) / 60.0d;
        }
        // Both units are now per-hour, so only the factor 1.609344 or identity remains.
        if (fromIndex == 1) {
            int toIndex = WhenMappings.$SwitchMap$unnamed$SpeedUnit[unit.ordinal()];
            if (toIndex == 1) {
                result = getValue();
            } else if (toIndex == 2) {
                // For example, 160.9344 km/h becomes 100 mph.
                result = getValue() / 1.609344d;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else if (fromIndex == 2) {
            int toIndex = WhenMappings.$SwitchMap$unnamed$SpeedUnit[unit.ordinal()];
            if (toIndex == 1) {
                // For example, 100 mph becomes 160.9344 km/h.
                result = getValue() * 1.609344d;
            } else if (toIndex == 2) {
                result = getValue();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public static final class SpeedCompanion implements Instantiator<Speed> {
        public SpeedCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public SpeedCompanion() {
        }

        /**
         * Looks up the SpeedUnit from the nested JSON through MeasureUnitJson using the SpeedUnit
         * class, then casts the result.
         */
        public static final SpeedUnit fromJson$lambda$0(JSONObject jSONObject) {
            Intrinsics.checkNotNullParameter(jSONObject, "it");
            return (SpeedUnit) MeasureUnitJson.fromJson(Reflection.getOrCreateKotlinClass(SpeedUnit.class), jSONObject);
        }

        @Override // unnamed.Instantiator
        public Speed instantiate(JSONObject jSONObject) throws JSONException {
            Intrinsics.checkNotNullParameter(jSONObject, "jsonObject");
            // The value and the unit are read separately, and the unit goes through
            // fromJson$lambda$0.
            double d = JsonUtils.getDouble(jSONObject, "value");
            SpeedUnit unit = JsonUtils.getInstanceWith(jSONObject, "unit", new String[0],
                    given -> fromJson$lambda$0((JSONObject) given));
            return new Speed(d, unit);
        }
    }

    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$unnamed$SpeedUnit;

        static {
            // Maps ordinals to 1 for km/h, 2 for mph, 3 for km/min and 4 for miles/min. A constant missing
            // at run time throws NoSuchFieldError, which is swallowed, so that slot stays 0.
            int[] mapping = new int[SpeedUnit.values().length];
            try {
                mapping[SpeedUnit.KILOMETERS_PER_HOUR.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[SpeedUnit.MILES_PER_HOUR.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[SpeedUnit.KILOMETERS_PER_MINUTE.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[SpeedUnit.MILES_PER_MINUTE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$unnamed$SpeedUnit = mapping;
        }
    }
}
