package unnamed;

/**
 * A value in a unit. Each kind of quantity names its base unit and converts its value to any of
 * its units; two quantities are equal when they hold the same value in the same unit.
 */
public abstract class Quantity {
    private final double value;
    private final MeasureUnit unit;

    public Quantity(double value, MeasureUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public double getValue() {
        return value;
    }

    public MeasureUnit getUnit() {
        return unit;
    }

    public abstract MeasureUnit getBaseUnit();

    public abstract double valueIn(MeasureUnit unit);

    @Override
    public boolean equals(Object other) {
        return other instanceof Quantity && other.getClass() == getClass()
                && ((Quantity) other).value == value && ((Quantity) other).unit == unit;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(value) * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(value=" + value + ", unit=" + unit + ")";
    }
}
