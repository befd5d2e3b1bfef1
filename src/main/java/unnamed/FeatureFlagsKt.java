/*
 * Reports whether the feature is on by returning the remote configuration's enabled flag.
 */
package unnamed;

public abstract class FeatureFlagsKt {
   public static final boolean isFeatureEnabled() {
      return RemoteConfig.isEnabled();
   }
}
