/*
 * Single-method contract for objects that can be released with one call.
 */
package unnamed;

public interface Releasable {
   void release();
}
