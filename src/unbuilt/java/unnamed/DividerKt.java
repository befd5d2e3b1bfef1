package unnamed;

public abstract class DividerKt {
    /**
     * Sets bit 0 of changed before passing it on; defaults goes through unchanged.
     */
    public static final Z92 updateDivider(androidx.compose.ui.d modifier, boolean isVerticalAligned, int changed, int defaults, TE composer, int nextDefaults) {
        Divider(modifier, isVerticalAligned, composer, rw1.a(changed | 1), defaults);
        return Z92.a;
    }

    public static final void Divider(androidx.compose.ui.d modifier, boolean isVerticalAligned, TE composer, int changed, int defaults) {
        int mask = changed;
        Ps0.h(modifier, "modifier");
        TE restartComposer = composer.p(-1937240588);
        // Bit flags record which arguments changed or fall back to their defaults.
        if ((defaults & 1) != 0) {
            mask = changed | 6;
        } else if ((changed & 6) == 0) {
            mask = (restartComposer.Q(modifier) ? 4 : 2) | changed;
        }
        int alignedDefault = defaults & 2;
        if (alignedDefault != 0) {
            mask |= 48;
        } else if ((changed & 48) == 0) {
            mask |= restartComposer.c(isVerticalAligned) ? 32 : 16;
        }
        // Skipping needs both arguments in their 'same' state (bits 2 and 16) and bit 0 clear; 19
        // masks exactly those three bits.
        if ((mask & 19) == 18 && restartComposer.s()) {
            restartComposer.z();
        } else {
            // The default is applied only after the skip check, so a skipped pass keeps the value
            // it was given.
            if (alignedDefault != 0) {
                isVerticalAligned = false;
            }
            if (XE.H()) {
                XE.Q(-1937240588, mask, -1, "com.example.remote.composeui.generic.Divider (Divider.kt:30)");
            }
            tV0 measurePolicy = eD1.b(Qa.a.e(), c3.a_5.l(), restartComposer, 0);
            int compositeKeyHash = xE.a(restartComposer, 0);
            tF localMap = restartComposer.D();
            androidx.compose.ui.d composed = androidx.compose.ui.c.e(restartComposer, modifier);
            SE.a nodeFactory = SE.f_3;
            Cd0 constructor = nodeFactory.a();
            if (restartComposer.t() == null) {
                xE.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.l(constructor);
            } else {
                restartComposer.F();
            }
            TE composer2 = Ja2.a(restartComposer);
            Ja2.b(composer2, measurePolicy, nodeFactory.c());
            Ja2.b(composer2, localMap, nodeFactory.e());
            Sd0 function2 = nodeFactory.b();
            // The key hash is rewritten only while inserting or when the stored value differs from
            // compositeKeyHash.
            if (composer2.m() || !Ps0.c(composer2.f(), compositeKeyHash)) {
                composer2.H(compositeKeyHash);
                composer2.S(compositeKeyHash, function2);
            }
            Ja2.b(composer2, composed, nodeFactory.d());
            hD1 rowScope = hD1.a;
            // R and G bracket the conditional branch; keep them paired even when the branch is not
            // taken.
            restartComposer.R(2092183170);
            // Only the non-vertical layout adds the leading UQ1 element, with factor 1.0 against
            // the line's 4.0.
            if (!isVerticalAligned) {
                UQ1.a(gD1.c(rowScope, androidx.compose.ui.d.a_5, 1.0F, false, 2, null), restartComposer, 0);
            }
            restartComposer.G();
            androidx.compose.ui.d.a companion = androidx.compose.ui.d.a_5;
            androidx.compose.ui.d modifier2 = companion.f(isVerticalAligned
                    ? androidx.compose.foundation.layout.g.f(companion, 0.0F, 1, null)
                    : gD1.c(rowScope, companion, 4.0F, false, 2, null));
            float fLayer = ColorScheme.Dimens.INSTANCE.getThin();
            In.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.g.g(modifier2, fLayer), ColorScheme.ColorPalette.INSTANCE.getRed(), null, 2, null), restartComposer, 0);
            restartComposer.O();
            if (XE.H()) {
                XE.P();
            }
        }
        sI1 scope = restartComposer.w();
        if (scope != null) {
            // isVerticalAligned may have been reassigned above, so the lambda captures this final
            // copy; it passes the original changed and defaults, not mask.
            boolean aligned = isVerticalAligned;
            scope.a((nextComposer, force) -> updateDivider(modifier, aligned, changed, defaults, (TE) nextComposer, (Integer) force));
        }
    }
}
