/*
 * Function object that matches each given parameter entry item against its stored string through
 * ReflectionHelper.matchEntry.
 */
package unnamed;

public class StringArgFunction implements Function1 {
    public final String argument;

    public StringArgFunction(String str) {
        this.argument = str;
    }

    @Override
    public Object invoke(Object obj) {
        return ReflectionHelper.matchEntry(this.argument, (ParameterSource.ParameterEntry.Item) obj);
    }
}
