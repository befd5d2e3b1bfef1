/*
 * Empty abstract base that joins java.util.Collection with KotlinMapMarker and adds no members.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionBase implements Collection, KotlinMapMarker
{
    public CollectionBase() {
    }
}
