/*
 * Helpers for drawing a border around composable content. applyBorderModifier chains a
 * BorderModifierNodeElement onto a modifier, and the other two modifier helpers adapt a
 * BorderStroke or a solid color to it. For drawing, drawBorderLayers builds an outline path,
 * either filled or as a ring cut out by insetBorderShape. drawBorderContent draws the content
 * first and then the border rectangle with a fill or a stroke.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;

public abstract class BorderModifiersKt {
    public static final OutlinePath drawBorder(OutlinePath path, RoundedBox box, float strokeWidth, boolean fill) {
        return drawBorderLayers(path, box, strokeWidth, fill);
    }

    public static final DrawOutcome drawContentOf(EncodableMessage encodableMessage) {
        return drawContentOnly(encodableMessage);
    }

    public static final DrawOutcome borderDrawer(EncodableMessage encodableMessage, Brush brush, long topLeft, long size, boolean fill, float strokeWidth) {
        return drawBorderContent(encodableMessage, brush, topLeft, size, fill, strokeWidth);
    }

    public static final long shrinkColor(long radius, float inset) {
        return subtractFromCorner(radius, inset);
    }

    public static final androidx.compose.ui.d borderModifier(androidx.compose.ui.d modifier, BorderStroke borderStroke, EventFactory eventFactory) {
        // b() goes in as the width and a() as the brush, matching the parameters of
        // applyBorderModifier.
        return applyBorderModifier(modifier, borderStroke.b(), borderStroke.a(), eventFactory);
    }

    public static final androidx.compose.ui.d solidBorderModifier(androidx.compose.ui.d modifier, float width, long color, EventFactory eventFactory) {
        // The solid color becomes a SolidColorBrush, so both modifier helpers end up in the same
        // brush-based element.
        return applyBorderModifier(modifier, width, new SolidColorBrush(color, null), eventFactory);
    }

    public static final androidx.compose.ui.d applyBorderModifier(androidx.compose.ui.d modifier, float width, Brush brush, EventFactory eventFactory) {
        return modifier.f(new BorderModifierNodeElement(width, brush, eventFactory, null));
    }

    public static final RoundedBox insetBorderShape(float inset, RoundedBox box) {
        float right = box.getRight() - inset;
        float bottom = box.getBottom() - inset;
        long topLeft = box.getTopLeftRadius();
        // Left and top are the inset itself, so the box is taken to start at 0,0. Example: right
        // 100, bottom 50 and inset 4 give a box from 4,4 to 96,46.
        float left = inset;
        float top = inset;
        return new RoundedBox(left, top, right, bottom, subtractFromCorner(topLeft, inset), subtractFromCorner(box.getTopRightRadius(), inset), subtractFromCorner(box.getBottomRightRadius(), inset), subtractFromCorner(box.getBottomLeftRadius(), inset), null);
    }

    public static final OutlinePath drawBorderLayers(OutlinePath path, RoundedBox box, float strokeWidth, boolean fill) {
        path.reset();
        // The outer shape is always added, and when fill is true it is used as it is.
        OutlinePath.addRoundedBox(path, box, null, 2, null);
        if (!fill) {
            // Cut the inset shape out of the outer one so only the border ring remains.
            OutlinePath innerPath = PathFactory.create();
            OutlinePath.addRoundedBox(innerPath, insetBorderShape(strokeWidth, box), null, 2, null);
            // Writes the difference back into path, so the caller's path object is reset and
            // reused and no new path is returned.
            path.combine(path, innerPath, PathOps.Companion.getDifference());
        }
        return path;
    }

    public static final DrawOutcome drawContentOnly(EncodableMessage encodableMessage) {
        return encodableMessage.onDraw(DrawContentLambda.INSTANCE);
    }

    public static final DrawOutcome drawBorderContent(EncodableMessage encodableMessage, Brush brush, long topLeft, long size, boolean fill, float strokeWidth) {
        // A filled border covers the whole drawing area from the origin, while a stroked one uses
        // the caller's offset and size.
        long offset = fill ? DragDelta.Companion.getZero() : topLeft;
        long drawSize = fill ? encodableMessage.getSize() : size;
        Painter2 style = fill ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30, null);
        long borderOffset = offset;
        long borderSize = drawSize;
        Painter2 borderStyle = style;
        final class DrawBorderLambda extends FunctionBase implements Function1 {
            public DrawBorderLambda() {
                super(1);
            }

            public final void drawInto(DrawScope2 drawScope) {
                // Content is drawn first, so the border lands on top of it.
                drawScope.drawContent();
                DrawScope.x0(drawScope, brush, borderOffset, borderSize, 0.0f, borderStyle, null, 0, 104, null);
            }

            @Override
            public Object invoke(Object obj) {
                drawInto((DrawScope2) obj);
                return KotlinUnit.INSTANCE;
            }
        }
        return encodableMessage.onDraw(new DrawBorderLambda());
    }

    public static final long subtractFromCorner(long radius, float inset) {
        // Each corner axis shrinks by the inset and stops at 0. Example: radius 10 with inset 4
        // gives 6, and radius 3 gives 0, not -1.
        return RadiusPacking.pack(Math.max(0.0f, RadiusBits.getX(radius) - inset), Math.max(0.0f, RadiusBits.getY(radius) - inset));
    }
}
