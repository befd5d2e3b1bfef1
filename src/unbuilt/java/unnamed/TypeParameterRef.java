/*
 * Describes a type parameter by its name, variance and upper bounds.
 */
package unnamed;

import java.util.List;

public interface TypeParameterRef extends TypeClassifier {
    String getName();

    TypeVariance getVariance();

    List getUpperBounds();
}
