package unnamed;

import android.graphics.Shader;

public abstract class ShaderBrush extends Brush {

    public ShaderBrush() {
        super(null);
    }

    public Shader shader;

    /**
     * Unspecified means nothing is cached. Any real size then fails isSameSize, which forces
     * createShader.
     */
    public long cachedKey = SizeUtils.SizeCompanion.getUnspecified();

    /**
     * Recreates the cached shader when the size changes (or drops it for an empty size)
     * and applies it to the paint, with the paint color reset to black.
     * @param size The size of the drawing target
     * @param drawPaint The paint to update
     */
    @Override
    public final void applyTo(long size, DrawPaint drawPaint, float strokeWidth) {
        Shader shader = this.shader;
        // A new shader is built only when none is cached or the size changed. Repeated draws at
        // one size reuse the same shader.
        if (shader == null || !SizeUtils.isSameSize(this.cachedKey, size)) {
            // createShader is never called with an empty size. Instead the shader and key are
            // cleared, so the next non-empty size rebuilds.
            if (SizeUtils.isEmpty(size)) {
                shader = null;
                this.shader = null;
                this.cachedKey = SizeUtils.SizeCompanion.getUnspecified();
            } else {
                shader = createShader(size);
                this.shader = shader;
                this.cachedKey = size;
            }
        }
        if (!PB.o(drawPaint.getColor(), PB.b.a())) {
            drawPaint.setColor(PB.b.a());
        }
        if (!Intrinsics.c(drawPaint.getShader(), shader)) {
            drawPaint.setShader(shader);
        }
        // A NaN strokeWidth never compares equal, so the paint is rewritten on every call.
        if (drawPaint.getStrokeWidth() != strokeWidth) {
            drawPaint.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Creates the shader for the given size.
     * @param size The size of the drawing target
     */
    public abstract Shader createShader(long size);
}
