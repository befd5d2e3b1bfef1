/*
 * Contract that maps a Request2 to a resolved object of unspecified type.
 */
package unnamed;

public interface Resolver2 {
   Object resolve(Request2 request);
}
