/*
 * Returns the 53 values read from dm0.u's accessors, wrapped by asList, in the order written,
 * which is the list order callers see. A new array is built and every accessor runs again on each
 * call.
 */
package unnamed;

import java.util.List;

public abstract class SettingsListKt {
    public static final List getSettings() {
        return CollectionUtilsKt.asList(new dm0[]{dm0.u.f(), dm0.u.R(), dm0.u.H(), dm0.u.B(), dm0.u.g(), dm0.u.b(), dm0.u.w(), dm0.u.v(), dm0.u.N(), dm0.u.C(), dm0.u.t(), dm0.u.u(), dm0.u.s(), dm0.u.k(), dm0.u.O(), dm0.u.A(), dm0.u.Z(), dm0.u.Q(), dm0.u.S(), dm0.u.F(), dm0.u.d(), dm0.u.V(), dm0.u.E(), dm0.u.j(), dm0.u.y(), dm0.u.r(), dm0.u.x(), dm0.u.I(), dm0.u.K(), dm0.u.e(), dm0.u.m(), dm0.u.p(), dm0.u.G(), dm0.u.D(), dm0.u.L(), dm0.u.X(), dm0.u.M(), dm0.u.h(), dm0.u.W(), dm0.u.q(), dm0.u.i(), dm0.u.T(), dm0.u.Y(), dm0.u.U(), dm0.u.J(), dm0.u.o(), dm0.u.z(), dm0.u.c(), dm0.u.P(), dm0.u.l(), dm0.u.b0(), dm0.u.a0(), dm0.u.n()});
    }
}
