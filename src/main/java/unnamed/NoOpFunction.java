/*
 * Singleton Kotlin function that checks its drive input is non-null, then ignores it and always
 * returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction implements Function1<DriveInput, java.lang.Void> {
	public static final NoOpFunction INSTANCE;

	public final Void invoke(DriveInput it) {
		Intrinsics.checkNotNullParameter(it, "it");
		return null;
	}

	static {
		INSTANCE = new NoOpFunction();
	}
}
