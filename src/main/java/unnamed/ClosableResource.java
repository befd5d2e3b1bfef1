/*
 * Declares one contract: a single close method that takes no arguments and returns nothing.
 */
package unnamed;

public interface ClosableResource {
    void close();
}
