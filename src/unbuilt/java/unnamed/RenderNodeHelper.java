/*
 * Stateless shared helper whose one method calls the platform's discardDisplayList on a given
 * RenderNode.
 */
package unnamed;

import android.view.RenderNode;

public final class RenderNodeHelper {

    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    public final void discardDisplayList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
