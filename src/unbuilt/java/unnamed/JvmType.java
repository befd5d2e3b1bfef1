/*
 * Models JVM types with three nested subclasses: ObjectType holds an internal name, ArrayType
 * holds an element type, and PrimitiveType holds a PrimitiveKind. The eight primitive types are
 * created once in static fields, and both the static getters and Companion return those same
 * instances, so each getter yields one object per kind. toString hands formatting to
 * JvmTypeFormatter for every subclass.
 */
package unnamed;

public abstract class JvmType {
    /**
     * Companion repeats the static getters as instance methods and reads the static fields at call
     * time.
     */
    public static final Companion Companion = new Companion(null);
    public static final PrimitiveType BOOLEAN = new PrimitiveType(PrimitiveKind.BOOLEAN);
    public static final PrimitiveType CHAR = new PrimitiveType(PrimitiveKind.CHAR);
    public static final PrimitiveType BYTE = new PrimitiveType(PrimitiveKind.BYTE);
    public static final PrimitiveType SHORT = new PrimitiveType(PrimitiveKind.SHORT);
    public static final PrimitiveType INT = new PrimitiveType(PrimitiveKind.INT);
    public static final PrimitiveType FLOAT = new PrimitiveType(PrimitiveKind.FLOAT);
    public static final PrimitiveType LONG = new PrimitiveType(PrimitiveKind.LONG);
    public static final PrimitiveType DOUBLE = new PrimitiveType(PrimitiveKind.DOUBLE);

    /**
     * The marker argument is ignored; subclasses pass null to reach this constructor.
     */
    public JvmType(ConstructorMarker constructorMarker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        public final PrimitiveType getBooleanType() {
            return JvmType.getBooleanType();
        }

        public final PrimitiveType getCharType() {
            return JvmType.getCharType();
        }

        public final PrimitiveType getByteType() {
            return JvmType.getByteType();
        }

        public final PrimitiveType getShortType() {
            return JvmType.getShortType();
        }

        public final PrimitiveType getIntType() {
            return JvmType.getIntType();
        }

        public final PrimitiveType getFloatType() {
            return JvmType.getFloatType();
        }

        public final PrimitiveType getLongType() {
            return JvmType.getLongType();
        }

        public final PrimitiveType getDoubleType() {
            return JvmType.getDoubleType();
        }
    }

    public JvmType() {
    }

    /**
     * Returns the shared instance every time, never a new PrimitiveType.
     */
    public static final PrimitiveType getBooleanType() {
        return BOOLEAN;
    }

    public static final PrimitiveType getByteType() {
        return BYTE;
    }

    public static final PrimitiveType getCharType() {
        return CHAR;
    }

    public static final PrimitiveType getDoubleType() {
        return DOUBLE;
    }

    public static final PrimitiveType getFloatType() {
        return FLOAT;
    }

    public static final PrimitiveType getIntType() {
        return INT;
    }

    public static final PrimitiveType getLongType() {
        return LONG;
    }

    public static final PrimitiveType getShortType() {
        return SHORT;
    }

    @Override
    public String toString() {
        // Subclasses do not override toString, so every type prints through the shared formatter.
        return JvmTypeFormatter.INSTANCE.format(this);
    }

    public static final class ObjectType extends JvmType {
        public final String internalName;

        public ObjectType(String internalName) {
            NullChecks.checkParameter(internalName, "internalName");
            super(null);
            this.internalName = internalName;
        }

        public final String getInternalName() {
            return this.internalName;
        }
    }

    public static final class ArrayType extends JvmType {
        /**
         * May itself be an ArrayType, so a two-dimensional int array nests as
         * ArrayType(ArrayType(INT)).
         */
        public final JvmType elementType;

        public ArrayType(JvmType elementType) {
            NullChecks.checkParameter(elementType, "elementType");
            super(null);
            this.elementType = elementType;
        }

        public final JvmType getElementType() {
            return this.elementType;
        }
    }

    public static final class PrimitiveType extends JvmType {
        public final PrimitiveKind sort;

        /**
         * Unlike the other two subclasses, this constructor does not null-check its argument.
         */
        public PrimitiveType(PrimitiveKind sort) {
            super(null);
            this.sort = sort;
        }

        public final PrimitiveKind getSort() {
            return this.sort;
        }
    }
}
