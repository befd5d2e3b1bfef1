package unnamed;

/**
 * Computes a value from its source and context when invoked.
 */
public class ComputationAdapter implements Function0 {
    public final ComputationSource source;
    public final ComputationContext context;

    public ComputationAdapter(ComputationSource source, ComputationContext context) {
        this.source = source;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Recomputes on every invoke; nothing is cached here.
        return ComputationSupport.compute(this.source, this.context);
    }
}
