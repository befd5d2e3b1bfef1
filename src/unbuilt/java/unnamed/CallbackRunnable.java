/*
 * Runnable that calls ApiClient.runCallback with the client passed to its constructor each time it
 * runs.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {

    public final ApiClient owner;

    public CallbackRunnable(ApiClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ApiClient.runCallback(this.owner);
    }
}
