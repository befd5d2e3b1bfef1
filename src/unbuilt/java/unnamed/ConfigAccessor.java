/*
 * Static shortcut that returns the default Config from Config's companion.
 */
package unnamed;

public abstract class ConfigAccessor {
   public static final Config getDefaultConfig() {
      return Config.Companion.getDefaultConfig();
   }
}
