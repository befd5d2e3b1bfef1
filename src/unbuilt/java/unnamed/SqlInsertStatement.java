package unnamed;

/**
 * Binds an argument to a shared statement, executes it and returns the number of affected rows.
 */
public abstract class SqlInsertStatement extends SharedStatement {
    public abstract void bindArguments(final SqlStatement stmt, Object arg1);

    public SqlInsertStatement(DatabaseContext database) {
        super(database);
    }

    public final int executeInsert(Object arg1) {
        final SqlStatement statement = acquire();
        try {
            bindArguments(statement, arg1);
            return statement.executeUpdateDelete();
        } finally {
            // Released in finally so the shared statement is returned even when binding or
            // executing throws.
            release(statement);
        }
    }
}
