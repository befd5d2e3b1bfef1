/*
 * A BaseJob that also implements Scope2, constructed with the default instance of
 * WorkManagerOptions.
 */
package unnamed;

public final class WorkManagerProvider extends BaseJob implements Scope2 {
   public WorkManagerProvider(BuilderAccess it) {
      super(WorkManagerOptions.getDefaultInstance());
   }
}
