/*
 * Modifier node that forwards the layout coordinates it receives in draw to a callback.
 * setCallback swaps the callback on the existing node instead of replacing the node.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class CallbackModifierNode extends Modifier.Node implements CoordinatesModifier {
    public Function1 callback;

    public CallbackModifierNode(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void draw(LayoutCoordinates coordinates) {
        this.callback.invoke(coordinates);
    }

    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }
}
