package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Single accessor; implementations decide which handler to return.
 */
public interface StyleProvider {
  Flow getStyle();
}
