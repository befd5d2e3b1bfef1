/*
 * Aligns each keyframe in place before passing the list to the superclass, then builds a
 * ShapeKeyframeEvaluator over the stored values. Alignment gives the start and end of a keyframe
 * one shared, sorted set of positions.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ReducedEntryProvider extends ValueList2 {
    public ReducedEntryProvider(List list) {
        super(alignEntries(list));
    }

    @Override
    public BaseKeyframeAnimation createProvider() {
        return new ShapeKeyframeEvaluator(this.values);
    }

    // Gives start and end value the same positions when their position counts differ.
    public static Keyframe alignEntryAxes(Keyframe keyframe) {
        DataEntryAxis dataEntryAxis = (DataEntryAxis) keyframe.startValueRaw;
        DataEntryAxis dataEntryAxis2 = (DataEntryAxis) keyframe.endValueRaw;
        // The keyframe is kept unchanged when either end is null or when both ends have the same
        // count, even if their positions differ.
        if (dataEntryAxis != null && dataEntryAxis2 != null && dataEntryAxis.getValues().length != dataEntryAxis2.getValues().length) {
            float[] mergeSortedUnique = mergeSortedUnique(dataEntryAxis.getValues(), dataEntryAxis2.getValues());
            keyframe = keyframe.create(dataEntryAxis.withValues(mergeSortedUnique), dataEntryAxis2.withValues(mergeSortedUnique));
        }
        return keyframe;
    }

    public static List alignEntries(List list) {
        for (int i = 0; i < list.size(); i++) {
            // The list is changed in place, so it must support set, and the same list object is
            // returned.
            list.set(i, alignEntryAxes((Keyframe) list.get(i)));
        }
        return list;
    }

    // Merges both arrays into one sorted array without repeated values.
    public static float[] mergeSortedUnique(float[] values1, float[] values2) {
        int length = values1.length + values2.length;
        float[] copy = new float[length];
        System.arraycopy(values1, 0, copy, 0, values1.length);
        System.arraycopy(values2, 0, copy, values1.length, values2.length);
        Arrays.sort(copy);
        // NaN is not equal to any float, so the first element is always kept. Example: [0, 0.5]
        // and [0.5, 1, 1] sort to [0, 0.5, 0.5, 1, 1] and reduce to [0, 0.5, 1].
        float compare = Float.NaN;
        int count = 0;
        for (int index = 0; index < length; index++) {
            float num = copy[index];
            if (num != compare) {
                copy[count] = num;
                count++;
                compare = copy[index];
            }
        }
        return Arrays.copyOfRange(copy, 0, count);
    }
}
