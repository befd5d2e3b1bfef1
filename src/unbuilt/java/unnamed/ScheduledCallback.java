/*
 * Runnable that, each time it runs, passes its stored owner and argument to the static
 * CallbackHost.dispatch.
 */
package unnamed;

public final class ScheduledCallback implements Runnable {
    public final CallbackPayload argument;
    public final CallbackHost owner;

    public ScheduledCallback(CallbackHost owner, CallbackPayload argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallbackHost.dispatch(this.owner, this.argument);
    }
}
