package unnamed;

/**
 * Single accessor; implementations decide which handler to return.
 */
public interface StyleProvider {
  SuspendHandler getStyle();
}
