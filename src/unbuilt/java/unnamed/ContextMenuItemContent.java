/*
 * Three-argument callable that draws one context-menu item. It resolves the label by calling
 * labelContent, rejects a blank label, and passes the label, enabled flag, KI argument, modifier,
 * leading content and click handler to TI.b. Each instance is created by
 * ContextMenuScopeImpl.addItem and invoked once per item from renderContent.
 */
package unnamed;

public final class ContextMenuItemContent extends LE0 implements Ud0 {

    public final Sd0 labelContent;
    public final boolean enabled;
    public final androidx.compose.ui.d modifier;
    public final Ud0 leadingContent;
    public final Cd0 onClick;

    public ContextMenuItemContent(Sd0 labelContent, boolean enabled, androidx.compose.ui.d modifier, Ud0 leadingContent, Cd0 onClick) {
        super(3);
        this.labelContent = labelContent;
        this.enabled = enabled;
        this.modifier = modifier;
        this.leadingContent = leadingContent;
        this.onClick = onClick;
    }

    public final void render(KI tooltipInfo, TE composer, int i) {
        int flags=i;
        TE compose=composer;
        // When bits 1 and 2 (mask 6) are both clear, sets 4 or 2 depending on
        // compose.Q(tooltipInfo).
        if ((flags&6)==0) {
            flags|=compose.Q(tooltipInfo) ? 4:2;
        }
        // With bits masked by 19 equal to 18 and compose.s() true, it calls z() and skips drawing
        // entirely.
        if ((flags&19)==18&&compose.s()) {
            compose.z();
        }
        else {
            if (XE.H()) {
                XE.Q(262103052, flags, -1, "androidx.compose.foundation.contextmenu.ContextMenuScope.item.<anonymous> (ContextMenuUi.android.kt:275)");
            }
            String label=(String) labelContent.invoke(compose, 0);
            // A blank label throws IllegalStateException before anything is drawn.
            if (UV1.i0(label)) {
                throw new IllegalStateException("Label must not be blank");
            }
            // (flags << 6) & 896 moves bits 1 to 3 up to bits 7 to 9; e.g. flags 4 becomes 256.
            TI.b(label, enabled, tooltipInfo, this.modifier, leadingContent, onClick, compose, (flags<<6)&896, 0);
            if (XE.H()) {
                XE.P();
            }
        }
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        KI ki = (KI) o1;
        TE composer = (TE) o2;
        // The third argument must be a Number; its int value becomes the flags.
        int flags = ((Number) o3).intValue();
        render(ki, composer, flags);
        return Z92.a;
    }
}
