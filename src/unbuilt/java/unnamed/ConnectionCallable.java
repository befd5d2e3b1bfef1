/*
 * Stores a ConnectionController.Handler, and invoke passes it as the argument to execute and
 * returns the result.
 */
package unnamed;

public class ConnectionCallable implements Cd0 {
    public final ConnectionController.Handler handler;

    public ConnectionCallable(ConnectionController.Handler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        return ((ConnectionController.Handler) null).execute(handler);
    }
}
