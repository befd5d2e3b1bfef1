/*
 * Collects objects through chained add calls; build sets frozen and wraps the items array and
 * count in an ImmutableList3.
 */
package unnamed;

public final class ResultBuilder extends ArrayBuilderBase {
    public ResultBuilder() {
        super(4);
    }

    public final ResultBuilder add(Object obj) {
        super.append(obj);
        return this;
    }

    public final ImmutableList3 build() {
        this.frozen = true;
        return ImmutableList3.fromArray(this.items, this.count);
    }
}
