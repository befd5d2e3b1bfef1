/*
 * Keeps an ordered list of menu item callables. addItem appends one, addItemDefault fills defaults
 * chosen by mask bits, and clear empties the list. renderContent invokes every stored item in
 * insertion order with the same KI argument. Afterward it registers a block on the returned scope
 * that calls renderContent again with the original arguments.
 */
package unnamed;

import java.util.List;

public final class ContextMenuScopeImpl {
    public final pQ1 items = jQ1.f();
    
    public static void addItemDefault(ContextMenuScopeImpl contextMenuScopeImpl, Sd0 content, androidx.compose.ui.d modifier, boolean enabled, Ud0 leadingContent, Cd0 onClick, int flags, Object nullThing) {
        // Mask bits pick defaults: 2 resets the modifier to d.a_5, 4 sets enabled, and 8 clears
        // leadingContent; e.g. flags 6 resets the modifier and enabled but keeps leadingContent.
        if ((flags & 2) != 0) {
            modifier = androidx.compose.ui.d.a_5;
        }
        
        if ((flags & 4) != 0) {
            enabled = true;
        }
        
        if ((flags & 8) != 0) {
            leadingContent = null;
        }
        
        contextMenuScopeImpl.addItem(content, modifier, enabled, leadingContent, onClick);
    }
    
    public final void clear() {
        items.clear();
    }
    
    public final void renderContent(KI spark, TE comp, int flags) {
        int level=flags;
        // Uses the same number 1320309496 that is later passed to XE.Q; all work below goes
        // through the returned TE.
        TE itemsUp=comp.p(1320309496);
        if ((flags&6)==0) {
            level=(itemsUp.Q(spark) ? 4:2) | level;
        }
        // Bits 4 and 5 (mask 48) get 32 or 16 from itemsUp.Q(this) only when both are clear.
        if ((flags&48)==0) {
            level|=itemsUp.Q(this) ? 32:16;
        }
        if ((level&19)==18&&itemsUp.s()) {
            itemsUp.z();
        } else {
            if (XE.H()) {
                XE.Q(1320309496, level, -1, "androidx.compose.foundation.contextmenu.ContextMenuScope.Content (ContextMenuUi.android.kt:233)");
            }
            List listItem=this.items;
            int playerIndex=listItem.size();
            int pointer=0;
            // Each item receives only level & 14, bits 1 to 3; e.g. level 36 passes 4.
            while (pointer<playerIndex) {
                ((Ud0) listItem.get(pointer)).invoke(spark, itemsUp, level&14);
                pointer++;
            }
            if (XE.H()) {
                XE.P();
            }
        }
        sI1 scopeUpdate=itemsUp.w();
        // A null scope means no block is registered.
        if (scopeUpdate != null) {
            // Re-runs this content when the composition restarts the scope.
            final class RecomposeBlock extends LE0 implements Sd0 {
                public RecomposeBlock() {
                    super(2);
                }

                public final void recompose(TE composer, int changed) {
                    // Passes the original flags with bit 0 set through rw1.a.
                    ContextMenuScopeImpl.this.renderContent(spark, composer, rw1.a(flags | 1));
                }
                
                @Override
                public Object invoke(Object composer, Object changed) {
                    recompose((TE) composer, ((Number) changed).intValue());
                    return Z92.a;
                }
            }
            scopeUpdate.a(new RecomposeBlock());
        }
    }
    
    public final void addItem(Sd0 content, androidx.compose.ui.d modifier, boolean enabled, Ud0 leadingContent, Cd0 onClick) {
        // Each item is wrapped by OD.c with key 262103052, the same number ContextMenuItemContent
        // passes to XE.Q.
        items.add(OD.c(262103052, true, new ContextMenuItemContent(content, enabled, modifier, leadingContent, onClick)));
    }
}
