/*
 * Abstract draw step offering an item count and list, a Paint2 test, Brush2 binding, and layout
 * and drawing on a Canvas3.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DrawCommand {
    public abstract int getCount();

    public abstract ArrayList getItems();

    public abstract void bind(Brush2 brush2, int i);

    public abstract void draw(Canvas3 canvas3, int i, int i2);

    public abstract boolean accepts(Paint2 paint2);

    public abstract void layout(Canvas3 canvas3, int i);
}
