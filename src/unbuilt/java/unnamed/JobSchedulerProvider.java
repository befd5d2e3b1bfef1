/*
 * A BaseJob that also implements Scope2, constructed with the default instance of
 * JobSchedulerOptions.
 */
package unnamed;

public final class JobSchedulerProvider extends BaseJob implements Scope2 {
   public JobSchedulerProvider(BuilderAccess it) {
      super(JobSchedulerOptions.getDefaultInstance());
   }
}
