/*
 * Adapts repository-bound row mapping into a one-argument function, casting its input to Row.
 */
package unnamed;

public class DataRowMapper implements Function1 {
    public final Repository repository;

    public DataRowMapper(Repository repository) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Object value) {
        return RowMapping.map(this.repository, (Row) value);
    }
}
