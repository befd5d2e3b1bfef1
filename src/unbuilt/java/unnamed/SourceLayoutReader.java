/*
 * Reader that delegates to its Reader2 argument. Positions map to the parent through the default
 * mapping, line values come from positionOf, and the lines map is the layout result's alignment
 * lines.
 */
package unnamed;

import java.util.Map;

public final class SourceLayoutReader extends BaseReader {
  public SourceLayoutReader(ReaderConfig config) {
    super(config, null);
  }

  @Override
  public long mapToParent(Reader2 reader, long position) {
    return Reader2.mapToParentDefault(reader, position, false, 2, null);
  }

  @Override
  public int getLineValue(Reader2 reader, ReaderOptions options) {
    return reader.positionOf(options);
  }

  @Override
  public Map getLinesMap(Reader2 reader) {
    return reader.getLayoutResult().getAlignmentLines();
  }
}
