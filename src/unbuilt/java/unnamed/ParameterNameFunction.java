/*
 * Function that holds a parameter name. Each call resolves that name against the given parameter
 * entry item through ReflectionHelper.
 */
package unnamed;

public class ParameterNameFunction implements Function1 {
    public final String name;

    public ParameterNameFunction(String str) {
        this.name = str;
    }



    @Override
    public Object invoke(Object obj) {
        return ReflectionHelper.resolveParameter(this.name, (ParameterSource.ParameterEntry.Item) obj);
    }
}
