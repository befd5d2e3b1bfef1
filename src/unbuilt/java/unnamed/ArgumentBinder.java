package unnamed;

/**
 * One-argument function that resolves each ParameterEntry.Value with the two stored strings
 * through ReflectionHelper.resolve. Input of any other type fails the cast.
 */
public class ArgumentBinder implements Function1 {

    public final String firstArg;
    public final String secondArg;

    public ArgumentBinder(String arg1, String arg2) {
        firstArg = arg1;
        secondArg = arg2;
    }

    @Override
    public Object invoke(Object o) {
        return ReflectionHelper.resolve(firstArg, secondArg, (ParameterSource.ParameterEntry.Value) o);
    }
}
