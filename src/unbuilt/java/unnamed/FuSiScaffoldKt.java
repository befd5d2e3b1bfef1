package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class FuSiScaffoldKt {
   public static final void Scaffold(final androidx.compose.ui.d modifier, Ud0 topContent, Ud0 bottomContent, TE composer, final int changed, final int defaults) {
      int dirty = changed;
      Ps0.h(modifier, "modifier");
      TE composer1 = composer.p(536767425);
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = (composer1.Q(modifier) ? 4 : 2) | changed;
      }

      int topDefault = defaults & 2;
      Ud0 top;
      if (topDefault != 0) {
         dirty |= 0x30;
         top = topContent;
      } else if ((changed & 0x30) == 0) {
         top = topContent;
         dirty |= composer1.k(topContent) ? 32 : 16;
      } else {
         top = topContent;
      }

      int bottomDefault = defaults & 4;
      Ud0 bottom;
      if (bottomDefault != 0) {
         dirty |= 0x180;
         bottom = bottomContent;
      } else if ((changed & 0x180) == 0) {
         bottom = bottomContent;
         dirty |= composer1.k(bottomContent) ? 256 : 128;
      } else {
         bottom = bottomContent;
      }

      // Skip when nothing changed and the composer allows skipping
      if ((dirty & 0x93) == 146 && composer1.s()) {
         composer1.z();
      } else {
         if (topDefault != 0) {
            top = FuSiScaffoldSingletons.INSTANCE.defaultTopContent();
         }

         if (bottomDefault != 0) {
            bottom = FuSiScaffoldSingletons.INSTANCE.defaultBottomContent();
         }

         if (XE.H()) {
            XE.Q(536767425, dirty, -1, "technology.cariad.cat.remoteparkassist.vwplugin.shareduicomponents.FuSiScaffold (FuSiScaffold.kt:49)");
         }

         Context context0 = (Context)composer1.y(AndroidCompositionLocals_androidKt.g());
         boolean isLandscape = (Boolean)composer1.y(Uq0.a());
         Configuration configuration = (Configuration)composer1.y(AndroidCompositionLocals_androidKt.f());
         yR displayDensity = (yR)composer1.y(vF.e());
         composer1.R(-1329184908);
         Object sizeSlot = composer1.f();
         TE.a composerCompanion = TE.a_5;
         if (sizeSlot == composerCompanion.a()) {
            long size;
            if (isLandscape) {
               size = Pr0.a(
                     (int)displayDensity.L0(eW.s(configuration.screenWidthDp)), (int)displayDensity.L0(eW.s(configuration.screenHeightDp))
               );
            } else {
               ScreenMetrics metrics = ScreenMetrics.Companion.fromContext(context0);
               size = Pr0.a(metrics.getWidth(), metrics.getHeight());
            }

            sizeSlot = Or0.b(size);
            composer1.H(sizeSlot);
         }

         long screenWidthAndHeight = ((Or0)sizeSlot).j();
         composer1.G();
         composer1.R(-1329172331);
         Object stateSlot = composer1.f();
         if (stateSlot == composerCompanion.a()) {
            Xw1 bounds;
            if (isLandscape) {
               bounds = ax1.a(b51.b.c(), h51.a(Or0.g(screenWidthAndHeight), Or0.f(screenWidthAndHeight)));
            } else {
               bounds = ax1.c(h51.a(0.0F, 0.0F), cP1.a(0.0F, 0.0F));
            }

            stateSlot = jQ1.j(bounds, null, 2, null);
            composer1.H(stateSlot);
         }

         b01 boundsState = (b01)stateSlot;
         composer1.G();
         yR displayDensity1 = (yR)composer1.y(vF.e());
         ScreenGuides.Companion guides = ScreenGuides.Companion;
         float bottomHeight = displayDensity1.w0(
            wv1.k(guides.bottomRegionEnd(Or0.f(screenWidthAndHeight)), getState(boundsState).p(), getState(boundsState).i())
               - wv1.k(guides.bottomRegionStart(Or0.f(screenWidthAndHeight)), getState(boundsState).p(), getState(boundsState).i())
         );
         float topHeight = ((yR)composer1.y(vF.e())).w0(
            wv1.k(guides.topRegionEnd(Or0.f(screenWidthAndHeight)), getState(boundsState).p(), getState(boundsState).i())
               - wv1.k(guides.topRegionStart(Or0.f(screenWidthAndHeight)), getState(boundsState).p(), getState(boundsState).i())
         );
         composer1.R(-1329115463);
         Object callbackSlot = composer1.f();
         if (callbackSlot == composerCompanion.a()) {
            callbackSlot = (Ed0)(layoutCoordinates -> updateState$lambda$4$lambda$3(boundsState, (bF0)layoutCoordinates));
            composer1.H(callbackSlot);
         }

         Ed0 onPositioned = (Ed0)callbackSlot;
         composer1.G();
         androidx.compose.ui.d boxModifier = androidx.compose.ui.layout.c.a(modifier, onPositioned);
         composer1.e(733328855);
         c3.a alignment = c3.a_5;
         tV0 boxPolicy = In.j(alignment.o(), false, composer1, 0);
         composer1.e(-1323940314);
         int boxHash = xE.a(composer1, 0);
         tF boxLocals = composer1.D();
         SE.a node = SE.f_3;
         Cd0 boxFactory = node.a();
         Ud0 boxContent = nF0.a(boxModifier);
         if (composer1.t() == null) {
            xE.c();
         }

         composer1.r();
         if (composer1.m()) {
            composer1.l(boxFactory);
         } else {
            composer1.F();
         }

         TE boxUpdater = Ja2.a(composer1);
         Ja2.b(boxUpdater, boxPolicy, node.c());
         Ja2.b(boxUpdater, boxLocals, node.e());
         Sd0 boxSetHash = node.b();
         if (boxUpdater.m() || !Ps0.c(boxUpdater.f(), boxHash)) {
            boxUpdater.H(boxHash);
            boxUpdater.S(boxHash, boxSetHash);
         }

         boxContent.invoke(jP1.a(jP1.b(composer1)), composer1, 0);
         composer1.e(2058660585);
         Kn boxScope = androidx.compose.foundation.layout.c.a;
         androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_5;
         androidx.compose.ui.d columnModifier = boxScope.a(androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null), alignment.b());
         composer1.e(-483455358);
         tV0 columnPolicy = sC.a(Qa.a.f(), alignment.k(), composer1, 0);
         composer1.e(-1323940314);
         int columnHash = xE.a(composer1, 0);
         tF columnLocals = composer1.D();
         Cd0 columnFactory = node.a();
         Ud0 columnContent = nF0.a(columnModifier);
         if (composer1.t() == null) {
            xE.c();
         }

         composer1.r();
         if (composer1.m()) {
            composer1.l(columnFactory);
         } else {
            composer1.F();
         }

         TE columnUpdater = Ja2.a(composer1);
         Ja2.b(columnUpdater, columnPolicy, node.c());
         Ja2.b(columnUpdater, columnLocals, node.e());
         Sd0 columnSetHash = node.b();
         if (columnUpdater.m() || !Ps0.c(columnUpdater.f(), columnHash)) {
            columnUpdater.H(columnHash);
            columnUpdater.S(columnHash, columnSetHash);
         }

         columnContent.invoke(jP1.a(jP1.b(composer1)), composer1, 0);
         composer1.e(2058660585);
         vC columnScope = vC.a;
         composer1.R(1343429530);
         float zero = 0;
         if (eW.r(topHeight, eW.s(zero)) > 0) {
            androidx.compose.ui.d topModifier = androidx.compose.foundation.layout.g.g(
               androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null), eW.s(wv1.c(topHeight, eW.s(zero)))
            );
            int topChanged = dirty << 6 & 0x1c00;
            composer1.e(733328855);
            tV0 topPolicy = In.j(alignment.o(), false, composer1, 0);
            composer1.e(-1323940314);
            int topHash = xE.a(composer1, 0);
            tF topLocals = composer1.D();
            Cd0 topFactory = node.a();
            Ud0 topBoxContent = nF0.a(topModifier);
            if (composer1.t() == null) {
               xE.c();
            }

            composer1.r();
            if (composer1.m()) {
               composer1.l(topFactory);
            } else {
               composer1.F();
            }

            TE topUpdater = Ja2.a(composer1);
            Ja2.b(topUpdater, topPolicy, node.c());
            Ja2.b(topUpdater, topLocals, node.e());
            Sd0 topSetHash = node.b();
            if (topUpdater.m() || !Ps0.c(topUpdater.f(), topHash)) {
               topUpdater.H(topHash);
               topUpdater.S(topHash, topSetHash);
            }

            topBoxContent.invoke(jP1.a(jP1.b(composer1)), composer1, 0);
            composer1.e(2058660585);
            top.invoke(boxScope, composer1, topChanged >> 6 & 0x70 | 6);
            composer1.M();
            composer1.O();
            composer1.M();
            composer1.M();
         }

         composer1.G();
         composer1.R(1343439793);
         if (eW.r(bottomHeight, eW.s(zero)) > 0) {
            androidx.compose.ui.d bottomModifier = androidx.compose.foundation.layout.g.g(
               androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0F, 1, null), eW.s(wv1.c(bottomHeight, eW.s(zero)))
            );
            int bottomChanged = dirty << 3 & 0x1c00;
            composer1.e(733328855);
            tV0 bottomPolicy = In.j(alignment.o(), false, composer1, 0);
            composer1.e(-1323940314);
            int bottomHash = xE.a(composer1, 0);
            tF bottomLocals = composer1.D();
            Cd0 bottomFactory = node.a();
            Ud0 bottomBoxContent = nF0.a(bottomModifier);
            if (composer1.t() == null) {
               xE.c();
            }

            composer1.r();
            if (composer1.m()) {
               composer1.l(bottomFactory);
            } else {
               composer1.F();
            }

            TE bottomUpdater = Ja2.a(composer1);
            Ja2.b(bottomUpdater, bottomPolicy, node.c());
            Ja2.b(bottomUpdater, bottomLocals, node.e());
            Sd0 bottomSetHash = node.b();
            if (bottomUpdater.m() || !Ps0.c(bottomUpdater.f(), bottomHash)) {
               bottomUpdater.H(bottomHash);
               bottomUpdater.S(bottomHash, bottomSetHash);
            }

            bottomBoxContent.invoke(jP1.a(jP1.b(composer1)), composer1, 0);
            composer1.e(2058660585);
            bottom.invoke(boxScope, composer1, bottomChanged >> 6 & 0x70 | 6);
            composer1.M();
            composer1.O();
            composer1.M();
            composer1.M();
         }

         composer1.G();
         composer1.M();
         composer1.O();
         composer1.M();
         composer1.M();
         composer1.M();
         composer1.O();
         composer1.M();
         composer1.M();
         if (XE.H()) {
            XE.P();
         }
      }

      sI1 scopeUpdateScope0 = composer1.w();
      if (scopeUpdateScope0 != null) {
         Ud0 finalTop = top;
         Ud0 finalBottom = bottom;
         scopeUpdateScope0.a((updateComposer, force) -> scaffoldUpdate$lambda$8(modifier, finalTop, finalBottom, changed, defaults, (TE)updateComposer, (Integer)force));
      }
   }

   public static final Z92 scaffoldUpdate$lambda$8(androidx.compose.ui.d modifier, Ud0 topContent, Ud0 bottomContent, int changed, int defaults, TE composer, int force) {
      Scaffold(modifier, topContent, bottomContent, composer, rw1.a(changed | 1), defaults);
      return Z92.a;
   }

   public static final Xw1 getState(b01 boundsState) {
      return (Xw1)boundsState.getValue();
   }

   public static final void setState(b01 boundsState, Xw1 bounds) {
      boundsState.setValue(bounds);
   }

   public static final Z92 updateState$lambda$4$lambda$3(b01 boundsState, bF0 layoutCoordinates) {
      Ps0.h(layoutCoordinates, "");
      setState(boundsState, cF0.c(layoutCoordinates));
      return Z92.a;
   }
}
