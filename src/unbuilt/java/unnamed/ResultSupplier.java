/*
 * Adapts a DataSource.Loader to Cd0: each invoke runs DataSource.Loader.computeResult on the same
 * delegate again.
 */
package unnamed;

public class ResultSupplier implements Cd0 {
    public final DataSource.Loader delegate;

    public ResultSupplier(DataSource.Loader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke() {
        return DataSource.Loader.computeResult(this.delegate);
    }
}
