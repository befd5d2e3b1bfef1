package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class Speed extends Quantity {

    public static final SpeedCompanion COMPANION = new SpeedCompanion(null);

    @Override // unnamed.Quantity
    public double convertValue(MeasureUnit measureUnit) {
        return convertTo((SpeedUnit) measureUnit);
    }

    @Override // unnamed.Quantity
    public SpeedUnit getUnit() {
        // Always KM_PER_H, whatever unit was passed to the constructor.
        return SpeedUnit.KM_PER_H;
    }

    public Speed(double d, SpeedUnit unit) {
        super(d, unit);
        Intrinsics.h(unit, "unit");
    }

    public double convertTo(SpeedUnit unit) {
        double result;
        Intrinsics.h(unit, "target");
        // Same unit returns the stored value untouched, with no rounding from a round trip.
        if (getStoredUnit() == unit) {
            return getStoredValue();
        }
        // Enum constants missing from WhenMappings map to 0 and end in IllegalStateError.
        int fromIndex = WhenMappings.$SwitchMap$unnamed$SpeedUnit[((SpeedUnit) getStoredUnit()).ordinal()];
        if (fromIndex == 1) {
            int toIndex = WhenMappings.$SwitchMap$unnamed$SpeedUnit[unit.ordinal()];
            if (toIndex == 1) {
                result = getStoredValue();
            } else if (toIndex == 2) {
                // 1.609344 km per mile, so 100 km/h gives about 62.137 mph.
                result = getStoredValue() / 1.609344d;
            } else {
                throw new IllegalStateError();
            }
        } else if (fromIndex == 2) {
            int toIndex = WhenMappings.$SwitchMap$unnamed$SpeedUnit[unit.ordinal()];
            if (toIndex == 1) {
                // For example, 60 mph gives 96.56064 km/h.
                result = getStoredValue() * 1.609344d;
            } else if (toIndex == 2) {
                result = getStoredValue();
            } else {
                throw new IllegalStateError();
            }
        } else {
            throw new IllegalStateError();
        }
        return result;
    }

    public static final class SpeedCompanion implements Instantiator {
        /**
         * Delegates to the no-arg constructor; the marker is unused.
         */
        public SpeedCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public SpeedCompanion() {
        }

        public static final SpeedUnit fromJson$lambda$0(JSONObject jSONObject) {
            Intrinsics.h(jSONObject, "it");
            return (SpeedUnit) UnitParser.parse(ClassNameUtils.getClassInfo(SpeedUnit.class), jSONObject);
        }

        @Override // unnamed.Instantiator
        public Speed instantiate(JSONObject jSONObject) throws JSONException {
            Intrinsics.h(jSONObject, "jsonObject");
            // value is read as a double, and unit is parsed from the nested object by UnitParser.
            double d = JsonUtils.getDouble(jSONObject, "value");
            SpeedUnit unit = (SpeedUnit) JsonUtils.getInstanceWith(jSONObject, "unit", new String[0],
                    given -> fromJson$lambda$0((JSONObject) given));
            return new Speed(d, unit);
        }
    }

    public abstract static class WhenMappings {
        public static final int[] $SwitchMap$unnamed$SpeedUnit;

        static {
            // Maps ordinals to 1 for km/h and 2 for mph. A constant missing at run time throws
            // NoSuchFieldError, which is swallowed, so that slot stays 0.
            int[] mapping = new int[SpeedUnit.values().length];
            try {
                mapping[SpeedUnit.KM_PER_H.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[SpeedUnit.MI_PER_H.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$unnamed$SpeedUnit = mapping;
        }
    }
}
