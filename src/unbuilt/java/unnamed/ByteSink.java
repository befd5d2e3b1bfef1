/*
 * A flushable, closable sink that takes a given byte count from a buffer.
 */
package unnamed;

import java.io.Flushable;

public interface ByteSink extends AutoCloseable, Flushable {

   void writeBuffer(Buffer source, long byteCount);

   @Override
   void close();
}
