/*
 * Describes a reflective callable: its member, parameter types, return type, and a call method
 * that may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface Caller {

    abstract class DefaultImpls {
        /**
         * Throws IllegalArgumentException when the number of args differs from
         * Callers.getArity(caller); for example, arity 2 with 3 args fails and reports both
         * counts.
         */
        public static void checkArguments(Caller caller, Object[] args) {
            ParamChecks.checkNotNullParameter(args, "args");
            if (!(Callers.getArity(caller) != args.length)) {
                return;
            }
            throw new IllegalArgumentException("Callable expects " + Callers.getArity(caller) + " arguments, but " + args.length + " were provided.");
        }
    }

    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Member getMember();

    List getParameterTypes();

    Type getReturnType();
}
