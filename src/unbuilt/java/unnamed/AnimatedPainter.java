/*
 * Draws through a PainterDelegateBase, applies the alpha and color filter the host sets, and flips
 * the image horizontally when mirroring is on in a right-to-left layout. Frame progress lives in
 * two places: the observable frameIndexState and the plain lastFrame field. The delegate's
 * invalidate callback advances the frame index only when the index equals lastFrame, and onDraw
 * copies the index into lastFrame after each draw, so the index moves at most one step per
 * completed draw.
 */
package unnamed;

public final class AnimatedPainter extends ButtonIcon {
    public float alpha;
    public ColorFilterValue colorFilter;
    /**
     * Starts as a zero size; setIntrinsicSize replaces it, and getPainterIntrinsicSize reports it
     * as a packed long.
     */
    public final FloatState intrinsicSize = StateCollector.createState(SizeUtils.toSizeValue(SizeUtils.SizeCompanion.zero()), null, 2, null);
    public final PainterDelegateBase painterDelegate;
    /**
     * Starts false, so nothing is mirrored until setMirrored(true) is called and the layout
     * direction is Rtl.
     */
    public final FloatState mirrorEnabled = StateCollector.createState(false, null, 2, null);
    public final IntState frameIndexState;
    /**
     * Starts at -1 while the frame index starts at 0, so an invalidation before the first draw
     * does not advance the frame.
     */
    public int lastFrame;

    public AnimatedPainter(PainterContext context) {
        PainterDelegateBase painterDelegateBase = new PainterDelegateBase(context);
        // Requests a redraw when the delegate invalidates after the current frame was drawn
        final class FrameAdvancer extends Lambda implements Function0 {
            public FrameAdvancer() {
                super(0);
            }

            public final void advanceFrame() {
                // Worked case: after a draw, lastFrame and the index are both 0, so an
                // invalidation raises the index to 1. Further invalidations before the next draw
                // compare 0 with 1 and change nothing.
                if (AnimatedPainter.lastFrameOf(AnimatedPainter.this) == AnimatedPainter.frameIndexOf(AnimatedPainter.this)) {
                    AnimatedPainter painter = AnimatedPainter.this;
                    AnimatedPainter.updateFrameIndex(painter, AnimatedPainter.frameIndexOf(painter) + 1);
                }
            }

            @Override
            public Object invoke() {
                advanceFrame();
                return Unit.INSTANCE;
            }
        }
        // The callback is registered before the fields below are assigned. It reads them only when
        // it is invoked, through the static accessors on the outer instance.
        painterDelegateBase.setOnInvalidate(new FrameAdvancer());
        this.painterDelegate = painterDelegateBase;
        this.frameIndexState = IntStateFactory.create(0);
        this.alpha = 1.0f;
        this.lastFrame = -1;
    }

    /**
     * Static accessors that let the local FrameAdvancer class read and write the frame state.
     */
    public static final int lastFrameOf(AnimatedPainter painter) {
        return painter.lastFrame;
    }

    public static final int frameIndexOf(AnimatedPainter painter) {
        return painter.getFrameIndex();
    }

    public static final void updateFrameIndex(AnimatedPainter painter, int frameIndex) {
        painter.setFrameIndex(frameIndex);
    }

    @Override
    public boolean setAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override
    public boolean setColorFilter(ColorFilterValue colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override
    public long getPainterIntrinsicSize() {
        return getIntrinsicSize();
    }

    @Override
    public void onDraw(DrawScope $this$onDraw) {
        // A filter set through setColorFilter takes priority; when none is set, the delegate's
        // default filter is used.
        ColorFilterValue postProcessColorFilter = this.colorFilter;
        if (postProcessColorFilter == null) {
            postProcessColorFilter = this.painterDelegate.getDefaultColorFilter();
        }
        // Mirroring needs two conditions together: the flag must be set and the direction must be
        // Rtl. Any other combination draws directly.
        if (!isMirrored() || $this$onDraw.getLayoutDirection() != LayoutDirection.Rtl) {
            this.painterDelegate.draw($this$onDraw, this.alpha, postProcessColorFilter);
        } else {
            long parentSize = $this$onDraw.getSize();
            DrawContext drawContext = $this$onDraw.getDrawContext();
            long size = drawContext.getSize();
            // The canvas is saved before the transform so that restore removes the horizontal flip
            // afterwards.
            drawContext.getCanvas().save();
            try {
                drawContext.getTransform().scale(-1.0f, 1.0f, parentSize);
                this.painterDelegate.draw($this$onDraw, this.alpha, postProcessColorFilter);
            } finally {
                drawContext.getCanvas().restore();
                drawContext.setSize(size);
            }
        }
        // Recorded after drawing, so the next invalidation sees lastFrame equal to the index and
        // moves on one frame.
        this.lastFrame = getFrameIndex();
    }

    public final boolean isMirrored() {
        return ((Boolean) this.mirrorEnabled.getValue()).booleanValue();
    }

    public final int getFrameIndex() {
        return this.frameIndexState.getIntValue();
    }

    public final long getIntrinsicSize() {
        return ((SizeUtils) this.intrinsicSize.getValue()).getPackedValue();
    }

    public final void setMirrored(boolean mirrored) {
        this.mirrorEnabled.setValue(Boolean.valueOf(mirrored));
    }

    /**
     * Sends the filter to the delegate. The colorFilter field that onDraw checks first is not
     * touched.
     */
    public final void setColorFilterInternal(ColorFilterValue colorFilterValue) {
        this.painterDelegate.setColorFilter(colorFilterValue);
    }

    public final void setFrameIndex(int newFrameIndex) {
        this.frameIndexState.setIntValue(newFrameIndex);
    }

    public final void setContentDescription(String value) {
        this.painterDelegate.setContentDescription(value);
    }

    public final void setIntrinsicSize(long size) {
        this.intrinsicSize.setValue(SizeUtils.toSizeValue(size));
    }

    public final void setPainterSize(long size) {
        this.painterDelegate.setSize(size);
    }
}
