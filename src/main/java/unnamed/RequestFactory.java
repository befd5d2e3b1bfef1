/*
 * Declares a factory interface that builds a BidirectionalConverter from a BodyType value.
 */
package unnamed;

public interface RequestFactory<BodyType> {
    BidirectionalConverter create(BodyType bodyClass);
}
