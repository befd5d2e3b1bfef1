/*
 * Passes the service given at construction to ServiceHost.createResult on each invoke and returns
 * that result.
 */
package unnamed;

public class ServiceResultCallback implements Cd0 {
  public final ServiceHost Service;

  public ServiceResultCallback(ServiceHost service) {
    Service = service;
  }

  @Override
  public Object invoke() {
    return ServiceHost.createResult(Service);
  }
}
