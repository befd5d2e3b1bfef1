/*
 * Abstract runtime exception that carries the Jb0 it was raised with.
 */
package unnamed;

public abstract class Mn2 extends RuntimeException {

	public final Jb0 b;

	public Mn2(Jb0 fragment, String message) {
		super(message);
		this.b = fragment;
	}

	public final Jb0 a() {
		return b;
	}
}
