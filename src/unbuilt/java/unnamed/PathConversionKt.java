/*
 * Converts a FilePath to a SourcePath by parsing the string form of its path.
 */
package unnamed;

public abstract class PathConversionKt {

    public static final SourcePath toSourcePath(FilePath path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return SourcePaths.parse(path.getPath().toString());
    }
}
