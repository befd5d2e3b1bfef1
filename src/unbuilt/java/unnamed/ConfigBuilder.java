/*
 * Abstract builder for a config, with setters for the enabled flag, options and policy that each
 * return a builder; R0 returns this instance.
 */
package unnamed;

public abstract class ConfigBuilder extends OD0 {
    public ConfigBuilder(eO marker) {
        this();
    }

    public ConfigBuilder() {
        super(null);
    }

    @Override
    public final ConfigBuilder R0() {
        return this;
    }

    public abstract ConfigBuilder withEnabled(boolean z);

    public abstract ConfigBuilder withOptions(ConfigOptions configOptions);

    public abstract ConfigBuilder withPolicy(ConfigPolicy configPolicy);
}
