/*
 * Holds one store, one cache and one session in static fields, so every caller shares them through
 * INSTANCE. The setters replace values outright, and the getters return null until a value is set.
 */
package unnamed;

public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();
    public static Store store;
    public static Canvas2 cache;
    public static Session session;

    public final Canvas2 getCache() {
        return cache;
    }

    public final Session getSession() {
        return session;
    }

    public final Store getStore() {
        return store;
    }

    public final void setCache(Canvas2 canvas2) {
        cache = canvas2;
    }

    public final void setSession(Session newSession) {
        session = newSession;
    }

    public final void setStore(Store newStore) {
        store = newStore;
    }
}
