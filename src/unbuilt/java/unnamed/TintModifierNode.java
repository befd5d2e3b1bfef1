/*
 * Holds a vertical alignment and writes it, converted by
 * CrossAxisAlignment.Companion.fromVertical, into the TintData passed through updateTintData.
 */
package unnamed;

import androidx.compose.ui.d.c;

public final class TintModifierNode extends c implements ParentDataNode {
    public Alignment.VerticalAlignment colorProvider;

    public TintModifierNode(Alignment.VerticalAlignment colorProvider) {
        this.colorProvider = colorProvider;
    }

    /**
     * A new value takes effect on the next updateTintData call.
     */
    public final void setColorProvider(Alignment.VerticalAlignment verticalAlignment) {
        this.colorProvider = verticalAlignment;
    }

    @Override
    public TintData updateTintData(DensityConverter density, Object userData) {
        // Reuses and mutates an incoming TintData; for null or any other userData it builds a new
        // one with defaults mask 15.
        TintData data = userData instanceof TintData ? (TintData) userData : null;
        if (data == null) {
            data = new TintData(0.0f, false, null, null, 15, null);
        }
        data.setAlignment(CrossAxisAlignment.Companion.fromVertical(this.colorProvider));
        return data;
    }
}
