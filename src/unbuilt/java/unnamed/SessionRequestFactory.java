/*
 * Builds a SessionRequest for a thread pool configuration from the configuration itself, the
 * session the transport returns for it, the executor the resolver resolves from it, a time source
 * created from TimeSources.current(), and the shared scheduler.
 */
package unnamed;

public final class SessionRequestFactory {
    public final Memoizer transport;
    public final Resolver resolver;
    public final Scheduler scheduler;

    public SessionRequestFactory(Memoizer transport, Resolver resolver, Scheduler scheduler) {
        this.transport = transport;
        this.resolver = resolver;
        this.scheduler = scheduler;
    }

    public final SessionRequest create(ThreadPoolConfig config) {
        Session session = (Session) this.transport.get(config);
        return new SessionRequest(config, session, this.resolver.resolve(config.getExecutor()), TimeSourceFactory.create(TimeSources.current()), this.scheduler);
    }
}
