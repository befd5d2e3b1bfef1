/*
 * Declares a single method, get, that returns an Object; nothing here constrains what it returns.
 */
package unnamed;

public interface Supplier {
   Object get();
}
