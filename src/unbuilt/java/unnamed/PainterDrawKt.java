/*
 * Draws an N71 painter value on an LW draw scope in two flavours, one taking an ao brush and one a
 * packed long color. Each flavour has a Default entry that fills omitted arguments from bits of
 * defaultMask and then calls the main method, which picks a draw call by the painter's subtype.
 * The four get helpers turn the bounds of Xw1 and LC1 values into packed long offsets and sizes
 * for those calls.
 */
package unnamed;

public abstract class PainterDrawKt {

    public static void drawPainterDefault(LW drawScope, N71 painter, ao brush, float alpha, SW style, QB colorFilter, int blendMode, int defaultMask, Object ignored) {
        float alphaValue;
        // Bits 4, 8, 16 and 32 of defaultMask stand for alpha, style, colorFilter and blendMode; a
        // set bit replaces the passed value, e.g. defaultMask 12 gives alpha 1.0 and style S70.a
        // while colorFilter and blendMode are used as passed.
        if ((defaultMask & 4) != 0) {
            alphaValue = 1.0f;
        } else {
            alphaValue = alpha;
        }
        SW styleValue;
        if ((defaultMask & 8) != 0) {
            styleValue = S70.a;
        } else {
            styleValue = style;
        }
        QB colorFilterValue;
        if ((defaultMask & 16) != 0) {
            colorFilterValue = null;
        } else {
            colorFilterValue = colorFilter;
        }
        int blendModeValue;
        if ((defaultMask & 32) != 0) {
            blendModeValue = LW.k.a();
        } else {
            blendModeValue = blendMode;
        }
        drawPainter(drawScope, painter, brush, alphaValue, styleValue, colorFilterValue, blendModeValue);
    }

    public static final void drawPainter(LW drawScope, N71 painter, ao brush, float alpha, SW style, QB colorFilter, int blendMode) {
        // Three painter subtypes are handled and any other throws G21; the b subtype is drawn
        // through v1 at its Xw1's integer offset and size.
        if (painter instanceof N71.b) {
            Xw1 image = ((N71.b) painter).b();
            drawScope.v1(brush, getIntOffset(image), getIntSize(image), alpha, style, colorFilter, blendMode);
        } else {
            ag1 path;
            if (painter instanceof N71.c) {
                N71.c roundRect = (N71.c) painter;
                path = roundRect.c();
                // A c painter with no path falls back to i1 with its LC1 bounds, feeding BJ.d of
                // the rectangle's b() as the x radius to CJ.b; with a path it shares the b1 path
                // draw used by the a subtype.
                if (path == null) {
                    LC1 rect = roundRect.b();
                    float radiusX = BJ.d(rect.b());
                    drawScope.i1(brush, getOffset(rect), getSize(rect), CJ.b(radiusX, 0.0f, 2, null), alpha, style, colorFilter, blendMode);
                    return;
                }
            } else {
                if (!(painter instanceof N71.a)) {
                    throw new G21();
                }
                path = ((N71.a) painter).b();
            }
            drawScope.b1(path, brush, alpha, style, colorFilter, blendMode);
        }
    }

    public static void drawPainterAtSizeDefault(LW drawScope, N71 painter, long color, float alpha, SW style, QB colorFilter, int blendMode, int defaultMask, Object ignored) {
        float alphaValue;
        if ((defaultMask & 4) != 0) {
            alphaValue = 1.0f;
        } else {
            alphaValue = alpha;
        }
        SW styleValue;
        if ((defaultMask & 8) != 0) {
            styleValue = S70.a;
        } else {
            styleValue = style;
        }
        QB colorFilterValue;
        if ((defaultMask & 16) != 0) {
            colorFilterValue = null;
        } else {
            colorFilterValue = colorFilter;
        }
        int blendModeValue;
        if ((defaultMask & 32) != 0) {
            blendModeValue = LW.k.a();
        } else {
            blendModeValue = blendMode;
        }
        drawPainterAtSize(drawScope, painter, color, alphaValue, styleValue, colorFilterValue, blendModeValue);
    }

    /**
     * Mirrors drawPainter subtype for subtype, passing the long color where drawPainter passes the
     * brush and calling c1, X0 and k0 in place of v1, i1 and b1.
     */
    public static final void drawPainterAtSize(LW drawScope, N71 painter, long color, float alpha, SW style, QB colorFilter, int blendMode) {
        if (painter instanceof N71.b) {
            Xw1 image = ((N71.b) painter).b();
            drawScope.c1(color, getIntOffset(image), getIntSize(image), alpha, style, colorFilter, blendMode);
        } else {
            ag1 path;
            if (painter instanceof N71.c) {
                N71.c roundRect = (N71.c) painter;
                path = roundRect.c();
                if (path == null) {
                    LC1 rect = roundRect.b();
                    float radiusX = BJ.d(rect.b());
                    drawScope.X0(color, getOffset(rect), getSize(rect), CJ.b(radiusX, 0.0f, 2, null), style, alpha, colorFilter, blendMode);
                    return;
                }
            } else {
                if (!(painter instanceof N71.a)) {
                    throw new G21();
                }
                path = ((N71.a) painter).b();
            }
            drawScope.k0(path, color, alpha, style, colorFilter, blendMode);
        }
    }

    /**
     * Combines m() and p() through h51.a into one long; the size helper does the same with cP1.a,
     * and the LC1 versions read e/g and j/d instead.
     */
    public static final long getIntOffset(Xw1 rect) {
        return h51.a(rect.m(), rect.p());
    }

    public static final long getIntSize(Xw1 rect) {
        return cP1.a(rect.r(), rect.l());
    }

    public static final long getOffset(LC1 rect) {
        return h51.a(rect.e(), rect.g());
    }

    public static final long getSize(LC1 rect) {
        return cP1.a(rect.j(), rect.d());
    }
}
