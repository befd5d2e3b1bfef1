/*
 * Draws one list entry in Jetpack Compose: a row that holds a marker chosen by ItemStyle and a box
 * that hosts the caller's text content. EnumerationItem first folds the $changed and $default
 * masks into $dirty. It then either skips its body or emits the two nested nodes and invokes text
 * inside the inner one. At the end it registers renderEnumerationItem through the scope returned
 * by w(), so a later pass can run the function again with the same arguments.
 */
package unnamed;

public abstract class EnumerationItemKt {
    public static final void EnumerationItem(final androidx.compose.ui.d modifier, final ItemStyle style, final int position, final Sd0 text, final TE composer, final int $changed, final int $default) {
        Ps0.h(text, "text");
        final TE $this$EnumerationItem_u24lambda_u241 = composer.p(1761093337);
        int $dirty = $changed;
        androidx.compose.ui.d modifier2 = modifier;
        // Each parameter owns a two-bit group in the masks: modifier 0x6, style 0x30, position
        // 0x180 and text 0xc00. A defaulted parameter sets its whole group. Otherwise, when the
        // caller left the group empty, Q, h or k chooses between the higher bit (4, 32, 256, 2048)
        // and the lower one (2, 16, 128, 1024).
        final int modifierDefault = $default & 0x1;
        if (modifierDefault != 0) {
            $dirty |= 0x6;
        }
        else if (($changed & 0x6) == 0x0) {
            int bits;
            if ($this$EnumerationItem_u24lambda_u241.Q(modifier)) {
                bits = 4;
            }
            else {
                bits = 2;
            }
            $dirty |= bits;
        }

        ItemStyle style2 = style;
        final int styleDefault = $default & 0x2;
        if (styleDefault != 0) {
            $dirty |= 0x30;
        }
        else if (($changed & 0x30) == 0x0) {
            int bits;
            if ($this$EnumerationItem_u24lambda_u241.Q(style)) {
                bits = 32;
            }
            else {
                bits = 16;
            }
            $dirty |= bits;
        }

        final int positionDefault = $default & 0x4;
        if (positionDefault != 0) {
            $dirty |= 0x180;
        }
        else if (($changed & 0x180) == 0x0) {
            int bits;
            if ($this$EnumerationItem_u24lambda_u241.h(position)) {
                bits = 256;
            }
            else {
                bits = 128;
            }
            $dirty |= bits;
        }

        final int textDefault = $default & 0x8;
        if (textDefault != 0) {
            $dirty |= 0xc00;
        }
        else if (($changed & 0xc00) == 0x0) {
            int bits;
            if ($this$EnumerationItem_u24lambda_u241.k(text)) {
                bits = 2048;
            }
            else {
                bits = 1024;
            }
            $dirty |= bits;
        }
        // The mask 0x493 keeps only the lower bit of each group plus 0x1, so this branch needs
        // every group to hold its lower bit and bit 0x1 to be clear. All four defaulted gives
        // 0xdb6, which masks to 0x492 and calls only z() when s() is true; a modifier group of 4
        // masks to 0x490 and runs the body.
        if (($dirty & 0x493) == 0x492 && $this$EnumerationItem_u24lambda_u241.s()) {
            $this$EnumerationItem_u24lambda_u241.z();
        }
        else {
            // Defaults are applied only on this branch, so the other branch leaves modifier2 and
            // style2 as passed; a defaulted style becomes NoMarker.
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.d.a_5;
            }
            if (styleDefault != 0) {
                style2 = ItemStyle.NoMarker.INSTANCE;
            }
            if (XE.H()) {
                XE.Q(1761093337, $dirty, -1, "com.vw.remote.composeui.generic.EnumerationItem (EnumerationItem.kt:44)");
            }
            final c3.a alignmentCompanion = c3.a_5;
            final c3.c verticalAlignment = alignmentCompanion.i();
            // The row's measure policy combines Qa.a.m applied to the Lg size from
            // AppResources.Sizes with the vertical alignment from c3.a_5.i().
            final tV0 measurePolicy = eD1.b(Qa.a.m(AppResources.Sizes.INSTANCE.getLg()), verticalAlignment, $this$EnumerationItem_u24lambda_u241, 54);
            final int compositeKeyHash = xE.a($this$EnumerationItem_u24lambda_u241, 0);
            final tF localMap = $this$EnumerationItem_u24lambda_u241.D();
            final androidx.compose.ui.d materialized = androidx.compose.ui.c.e($this$EnumerationItem_u24lambda_u241, modifier2);
            final SE.a composeNode_u24lambda_u249 = SE.f_3;
            final Cd0 factory = composeNode_u24lambda_u249.a();
            // Each node is emitted in a fixed order: t() is checked, r() is called, then
            // l(factory) runs when m() is true and F() otherwise; after that the updater receives
            // the measure policy, the local map, the composite key hash and the materialized
            // modifier.
            if ($this$EnumerationItem_u24lambda_u241.t() == null) {
                xE.c();
            }
            $this$EnumerationItem_u24lambda_u241.r();
            if ($this$EnumerationItem_u24lambda_u241.m()) {
                $this$EnumerationItem_u24lambda_u241.l(factory);
            }
            else {
                $this$EnumerationItem_u24lambda_u241.F();
            }
            final TE updater = Ja2.a($this$EnumerationItem_u24lambda_u241);
            Ja2.b(updater, measurePolicy, composeNode_u24lambda_u249.c());
            Ja2.b(updater, localMap, composeNode_u24lambda_u249.e());
            final Sd0 setCompositeKeyHash = composeNode_u24lambda_u249.b();
            // The composite key hash is written only when m() is true or when the value from f()
            // differs, so an unchanged hash is not set again.
            if (updater.m() || !Ps0.c(updater.f(), compositeKeyHash)) {
                updater.H(compositeKeyHash);
                updater.S(compositeKeyHash, setCompositeKeyHash);
            }
            Ja2.b(updater, materialized, composeNode_u24lambda_u249.d());
            final gD1 rowScopeInstance = hD1.a;
            final androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_5;
            final androidx.compose.ui.d alignVertical = rowScopeInstance.b(modifierCompanion, alignmentCompanion.l());
            // Exactly one R/G pair runs per style: NoMarker emits no marker, Bullet emits a "•"
            // text, and Numbered emits the label for position + 1, so position 0 shows the label
            // of 1. Any other style reaches the throw after its own pair.
            if (Ps0.c(style2, ItemStyle.NoMarker.INSTANCE)) {
                $this$EnumerationItem_u24lambda_u241.R(1287240570);
                $this$EnumerationItem_u24lambda_u241.G();
            }
            else if (Ps0.c(style2, ItemStyle.Bullet.INSTANCE)) {
                $this$EnumerationItem_u24lambda_u241.R(1287336422);
                Z02.b("•", alignVertical, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $this$EnumerationItem_u24lambda_u241, 6, 0, 131068);
                $this$EnumerationItem_u24lambda_u241.G();
            }
            else {
                final ItemStyle.Numbered instance = ItemStyle.Numbered.INSTANCE;
                if (!Ps0.c(style2, instance)) {
                    $this$EnumerationItem_u24lambda_u241.R(-1343950884);
                    $this$EnumerationItem_u24lambda_u241.G();
                    throw new G21();
                }
                $this$EnumerationItem_u24lambda_u241.R(1287544091);
                Z02.b(instance.label(position + 1), alignVertical, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $this$EnumerationItem_u24lambda_u241, 0, 0, 131068);
                $this$EnumerationItem_u24lambda_u241.G();
            }
            // The second node is a box placed in the row with alignment i() and measured by In.h
            // with alignment o(); the text content is called inside it.
            final androidx.compose.ui.d alignVertical2 = rowScopeInstance.b(modifierCompanion, alignmentCompanion.i());
            final tV0 measurePolicy2 = In.h(alignmentCompanion.o(), false);
            final int compositeKeyHash2 = xE.a($this$EnumerationItem_u24lambda_u241, 0);
            final tF localMap2 = $this$EnumerationItem_u24lambda_u241.D();
            final androidx.compose.ui.d materialized2 = androidx.compose.ui.c.e($this$EnumerationItem_u24lambda_u241, alignVertical2);
            final SE.a composeNode_u24lambda_u250 = SE.f_3;
            final Cd0 factory2 = composeNode_u24lambda_u250.a();
            if ($this$EnumerationItem_u24lambda_u241.t() == null) {
                xE.c();
            }
            $this$EnumerationItem_u24lambda_u241.r();
            if ($this$EnumerationItem_u24lambda_u241.m()) {
                $this$EnumerationItem_u24lambda_u241.l(factory2);
            }
            else {
                $this$EnumerationItem_u24lambda_u241.F();
            }
            final TE updater2 = Ja2.a($this$EnumerationItem_u24lambda_u241);
            Ja2.b(updater2, measurePolicy2, composeNode_u24lambda_u250.c());
            Ja2.b(updater2, localMap2, composeNode_u24lambda_u250.e());
            final Sd0 setCompositeKeyHash2 = composeNode_u24lambda_u250.b();
            if (updater2.m() || !Ps0.c(updater2.f(), compositeKeyHash2)) {
                updater2.H(compositeKeyHash2);
                updater2.S(compositeKeyHash2, setCompositeKeyHash2);
            }
            Ja2.b(updater2, materialized2, composeNode_u24lambda_u250.d());
            final androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // Shifting $dirty right by 9 moves the text group 0xc00 to 0x6, and & 0xE keeps bits 1
            // to 3, so 0x800 becomes 0x4 and 0x400 becomes 0x2 in the lambda's own mask.
            text.invoke($this$EnumerationItem_u24lambda_u241, $dirty >> 9 & 0xE);
            // Two O() calls follow, one for each of the two nodes emitted above.
            $this$EnumerationItem_u24lambda_u241.O();
            $this$EnumerationItem_u24lambda_u241.O();
            if (XE.H()) {
                XE.P();
            }
        }
        // The lambda captures modifier2 and style2 as they stand here, along with the original
        // $changed and $default; renderEnumerationItem then passes $changed | 0x1 through rw1.a
        // before calling EnumerationItem again.
        final sI1 scopeUpdate = $this$EnumerationItem_u24lambda_u241.w();
        if (scopeUpdate != null) {
            final androidx.compose.ui.d modifier3 = modifier2;
            final ItemStyle style3 = style2;
            scopeUpdate.a((composer2, changed) -> renderEnumerationItem(modifier3, style3, position, text, $changed, $default, (TE) composer2, (Integer) changed));
        }
    }

    /**
     * Has the shape the scope callback takes; it ignores n and always returns Z92.a.
     */
    public static final Z92 renderEnumerationItem(final androidx.compose.ui.d $modifier, final ItemStyle $style, final int $position, final Sd0 $text, final int $$changed, final int $$default, final TE composer, final int n) {
        EnumerationItem($modifier, $style, $position, $text, composer, rw1.a($$changed | 0x1), $$default);
        return Z92.a;
    }
}
