/*
 * Function object that resolves its stored string against each argument, cast to a scope element,
 * through ReflectionHelper.resolve.
 */
package unnamed;

public class StringArgFunction2 implements Function1 {
    public final String message;

    public StringArgFunction2(String message) {
        this.message = message;
    }

    @Override
    public Object invoke(Object obj) {
        return ReflectionHelper.resolve(this.message, (ScopeOwner.Scope.Element) obj);
    }
}
