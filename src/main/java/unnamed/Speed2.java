/*
 * Speed quantity that converts its stored value between four speed units. valueIn is the Quantity
 * entry point and hands off to convertTo. convertTo switches first on the stored unit and then on
 * the target unit, using 60 minutes per hour and 1.609344 kilometers per mile. The Companion
 * rebuilds a Speed2 from JSON by reading "value" as a double and decoding "unit" through
 * MeasureUnitJson.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.json.JSONException;
import org.json.JSONObject;

public final class Speed2 extends Quantity {
    public static final Companion Companion = new Companion(null);

    public Speed2(double value, SpeedUnit unit) {
        super(value, unit);
    }

    @Override
    public double valueIn(MeasureUnit unitType) {
        // A unit that is not a SpeedUnit fails this cast with ClassCastException.
        return convertTo((SpeedUnit) unitType);
    }

    public double convertTo(SpeedUnit unit) {
        SpeedUnit source = (SpeedUnit) getUnit();
        // When the units match, the stored value is returned untouched, so no floating-point
        // rounding is introduced.
        if (source == unit) {
            return getValue();
        }
        switch (source) {
            case KILOMETERS_PER_MINUTE:
                switch (unit) {
                    case KILOMETERS_PER_HOUR:
                        return getValue() * 60.0d;
                    case MILES_PER_HOUR:
                        return (getValue() * 60.0d) / 1.609344d;
                    case MILES_PER_MINUTE:
                        return getValue() / 1.609344d;
                    case KILOMETERS_PER_MINUTE:
                        return getValue();
                }
                break;
            case MILES_PER_HOUR:
                switch (unit) {
                    case KILOMETERS_PER_HOUR:
                        return getValue() * 1.609344d;
                    case MILES_PER_HOUR:
                        return getValue();
                    case MILES_PER_MINUTE:
                        return getValue() / 60.0d;
                    case KILOMETERS_PER_MINUTE:
                        return (getValue() * 1.609344d) / 60.0d;
                }
                break;
            case MILES_PER_MINUTE:
                switch (unit) {
                    case KILOMETERS_PER_HOUR:
                        return (getValue() * 60.0d) * 1.609344d;
                    case MILES_PER_HOUR:
                        return getValue() * 60.0d;
                    case MILES_PER_MINUTE:
                        return getValue();
                    case KILOMETERS_PER_MINUTE:
                        return getValue() * 1.609344d;
                }
                break;
            case KILOMETERS_PER_HOUR:
                switch (unit) {
                    case KILOMETERS_PER_HOUR:
                        return getValue();
                    case MILES_PER_HOUR:
                        return getValue() / 1.609344d;
                    case MILES_PER_MINUTE:
                        // 96.56064 is 60 * 1.609344, so one division does both the km-to-mile step
                        // and the per-hour-to-per-minute step; for example, 120 km/h gives about
                        // 1.2427 mi/min.
                        return getValue() / 96.56064d;
                    case KILOMETERS_PER_MINUTE:
                        return getValue() / 60.0d;
                }
                break;
        }
        // Reached only when the source or the target is a SpeedUnit constant outside the four
        // handled above.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public SpeedUnit getBaseUnit() {
        // Kilometers per minute is reported as the base unit.
        return SpeedUnit.KILOMETERS_PER_MINUTE;
    }

    public static final class Companion implements Instantiator<Speed2> {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final SpeedUnit unitFromJson(JSONObject it) {
            return (SpeedUnit) MeasureUnitJson.fromJson(Reflection.getOrCreateKotlinClass(SpeedUnit.class), it);
        }

        @Override
        public Speed2 instantiate(JSONObject jsonObject) throws JSONException {
            // The JSON under "unit" is turned into a SpeedUnit by unitFromJson, called through
            // getInstanceWith.
            return new Speed2(JsonUtils.getDouble(jsonObject, "value"), JsonUtils.getInstanceWith(jsonObject, "unit", new String[0], it -> unitFromJson((JSONObject) it)));
        }
    }
}
