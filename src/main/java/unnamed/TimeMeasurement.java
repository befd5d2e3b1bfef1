package unnamed;

/** A span of time; days are the only unit the backend gives. */
public final class TimeMeasurement extends Quantity {
    public TimeMeasurement(double value, TimeMeasurementUnit unit) {
        super(value, unit);
    }

    @Override
    public TimeMeasurementUnit getBaseUnit() {
        return TimeMeasurementUnit.DAY;
    }

    @Override
    public double valueIn(MeasureUnit unit) {
        return getValue();
    }
}
