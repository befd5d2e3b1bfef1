/*
 * Wraps a DataSource so that invoking it returns DataSource.compute applied to that stored target.
 */
package unnamed;

public class TargetTask implements Function0 {
    public final DataSource target;

    public TargetTask(DataSource target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        return DataSource.compute(this.target);
    }
}
