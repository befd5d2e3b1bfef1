/*
 * Interface for objects that expose a HeldValue through one getter.
 */
package unnamed;

public interface Holder {

    HeldValue getValue();
}
