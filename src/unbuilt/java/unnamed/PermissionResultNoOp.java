/*
 * Default permission-result callback that ignores the result. invoke unboxes the Boolean, so a
 * null result throws, then calls the empty onResult and returns Z92.a. One shared instance is
 * created at class load.
 */
package unnamed;

public final class PermissionResultNoOp extends LE0 implements Ed0 {
    public static final PermissionResultNoOp INSTANCE;

    public PermissionResultNoOp() {
        super(1);
    }

    public final void onResult(boolean granted) {
        // Default callback: the result is ignored.
    }

    @Override
    public Object invoke(Object result) {
        this.onResult((Boolean) result);
        return Z92.a;
    }

    static  {
        PermissionResultNoOp noOp = new PermissionResultNoOp();
        INSTANCE = noOp;
    }
}
