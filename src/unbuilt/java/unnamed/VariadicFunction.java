/*
 * A single interface that extends many function and marker supertypes, including Function1 and
 * Function2, so one object fits wherever any of them is expected. Its DefaultImpls class holds
 * static call helpers for 0 to 6 and 8 arguments. Each helper forwards its arguments unchanged and
 * in order to the matching call on the instance passed first, and returns that call's result.
 */
package unnamed;

public interface VariadicFunction extends Cd0, Function1, Dd0, FunctionMarker, Gd0, EventSink, Id0, Jd0, DerivedMarker, QualityAware, Md0, Nd0, Function2, Pd0, Qd0, Rd0, Ud0, Vd0, Wd0, Xd0, Yd0, Zd0, ae0, CallableMember {
    /**
     * Every helper is a plain pass-through. The result and any exception come straight from the
     * instance's call, and nothing is checked or converted on the way.
     */
    public abstract class DefaultImpls {
        public static Object call(VariadicFunction variadicFunction) {
            return variadicFunction.call();
        }

        public static Object call(VariadicFunction variadicFunction, Object obj) {
            return variadicFunction.call(obj);
        }

        public static Object call(VariadicFunction variadicFunction, Object obj, Object obj2) {
            return variadicFunction.call(obj, obj2);
        }

        public static Object call(VariadicFunction variadicFunction, Object obj, Object obj2, Object obj3) {
            return variadicFunction.call(obj, obj2, obj3);
        }

        public static Object call(VariadicFunction variadicFunction, Object obj, Object obj2, Object obj3, Object obj4) {
            return variadicFunction.call(obj, obj2, obj3, obj4);
        }

        public static Object call(VariadicFunction variadicFunction, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
            return variadicFunction.call(obj, obj2, obj3, obj4, obj5);
        }

        public static Object call(VariadicFunction variadicFunction, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
            return variadicFunction.call(obj, obj2, obj3, obj4, obj5, obj6);
        }

        public static Object call(VariadicFunction variadicFunction, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
            return variadicFunction.call(obj, obj2, obj3, obj4, obj5, obj6, obj7, obj8);
        }
    }
}
