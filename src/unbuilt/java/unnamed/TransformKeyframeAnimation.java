/*
 * Turns keyframe animations for anchor point, position, scale, rotation, skew and skew angle into
 * one 2D matrix, and also holds three opacity animations. The constructor creates an animation for
 * each property the transform data supplies and leaves the rest null. applyValueCallback can later
 * fill a missing one with a constant animation driven by the callback. Callers push a frame's
 * progress to every present animation with setProgress, then read getMatrix. Both getMatrix and
 * getMatrixAtProgress reset and return the same matrix field, so each result is overwritten by the
 * next call to either.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class TransformKeyframeAnimation {
    public final Matrix matrix = new Matrix();
    public final boolean autoOrient;
    /**
     * The three skew matrices and matrixValues are either all null or all allocated, and skew is
     * never non-null while they are null, which the skew branch of getMatrix depends on.
     */
    public Matrix skewRotation;
    public Matrix skewShear;
    public Matrix skewInverse;
    public float[] matrixValues;
    public BaseKeyframeAnimation anchorPoint;
    public BaseKeyframeAnimation position;
    public BaseKeyframeAnimation scale;
    public BaseKeyframeAnimation rotation;
    public ListKeyframeAnimation skew;
    public ListKeyframeAnimation skewAngle;
    public BaseKeyframeAnimation startOpacity;
    public BaseKeyframeAnimation opacity;
    public BaseKeyframeAnimation endOpacity;

    public TransformKeyframeAnimation(TransformData transform) {
        // A property gets an animation only when the transform data has a value for it; a null
        // field means getMatrix leaves that step out.
        this.anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        this.position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        this.scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
        this.rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
        this.skew = transform.getSkew() == null ? null : ((ListKeyframeAnimation)transform.getSkew().createAnimation());
        this.autoOrient = transform.isAutoOrient();
        // The three skew matrices and the 9-value scratch array are allocated when the
        // transform data supplies a skew, or later when a skew value callback is applied.
        if (this.skew != null) {
            this.skewRotation = new Matrix();
            this.skewShear = new Matrix();
            this.skewInverse = new Matrix();
            this.matrixValues = new float[9];
        } else {
            this.skewRotation = null;
            this.skewShear = null;
            this.skewInverse = null;
            this.matrixValues = null;
        }

        this.skewAngle = transform.getSkewAngle() == null ? null : ((ListKeyframeAnimation)transform.getSkewAngle().createAnimation());
        if (transform.getStartOpacity() != null) {
            this.startOpacity = transform.getStartOpacity().createAnimation();
        }

        if (transform.getOpacity() != null) {
            this.opacity = transform.getOpacity().createAnimation();
        } else {
            this.opacity = null;
        }

        if (transform.getEndOpacity() != null) {
            this.endOpacity = transform.getEndOpacity().createAnimation();
        } else {
            this.endOpacity = null;
        }

    }

    public void addAnimationsToList(AnimationRegistry animationRegistry) {
        // Hands the registry all nine fields in this fixed order, including any that are still
        // null.
        animationRegistry.addAnimation(this.startOpacity);
        animationRegistry.addAnimation(this.opacity);
        animationRegistry.addAnimation(this.endOpacity);
        animationRegistry.addAnimation(this.anchorPoint);
        animationRegistry.addAnimation(this.position);
        animationRegistry.addAnimation(this.scale);
        animationRegistry.addAnimation(this.rotation);
        animationRegistry.addAnimation(this.skew);
        animationRegistry.addAnimation(this.skewAngle);
    }

    /**
     * Unlike addAnimationsToList, only non-null animations get the listener, so animations created
     * later by applyValueCallback are not reached by an earlier call.
     */
    public void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
        if (this.startOpacity != null) {
            this.startOpacity.addUpdateListener(listener);
        }

        if (this.opacity != null) {
            this.opacity.addUpdateListener(listener);
        }

        if (this.endOpacity != null) {
            this.endOpacity.addUpdateListener(listener);
        }

        if (this.anchorPoint != null) {
            this.anchorPoint.addUpdateListener(listener);
        }

        if (this.position != null) {
            this.position.addUpdateListener(listener);
        }

        if (this.scale != null) {
            this.scale.addUpdateListener(listener);
        }

        if (this.rotation != null) {
            this.rotation.addUpdateListener(listener);
        }

        if (this.skew != null) {
            this.skew.addUpdateListener(listener);
        }

        if (this.skewAngle != null) {
            this.skewAngle.addUpdateListener(listener);
        }

    }

    public boolean applyValueCallback(Object property, ValueCallback2 callback) {
        // Property keys are matched by identity, and a matched key returns true. An existing
        // animation just gets the callback, while a missing one becomes a constant animation
        // seeded with a default (origin point, 0 degrees, opacity 100).
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (this.anchorPoint == null) {
                this.anchorPoint = new ConstantValueAnimation(callback, new PointF());
            } else {
                this.anchorPoint.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (this.position == null) {
                this.position = new ConstantValueAnimation(callback, new PointF());
            } else {
                this.position.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && this.position instanceof PathKeyframeAnimation) {
            ((PathKeyframeAnimation)this.position).setXValueCallback(callback);
            // Per-axis callbacks need a path-based position; otherwise POSITION_X and POSITION_Y
            // fall through every later test, the method returns false and position is left
            // untouched.
            return true;
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && this.position instanceof PathKeyframeAnimation) {
            ((PathKeyframeAnimation)this.position).setYValueCallback(callback);
            return true;
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (this.scale == null) {
                this.scale = new ConstantValueAnimation(callback, new ScaleXY());
            } else {
                this.scale.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (this.rotation == null) {
                this.rotation = new ConstantValueAnimation(callback, 0f);
            } else {
                this.rotation.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (this.startOpacity == null) {
                this.startOpacity = new ConstantValueAnimation(callback, 100);
            } else {
                this.startOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (this.opacity == null) {
                this.opacity = new ConstantValueAnimation(callback, 100f);
            } else {
                this.opacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            if (this.endOpacity == null) {
                this.endOpacity = new ConstantValueAnimation(callback, 100f);
            } else {
                this.endOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            if (this.skew == null) {
                // Skew and skewAngle get a single keyframe at 0 to carry the callback, and for
                // skew the matrices are allocated too so getMatrix can build the shear.
                this.skew = new ListKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }

            if (this.matrixValues == null) {
                this.skewRotation = new Matrix();
                this.skewShear = new Matrix();
                this.skewInverse = new Matrix();
                this.matrixValues = new float[9];
            }

            this.skew.setValueCallback(callback);
        } else {
            if (property != LottieProperty.TRANSFORM_SKEW_ANGLE) {
                // Any other key is not handled here and is reported with false.
                return false;
            }

            if (this.skewAngle == null) {
                this.skewAngle = new ListKeyframeAnimation(Collections.singletonList(new Keyframe(0f)));
            }

            this.skewAngle.setValueCallback(callback);
        }

        return true;
    }

    public Matrix getMatrix() {
        // The steps below pre-concatenate, so a point passes through them in reverse: minus the
        // anchor, then scale, skew, rotation and finally position, giving
        // T(position)·R·Skew·S·T(-anchor). For example, anchor (10,0), scale 2 and position
        // (100,50) send (11,0) to (1,0), then (2,0), then (102,50).
        this.matrix.reset();
        if (this.position != null) {
            PointF position = (PointF)this.position.getValue();
            // Zero offsets, unit scales and zero rotation are skipped because they would only
            // concatenate an identity.
            if (position != null && (position.x != 0f || position.y != 0f)) {
                this.matrix.preTranslate(position.x, position.y);
            }
        }

        float rotationValue;
        if (this.autoOrient) {
            if (this.position != null) {
                // Sample the position slightly ahead to derive the direction of travel.
                rotationValue = this.position.getProgress();
                PointF position = (PointF)this.position.getValue();
                float px = position.x;
                float py = position.y;
                // Progress is pushed ahead by 0.0001 for a second sample and then restored, so the
                // animation's state is unchanged. If the position moves from (0,0) to (1,1) over
                // that step, atan2 gives 45 degrees. With autoOrient set the rotation animation is
                // ignored, and with no position no rotation is applied.
                this.position.setProgress(0.0001f + rotationValue);
                PointF newPos = (PointF)this.position.getValue();
                this.position.setProgress(rotationValue);
                double deltaPos = Math.toDegrees(Math.atan2(newPos.y - py, newPos.x - px));
                this.matrix.preRotate((float)deltaPos);
            }
        } else if (this.rotation != null) {
            // A constant animation yields a boxed Float from getValue; any other rotation
            // animation is read as a list animation's float value.
            rotationValue = this.rotation instanceof ConstantValueAnimation ? (Float)this.rotation.getValue() : ((ListKeyframeAnimation)this.rotation).getFloatValue();
            if (rotationValue != 0f) {
                this.matrix.preRotate(rotationValue);
            }
        }

        if (this.skew != null) {
            // The skew axis angle is 90 minus skewAngle; with no skewAngle it is 90 degrees,
            // giving cos 0 and sin 1, the same as a skewAngle of 0.
            float cosAngle = this.skewAngle == null ? 0f : (float)Math.cos(Math.toRadians((double)(-this.skewAngle.getFloatValue() + 90f)));
            float sinAngle = this.skewAngle == null ? 1f : (float)Math.sin(Math.toRadians((double)(-this.skewAngle.getFloatValue() + 90f)));
            float tanAngle = (float)Math.tan(Math.toRadians(this.skew.getFloatValue()));
            // The scratch array is zeroed before each matrix because each matrix sets only some of
            // the nine row-major entries, and leftovers such as the sine in entry 1 would carry
            // into the next.
            this.clearMatrixValues();
            this.matrixValues[0] = cosAngle;
            this.matrixValues[1] = sinAngle;
            this.matrixValues[3] = -sinAngle;
            this.matrixValues[4] = cosAngle;
            this.matrixValues[8] = 1f;
            this.skewRotation.setValues(this.matrixValues);
            this.clearMatrixValues();
            this.matrixValues[0] = 1f;
            this.matrixValues[3] = tanAngle;
            this.matrixValues[4] = 1f;
            this.matrixValues[8] = 1f;
            this.skewShear.setValues(this.matrixValues);
            this.clearMatrixValues();
            this.matrixValues[0] = cosAngle;
            this.matrixValues[1] = -sinAngle;
            this.matrixValues[3] = sinAngle;
            this.matrixValues[4] = cosAngle;
            this.matrixValues[8] = 1f;
            this.skewInverse.setValues(this.matrixValues);
            // The result is skewInverse·skewShear·skewRotation: rotate onto the skew axis, shear y
            // by tan(skew)·x, then rotate back. With no skewAngle and a 45 degree skew, (1,0)
            // stays (1,0) and (0,1) becomes (-1,1).
            this.skewShear.preConcat(this.skewRotation);
            this.skewInverse.preConcat(this.skewShear);
            this.matrix.preConcat(this.skewInverse);
        }

        if (this.scale != null) {
            ScaleXY scale = (ScaleXY)this.scale.getValue();
            if (scale != null && (scale.getScaleX() != 1f || scale.getScaleY() != 1f)) {
                this.matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }

        if (this.anchorPoint != null) {
            PointF anchorPoint = (PointF)this.anchorPoint.getValue();
            if (anchorPoint != null && (anchorPoint.x != 0f || anchorPoint.y != 0f)) {
                this.matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }

        return this.matrix;
    }

    public final void clearMatrixValues() {
        for(int i = 0; i < 9; ++i) {
            this.matrixValues[i] = 0f;
        }

    }

    public Matrix getMatrixAtProgress(float progress) {
        // Interpolates from identity toward the current values, so progress 0 gives the identity.
        // Translation grows linearly, scale grows geometrically (scale 4 at progress 0.5 gives 2),
        // and rotation grows linearly about the anchor point. Skew and autoOrient play no part
        // here.
        PointF position = this.position == null ? null : (PointF)this.position.getValue();
        ScaleXY scale = this.scale == null ? null : (ScaleXY)this.scale.getValue();
        this.matrix.reset();
        if (position != null) {
            this.matrix.preTranslate(position.x * progress, position.y * progress);
        }

        if (scale != null) {
            this.matrix.preScale((float) Math.pow(scale.getScaleX(), progress), (float)Math.pow(scale.getScaleY(), progress));
        }

        if (this.rotation != null) {
            float rotation = (Float)this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : (PointF)this.anchorPoint.getValue();
            this.matrix.preRotate(rotation * progress, anchorPoint == null ? 0f : anchorPoint.x, anchorPoint == null ? 0f : anchorPoint.y);
        }

        return this.matrix;
    }

    /**
     * The opacity animations are exposed to callers and do not affect either matrix.
     */
    public BaseKeyframeAnimation getStartOpacity() {
        return this.startOpacity;
    }

    public BaseKeyframeAnimation getOpacity() {
        return this.opacity;
    }

    public BaseKeyframeAnimation getEndOpacity() {
        return this.endOpacity;
    }

    public void setProgress(float progress) {
        // Every present animation, opacity included, receives the same progress; null ones are
        // skipped.
        if (this.startOpacity != null) {
            this.startOpacity.setProgress(progress);
        }

        if (this.opacity != null) {
            this.opacity.setProgress(progress);
        }

        if (this.endOpacity != null) {
            this.endOpacity.setProgress(progress);
        }

        if (this.anchorPoint != null) {
            this.anchorPoint.setProgress(progress);
        }

        if (this.position != null) {
            this.position.setProgress(progress);
        }

        if (this.scale != null) {
            this.scale.setProgress(progress);
        }

        if (this.rotation != null) {
            this.rotation.setProgress(progress);
        }

        if (this.skew != null) {
            this.skew.setProgress(progress);
        }

        if (this.skewAngle != null) {
            this.skewAngle.setProgress(progress);
        }

    }
}
