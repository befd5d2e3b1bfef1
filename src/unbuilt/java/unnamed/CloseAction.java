/*
 * Wraps a CloseHandler as a no-argument function; invoking it returns CloseHandler.handleClose
 * applied to that handler.
 */
package unnamed;

public class CloseAction implements Function0 {
    public final CloseHandler handler;

    public CloseAction(CloseHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        return CloseHandler.handleClose(this.handler);
    }
}
