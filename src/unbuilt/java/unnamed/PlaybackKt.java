/*
 * Builds per-component specs for playback and small timing helpers. createSeriesOrConstant yields
 * one shared spec when the vector is null, otherwise a list with one spec per vector component
 * that is read back by index; createSeries makes the same call. clampOffset and interpolateFrame
 * adjust a time value before bounding or evaluating it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PlaybackKt {
    public static final ComponentSpecs createSeries(ComponentVector vector, float f, float f2) {
        return createSeriesOrConstant(vector, f, f2);
    }

    public static final long clampOffset(TimedSpec spec, long j) {
        // Subtracts the start offset, then passes 0 and the spec's length as bounds to coerceIn;
        // e.g. start 100 and j 350 give 250 before bounding.
        return MathUtils.coerceIn(j - spec.getStartOffset(), 0L, spec.getLength());
    }

    public static final ComponentSpecs createSeriesOrConstant(final ComponentVector vector, final float f, final float f2) {
        if (vector == null) {
            // Without a vector every index shares one spec
            return new ComponentSpecs() {
                public final ComponentSpec value;

                {
                    // Built once, so every index returns the same instance.
                    this.value = new ComponentSpec(f, f2, 0.0f, 4, null);
                }

                @Override
                public ComponentSpec get(int index) {
                    return this.value;
                }
            };
        }
        Iterable indices = MathUtils.range(0, vector.getSize());
        ArrayList arrayList = new ArrayList(CollectionSizeKt.sizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            // Each spec pairs f and f2 with the vector's component at the current index.
            arrayList.add(new ComponentSpec(f, f2, vector.get(((IntCursor) it).nextInt())));
        }
        return new ComponentSpecs() {
            public final List items;

            {
                this.items = arrayList;
            }

            @Override
            public ComponentSpec get(int index) {
                // Indexes outside the built list throw IndexOutOfBoundsException.
                return (ComponentSpec) this.items.get(index);
            }
        };
    }

    public static final ComponentVector interpolateFrame(VectorEvaluator evaluator, long j, ComponentVector first, ComponentVector second, ComponentVector third) {
        // Scales j by 1,000,000 before evaluation, e.g. 16 becomes 16,000,000.
        return evaluator.evaluate(j * 1000000L, first, second, third);
    }
}
