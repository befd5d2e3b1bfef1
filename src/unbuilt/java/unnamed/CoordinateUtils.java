/*
 * Packs a positioned object's point X and Y into one long through FloatPairPacker.
 */
package unnamed;

public abstract class CoordinateUtils {
   public final static long packCoordinates(Positioned positioned) {
      return FloatPairPacker.pack(positioned.getPoint().getX(), positioned.getPoint().getY());
   }
}
