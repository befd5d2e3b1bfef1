/*
 * Wraps one Session in a final field set at construction.
 */
package unnamed;

public class SessionHolder {
    public final Session session;

    public SessionHolder(Session session) {
        this.session = session;
    }
}
