/*
 * Float constant whose Kotlin type is the module's built-in Float type.
 */
package unnamed;

public final class FloatValue extends ConstantHolder {
    public FloatValue(float f) {
        super(Float.valueOf(f));
    }

    @Override
    public SimpleKotlinType getType(Row row) {
        Intrinsics.checkNotNullParameter(row, "module");
        SimpleKotlinType floatType = row.getBuiltIns().getFloatType();
        Intrinsics.checkNotNullExpressionValue(floatType, "getFloatType(...)");
        return floatType;
    }

    @Override
    public String toString() {
        // Renders as Kotlin source text; for example 1.5f gives "1.5.toFloat()".
        return ((Number) getValue()).floatValue() + ".toFloat()";
    }
}
