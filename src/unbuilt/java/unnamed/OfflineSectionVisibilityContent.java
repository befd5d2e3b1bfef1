package unnamed;

/**
 * Content for the offline section's animated-visibility block. It wraps the caller's content in
 * one box that carries the given modifier.
 */
public final class OfflineSectionVisibilityContent implements Ud0 {
    public final Sd0 content;
    public final androidx.compose.ui.d modifier;

    public OfflineSectionVisibilityContent(androidx.compose.ui.d modifier, Sd0 content) {
        super();
        this.modifier = modifier;
        this.content = content;
    }

    public final void invoke(n7 animatedVisibilityScope, TE composer, int changed) {
        Ps0.h(animatedVisibilityScope, "$this$AnimatedVisibility");
        if(XE.H()) {
            XE.Q(2087082788, changed, -1, "com.vw.remote.help.HelpSectionContentOnlineOffline.<anonymous>.<anonymous>.<anonymous> (HelpSectionContentOnlineOffline.kt:106)");
        }

        // The modifier and content are copied out of the final fields. They are fixed at
        // construction, so a new instance is needed to change them.
        androidx.compose.ui.d boxModifier = this.modifier;
        Sd0 boxContent = this.content;
        tV0 measurePolicy = In.h(c3.a_5.o(), false);
        int compositeKeyHash = xE.a(composer, 0);
        tF localMap = composer.D();
        androidx.compose.ui.d materializedModifier = androidx.compose.ui.c.e(composer, boxModifier);
        SE.a nodeCompanion = SE.f_3;
        Cd0 nodeFactory = nodeCompanion.a();
        if(composer.t() == null) {
            xE.c();
        }

        composer.r();
        // A new layout node is created when inserting; otherwise the existing node is reused and
        // its properties are updated below.
        if(composer.m()) {
            composer.l(nodeFactory);
        }
        else {
            composer.F();
        }

        TE updater = Ja2.a(composer);
        Ja2.b(updater, measurePolicy, nodeCompanion.c());
        Ja2.b(updater, localMap, nodeCompanion.e());
        Sd0 setCompositeKeyHash = nodeCompanion.b();
        // The key hash is rewritten only on insertion or when it changed.
        if(updater.m() || !Ps0.c(updater.f(), compositeKeyHash)) {
            updater.H(compositeKeyHash);
            updater.S(compositeKeyHash, setCompositeKeyHash);
        }

        Ja2.b(updater, materializedModifier, nodeCompanion.d());
        androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
        // The caller's content is invoked with 0 for its change flags.
        boxContent.invoke(composer, 0);
        composer.O();
        if(XE.H()) {
            XE.P();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        this.invoke(((n7)p1), ((TE)p2), ((Number)p3).intValue());
        return Z92.a;
    }
}
