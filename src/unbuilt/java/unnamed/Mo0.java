/*
 * Declares a closeable source that has a Surface and registers a listener a together with a
 * caller-supplied Executor through h.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface Mo0 {

	interface a {
		void a(Mo0 reader);
	}

	Surface a();

	int b();

	int c();

	void close();

	androidx.camera.core.d e();

	int f();

	void g();

	void h(a listener, Executor executor);

	int i();

	androidx.camera.core.d j();
}
