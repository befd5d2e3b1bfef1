/*
 * Converts plain Java constant values into typed constant-value holders. createValue picks a
 * holder by runtime type: boxed primitives and strings get single-value holders, and primitive
 * arrays are turned into lists and passed to createListValue. createListValue converts each
 * element back through createValue and wraps the results in an ArrayValue typed by the module's
 * primitive array type or, when there is no module, in an AnnotationValue tagged with the element
 * kind. A null value becomes a NullValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotationValueFactory {
    public static final AnnotationValueFactory INSTANCE = new AnnotationValueFactory();

    /**
     * When the mask has bit value 2 set, the module argument is replaced by null; createListValue
     * always passes 2, so list elements are converted without a module.
     */
    public static ValueHolder3 createElement$default(AnnotationValueFactory h, Object obj, Row y, int i, Object obj2) {
        if ((i & 2) != 0) {
            y = null;
        }
        return h.createValue(obj, y);
    }

    /**
     * Wraps an already converted list with an explicit array type; both arguments must be
     * non-null.
     */
    public final AnnotationValue createArrayValue(List value, AuthRequest2 type) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(type, "type");
        return new ArrayValue(value, type);
    }

    public final AnnotationValue createListValue(List list, Row module, PrimitiveKind kind) {
        Iterable elems1 = CollectionJoiner.asIterable(list);
        List<ValueHolder3> destination = new ArrayList();
        for (Object element : elems1) {
            // Elements whose conversion returns null are dropped, so the result can hold fewer
            // items than the input list.
            ValueHolder3 createElement = createElement$default(this, element, null, 2, null);
            if (createElement != null) {
                destination.add(createElement);
            }
        }
        AnnotationValue result;
        // Example: int[] {1, 2} with a module becomes an ArrayValue of two IntValue holders typed
        // as the module's int array type; without a module it becomes an AnnotationValue tagged
        // with PrimitiveKind.INT.
        if (module != null) {
            AuthRequest2 kotlinType = primitiveArrayType(kind, module);
            result = new ArrayValue(destination, kotlinType);
        } else {
            KClassValue kClassValue = new KClassValue(kind);
            result = new AnnotationValue(destination, kClassValue);
        }
        return result;
    }

    public final ValueHolder3 createValue(Object value, Row module) {
        // A value of any unlisted type, such as a List or an Object[], yields null, while a null
        // value yields a NullValue.
        return value instanceof Byte ? new ByteValue(((Number) value).byteValue()) :
                value instanceof Short ? new ShortConstantValue(((Number) value).shortValue()) :
                        value instanceof Integer ? new IntValue(((Number) value).intValue()) :
                                value instanceof Long ? new LongValue(((Number) value).longValue()) :
                                        value instanceof Character ? new CharValue(((Character) value).charValue()) :
                                                value instanceof Float ? new FloatValue(((Number) value).floatValue()) :
                                                        value instanceof Double ? new DoubleValue(((Number) value).doubleValue()) :
                                                                value instanceof Boolean ? new BooleanValue(((Boolean) value).booleanValue()) :
                                                                        value instanceof String ? new StringValue((String) value) :
                                                                                value instanceof byte[] ? createListValue(PrimitiveArrays.toByteList((byte[]) value), module, PrimitiveKind.BYTE) :
                                                                                        value instanceof short[] ? createListValue(PrimitiveArrays.toShortList((short[]) value), module, PrimitiveKind.SHORT) :
                                                                                                value instanceof int[] ? createListValue(PrimitiveArrays.toIntList((int[]) value), module, PrimitiveKind.INT) :
                                                                                                        value instanceof long[] ? createListValue(PrimitiveArrays.toLongList((long[]) value), module, PrimitiveKind.LONG) :
                                                                                                                value instanceof char[] ? createListValue(PrimitiveArrays.toCharList((char[]) value), module, PrimitiveKind.CHAR) :
                                                                                                                        value instanceof float[] ? createListValue(PrimitiveArrays.toFloatList((float[]) value), module, PrimitiveKind.FLOAT) :
                                                                                                                                value instanceof double[] ? createListValue(PrimitiveArrays.toDoubleList((double[]) value), module, PrimitiveKind.DOUBLE) :
                                                                                                                                        value instanceof boolean[] ? createListValue(PrimitiveArrays.toBooleanList((boolean[]) value), module, PrimitiveKind.BOOLEAN) :
                                                                                                                                                value == null ? new NullValue() : null;
    }

    /**
     * Looks up the primitive array type for kind in the module's built-ins; the module must be
     * non-null, and a null lookup result fails the not-null check.
     */
    public static final AuthRequest2 primitiveArrayType(PrimitiveKind kind, Row module) {
        Intrinsics.checkNotNullParameter(module, "");
        SimpleKotlinType kotlinType = module.getBuiltIns().getPrimitiveArrayKotlinType(kind);
        Intrinsics.checkNotNullExpressionValue(kotlinType, "getPrimitiveArrayKotlinType(...)");
        return kotlinType;
    }

    /**
     * Plain alias of primitiveArrayType.
     */
    public static AuthRequest2 toPrimitiveArrayType(PrimitiveKind kind, Row module) {
        return primitiveArrayType(kind, module);
    }
}
