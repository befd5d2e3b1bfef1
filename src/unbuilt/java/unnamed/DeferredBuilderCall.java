/*
 * Click action that holds a config builder and, when invoked, returns the result of calling build
 * with it.
 */
package unnamed;

public class DeferredBuilderCall implements ClickAction {

    public final ConfigHolder.ConfigBuilder builder;

    public DeferredBuilderCall(ConfigHolder.ConfigBuilder builder) {
        this.builder = builder;
    }

    @Override
    public Object invoke() {
        return ((ConfigHolder.ConfigBuilder) null).build(builder);
    }
}
