/*
 * Evaluates shape keyframes into one reused DataEntryAxis. Its arrays are sized for the largest
 * non-null b shape among the keyframes, and getValue fills it by interpolating a keyframe's b and
 * c shapes at the given progress.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeEvaluator extends BaseKeyframeAnimation2<DataEntryAxis, DataEntryAxis> {
    public final DataEntryAxis result;

    public ShapeKeyframeEvaluator(List<Keyframe<DataEntryAxis>> keyframes) {
        super(keyframes);
        int largestShapeSize = 0;
        for (int i = 0; i < keyframes.size(); i++) {
            DataEntryAxis shape = keyframes.get(i).b;
            if (shape != null) {
                largestShapeSize = Math.max(largestShapeSize, shape.getSize());
            }
        }
        result = new DataEntryAxis(new float[largestShapeSize], new int[largestShapeSize]);
    }

    @Override
    public DataEntryAxis getValue(Keyframe<DataEntryAxis> keyframe, float keyframeProgress) {
        result.interpolate(keyframe.b, keyframe.c, keyframeProgress);
        // Each call returns the same shared object, which the next call overwrites; callers that
        // keep a value must copy it.
        return result;
    }
}
