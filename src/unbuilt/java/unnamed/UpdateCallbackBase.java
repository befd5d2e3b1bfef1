/*
 * Base callback in which both overridden hooks ignore their Bundle argument, pass the stored
 * listener to session.a.u, and then log a fixed tag naming the hook. The three collaborators are
 * supplied once at construction.
 */
package unnamed;

import android.os.Bundle;

public abstract class UpdateCallbackBase extends CF2 {
    public final SS2 session;
    public final RO2 logger;
    public final MZ1 listener;

    @Override
    public void p(Bundle activityResult) {
        this.session.a.u(this.listener);
        this.logger.c("onRequestInfo");
    }

    @Override
    public void t(Bundle activityResult) {
        this.session.a.u(this.listener);
        this.logger.c("onCompleteUpdate");
    }

    public UpdateCallbackBase(SS2 session, RO2 logger, MZ1 listener) {
        super();
        this.session = session;
        this.logger = logger;
        this.listener = listener;
    }
}
