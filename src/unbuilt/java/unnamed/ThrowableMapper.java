/*
 * Shared error mapper that casts its input to Throwable and returns ErrorUtils.mapError's result;
 * input that is not a Throwable fails the cast.
 */
package unnamed;

public final class ThrowableMapper implements ErrorUtils.ErrorMapperFunction {
  public static final ThrowableMapper instance = new ThrowableMapper();

  public static ErrorUtils.ErrorMapperFunction getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object input) {
    return ErrorUtils.mapError((Throwable) input);
  }
}
