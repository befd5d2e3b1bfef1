/*
 * Implementers must list the supported sizes for a stream use case; the session-config methods
 * default to null and the format defaults to SurfaceFormat.DEFAULT.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public interface SurfaceSizeProvider {
   /**
    * Returns a new empty list on each call, so one caller adding to it does not affect others.
    */
   SurfaceSizeProvider EMPTY = new SurfaceSizeProvider() {
      @Override
      public List getSupportedSizes(StreamUseCase streamUseCase) {
         return new ArrayList();
      }
   };

   default SessionSetup createSessionConfig(Size size, StreamUseCase streamUseCase) {
      return null;
   }

   default SurfaceFormat getDefaultFormat(Size size, StreamUseCase streamUseCase) {
      return SurfaceFormat.DEFAULT;
   }

   default SessionSetup createSessionConfigForFormat(SurfaceFormat imageFormat, StreamUseCase streamUseCase) {
      return null;
   }

   List getSupportedSizes(StreamUseCase streamUseCase);
}
