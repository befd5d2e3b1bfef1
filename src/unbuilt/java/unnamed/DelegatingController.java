/*
 * Implements qt by forwarding each of its ten methods unchanged to the delegate given to the
 * constructor, and returns whatever the delegate returns. The class is abstract, so a subclass
 * supplies the delegate and overrides only the calls it wants to change; every other call keeps
 * the delegate's behavior. delegate is final and set once, and with a null delegate the first
 * forwarded call throws NullPointerException.
 */
package unnamed;

import android.graphics.Rect;

public abstract class DelegatingController implements qt {
    public final qt delegate;

    public DelegatingController(qt delegate) {
        this.delegate = delegate;
    }

    @Override
    public void a(vM1.b builder) {
        this.delegate.a(builder);
    }

    @Override
    public MK0 b(float value) {
        return this.delegate.b(value);
    }

    @Override
    public void c(fG config) {
        this.delegate.c(config);
    }

    @Override
    public MK0 d(float value) {
        return this.delegate.d(value);
    }

    @Override
    public Rect e() {
        return this.delegate.e();
    }

    @Override
    public void f(int mode) {
        this.delegate.f(mode);
    }

    @Override
    public MK0 g(boolean enabled) {
        return this.delegate.g(enabled);
    }

    @Override
    public fG h() {
        return this.delegate.h();
    }

    @Override
    public MK0 i(R90 action) {
        return this.delegate.i(action);
    }

    @Override
    public void j() {
        this.delegate.j();
    }
}
