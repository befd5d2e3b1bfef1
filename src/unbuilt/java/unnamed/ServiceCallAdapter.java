/*
 * Adapts a service request and a completable task to a two-argument consumer, running the
 * request's service with a callback that links the client to the task.
 */
package unnamed;

public final class ServiceCallAdapter implements Consumer2 {
    public final ServiceClient client;
    public final ServiceOptions options;

    public ServiceCallAdapter(ServiceClient client, ServiceOptions options) {
        this.client = client;
        this.options = options;
    }

    @Override
    public final void accept(Object request, Object completer) {
        // Both casts fail with ClassCastException unless the arguments are a ServiceRequest and a
        // CompletableTask.
        ServiceRequest serviceRequest = (ServiceRequest) request;
        CompletableTask task = (CompletableTask) completer;
        ServiceCallback callback = new ServiceCallback(client, task);
        ((ServiceStub) serviceRequest.getService())
                .execute(callback, options, null);
    }
}
