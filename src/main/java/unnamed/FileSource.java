/*
 * Single-method interface for any object that can supply a java.io.File.
 */
package unnamed;

import java.io.File;

public interface FileSource {
    File getFile();
}
