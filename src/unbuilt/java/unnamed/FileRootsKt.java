/*
 * Works out how many leading characters of a path string form its root, using the platform
 * File.separatorChar, and treats a File as absolute when that count is positive.
 */
package unnamed;

import java.io.File;

public abstract class FileRootsKt {
    public static final int getRootLength(String path) {
        int secondSeparator;
        char separator = File.separatorChar;
        int firstSeparator = UV1.e0(path, separator, 0, false, 4, null);
        // For a nonzero firstSeparator, a ':' just before that position makes the root end right
        // after it, e.g. firstSeparator 2 with ':' at index 1 returns 3; otherwise only the -1
        // case with the V check gives a nonzero root.
        if (firstSeparator != 0) {
            if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
                return firstSeparator + 1;
            }
            if (firstSeparator == -1 && UV1.V(path, ':', false, 2, null)) {
                return path.length();
            }
            return 0;
        }
        // Path starting with two separators: the root spans the host and share parts
        if (path.length() > 1 && path.charAt(1) == separator && (secondSeparator = UV1.e0(path, separator, 2, false, 4, null)) >= 0) {
            int thirdSeparator = UV1.e0(path, separator, secondSeparator + 1, false, 4, null);
            if (thirdSeparator >= 0) {
                return thirdSeparator + 1;
            }
            return path.length();
        }
        return 1;
    }

    public static final boolean isAbsolutePath(File file) {
        Ps0.h(file, "<this>");
        String path = file.getPath();
        Ps0.g(path, "getPath(...)");
        return getRootLength(path) > 0;
    }
}
