/*
 * Represents a power quantity in watts or kilowatts, with watt as the base unit. valueIn casts the
 * requested unit to PowerUnit and delegates to convertTo, so a unit of another kind fails with
 * ClassCastException. The nested Factory builds a Power from JSON, reading a double under "value"
 * and a nested "unit" object that MeasureUnitJson resolves to a PowerUnit.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;
import org.json.JSONException;
import org.json.JSONObject;

public final class Power extends Quantity {

	public static final String PROPERTY_VALUE = "value";
	public static final String PROPERTY_UNIT = "unit";

	public static final Factory FACTORY = new Factory(null);

	public Power(double value, PowerUnit unit) {
		super(value, unit);
	}

	@Override
	public double valueIn(MeasureUnit unit) {
		return convertTo((PowerUnit) unit);
	}

	@Override
	public PowerUnit getBaseUnit() {
		return PowerUnit.WATT;
	}

	/**
	 * The same unit returns the value unchanged. Only watt and kilowatt convert, e.g. 2500 W gives
	 * 2.5 kW. Any other unit on either side throws NoWhenBranchMatchedException.
	 */
	public double convertTo(PowerUnit target) {
		PowerUnit unit = (PowerUnit) getUnit();
		return unit == target ? getValue() :
				switch (unit) {
					case WATT -> switch (target) {
						case KILOWATT -> getValue() / 1000.0;
						case WATT -> getValue();
						default -> throw new NoWhenBranchMatchedException();
					};
					case KILOWATT -> switch (target) {
						case KILOWATT -> getValue();
						case WATT -> getValue() * 1000.0;
						default -> throw new NoWhenBranchMatchedException();
					};
					default -> throw new NoWhenBranchMatchedException();
				};
	}

	public static final class Factory implements Instantiator<Power> {

		/**
		 * Takes an ignored marker argument and delegates to the no-argument constructor; FACTORY
		 * is created through this constructor with null.
		 */
		public Factory(DefaultConstructorMarker marker) {
			this();
		}

		public Factory() {
		}

		@Override
		public Power instantiate(JSONObject jsonObject) throws JSONException {
			// The unit is read as a nested JSON object and turned into a PowerUnit by unitFromJson
			// before the Power is built.
			return new Power(JsonUtils.getDouble(jsonObject, PROPERTY_VALUE),
					JsonUtils.getInstanceWith(jsonObject, PROPERTY_UNIT, (String[]) new String[0],
							(unitJson) -> unitFromJson((JSONObject) unitJson)));
		}

		public static final PowerUnit unitFromJson(JSONObject json) {
			return (PowerUnit) MeasureUnitJson.fromJson(Reflection.getOrCreateKotlinClass(PowerUnit.class), json);
		}
	}

}
