package unnamed;

public final class ActionHandler extends oC2 implements HE2 {
    // The argument only selects this constructor; it is not used.
    public ActionHandler(bW2 request) {
        // Every instance passes the same vX2.H() value to its superclass.
        super(vX2.H());
    }
}
