/*
 * Binds a QueryExecutor to its QueryParams so the query can run later as a
 * GuardedExecution.Executable; execute hands both to QueryExecutor.executeQuery and returns its
 * result.
 */
package unnamed;

public final class BoundCallable implements GuardedExecution.Executable {
    public final QueryExecutor query;
    public final QueryParams params;


    public static GuardedExecution.Executable create(QueryExecutor query, QueryParams params) {
        return new BoundCallable(query, params);
    }


    @Override
    public Object execute() {
        return QueryExecutor.executeQuery(this.query, this.params);
    }

    public BoundCallable(QueryExecutor query, QueryParams params) {
        this.query = query;
        this.params = params;
    }
}
