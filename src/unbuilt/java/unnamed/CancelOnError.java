/*
 * Callback that cancels the held Job when given a non-null throwable, passing that throwable's
 * message in a CancellationException. Null input is ignored, and invoke returns Unit in both
 * cases.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelOnError implements Function1 {
	public final Job job;

	public CancelOnError(Job job) {
		super();
		this.job = job;
	}

	public Object invoke(Object throwable) {
		cancelOnError((Throwable) throwable);
		return KotlinUnit.INSTANCE;
	}

	public final void cancelOnError(Throwable th) {
		if (th == null) {
			return;
		}

		this.job.cancel(new CancellationException(th.getMessage()));
	}
}
