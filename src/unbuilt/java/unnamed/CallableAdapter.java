/*
 * Adapts a DataSource.Reader to ClickAction: each invoke returns DataSource.Reader.read applied to
 * the stored reader.
 */
package unnamed;

public class CallableAdapter implements ClickAction {
    public final DataSource.Reader target;

    public CallableAdapter(DataSource.Reader reader) {
        this.target = reader;
    }

    @Override
    public Object invoke() {
        return DataSource.Reader.read(this.target);
    }
}
