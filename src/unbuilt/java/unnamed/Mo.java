/*
 * Builds twelve descriptors through nf0.n and nf0.o when the class initializes. a(s60) passes
 * every one of them to the registry's a method in declaration order.
 */
package unnamed;

public abstract class Mo {

	public static final nf0.f a = nf0.o(yp1.L(), 0, null, null, 151, ((bq2.b) null).INT32, Integer.class);
	public static final nf0.f b_3 = nf0.n(pp1.z0(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f c_4 = nf0.n(qp1.I(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f d = nf0.n(vp1.b0(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f e = nf0.n(Ap1.Z(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	/**
	 * f and g repeat e's first two arguments and differ from it only in the numeric argument, so
	 * each is a separate descriptor object.
	 */
	public static final nf0.f f = nf0.n(Ap1.Z(), op1.A(), null, 152, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f g = nf0.n(Ap1.Z(), op1.A(), null, 153, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f h = nf0.o(Ap1.Z(), op1.b.c.M(), op1.b.c.M(), null, 151, ((bq2.b) null).MESSAGE, op1.b.c.class);
	public static final nf0.f i = nf0.n(tp1.E(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f j = nf0.n(Hp1.J(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f k = nf0.n(Dp1.Y(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);
	public static final nf0.f l = nf0.n(Fp1.L(), op1.A(), null, 150, ((bq2.b) null).MESSAGE, false, op1.class);

	/**
	 * Each call passes the same twelve objects again, so calling it twice hands the registry
	 * duplicates.
	 */
	public static void a(s60 registry) {
		registry.a(a);
		registry.a(b_3);
		registry.a(c_4);
		registry.a(d);
		registry.a(e);
		registry.a(f);
		registry.a(g);
		registry.a(h);
		registry.a(i);
		registry.a(j);
		registry.a(k);
		registry.a(l);
	}

}
