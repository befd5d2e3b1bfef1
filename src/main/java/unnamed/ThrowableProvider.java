package unnamed;

/**
 * Implemented by objects that carry a Throwable for others to read.
 */
public interface ThrowableProvider {

	/**
	 * Returns the held Throwable.
	 * @return The Throwable value.
	 */
	Throwable getThrowable();
}
