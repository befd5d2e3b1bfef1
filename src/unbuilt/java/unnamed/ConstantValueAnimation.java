/*
 * Keyframe animation with no keyframes whose value comes from its value callback. The callback is
 * fed the fixed constant as both start and end value, plus the current progress. setProgress only
 * stores the progress, and listeners are notified only once a callback is set.
 */
package unnamed;

import java.util.Collections;

public class ConstantValueAnimation extends BaseKeyframeAnimation {
    public final Object constantValue;

    public ConstantValueAnimation(ValueCallback2 callback) {
        // With this constructor the constant is null.
        this(callback, null);
    }

    public ConstantValueAnimation(ValueCallback2 callback, Object value) {
        super(Collections.emptyList());
        setValueCallback(callback);
        this.constantValue = value;
    }

    @Override
    public float getEndProgress() {
        return 1.0f;
    }

    @Override
    public Object getValue() {
        // Start and end frame are passed as 0, and progress fills all three progress arguments.
        return this.valueCallback.getValueInternal(0.0f, 0.0f, this.constantValue, this.constantValue, getProgress(), getProgress(), getProgress());
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        return getValue();
    }

    @Override
    public void notifyListeners() {
        ValueCallback2 callback = this.valueCallback;
        if (callback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
