/*
 * Wraps an input stream as a source object, and recognizes assertion errors that have a cause and
 * whose message mentions a getsockname failure.
 */
package unnamed;

import java.io.InputStream;

public abstract class IoUtilsKt {
    public static final Av1 asSource(InputStream inputStream) {
      Ps0.h(inputStream, "<this>");
      return new Jq0(inputStream);
    }

    public static final boolean isGetsockNameError(AssertionError assertionError) {
      Ps0.h(assertionError, "<this>");
      Throwable cause = assertionError.getCause();
      // An error without a cause returns false even when its message matches, and a null message
      // also gives false.
      if (cause != null) {
        String message = assertionError.getMessage();
        if (message == null ? false : UV1.S(message, "getsockname failed", false, 2, null)) {
          return true;
        }
      }
      return false;
    }
  }
