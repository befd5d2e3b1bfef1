/*
 * Holds a descriptor and options, and on invoke hands both to resolve and returns whatever that
 * call produces.
 */
package unnamed;

public class LazyInvocation implements ClickAction {
    public final ConfigHolder.Item descriptor;
    public final ConfigHolder options;

    public LazyInvocation(ConfigHolder.Item descriptor, ConfigHolder options) {
        this.descriptor = descriptor;
        this.options = options;
    }

    @Override
    public Object invoke() {
        return ((ConfigHolder.Item) null).resolve(this.descriptor, this.options);
    }
}
