package unnamed;

/**
 * Exposes two yes-or-no queries, availability and enablement, for implementers to answer.
 */
public interface Availability {

  boolean isAvailable();

  boolean isEnabled();
}
