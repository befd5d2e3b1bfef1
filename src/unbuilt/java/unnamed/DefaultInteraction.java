/*
 * Final class implementing Interaction2 that adds no fields or methods.
 */
package unnamed;

public final class DefaultInteraction implements Interaction2 {
}
