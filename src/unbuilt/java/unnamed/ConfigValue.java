/*
 * Abstract value with a name, enabled flag and priority; create returns a builder preset to that
 * name, enabled and priority 1.
 */
package unnamed;

public abstract class ConfigValue {

    public static ConfigValueBuilder create(String name) {
        DefaultConfigValueBuilder builder = new DefaultConfigValueBuilder();
        builder.setName(name);
        builder.setEnabled(true);
        builder.setPriority(1);
        return builder;
    }

    public abstract int getPriority();
    public abstract String getName();

    public abstract boolean isEnabled();

}
