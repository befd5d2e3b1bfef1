/*
 * Reads fields of one FlatBuffers table from a ByteBuffer. wrap or init positions the table, and
 * each getter looks up its vtable slot. A getter returns 0, or false, when the slot offset is 0
 * because the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Convenience class to work with reading flat buffers. */
public final class FlatBufferTable extends BufferTable {

  public FlatBufferTable wrap(int delta, ByteBuffer _bb) {
    init(delta, _bb);
    return this;
  }

  public void init(int delta, ByteBuffer _bb) {
    __reset(delta, _bb);
  }

  public int getVector_item(int index) {
    int o = __offset(16);
    // Elements are 4-byte ints, so index 3 is read at the vector start plus 12. Callers must keep
    // index below getVector_length.
    return o != 0 ? bb.getInt(__vector(o) + index * 4) : 0;
  }

  public int getVector_length() {
    int o = __offset(16);
    return o != 0 ? __vector_len(o) : 0;
  }

  public boolean getFlag() {
    int o = __offset(6);
    // Any nonzero byte reads as true.
    return o != 0 && bb.get(o + bb_pos) != 0;
  }

  public short getCode() {
    int o = __offset(14);
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

  public int getCount() {
    int o = __offset(4);
    return o != 0 ? bb.getInt(o + bb_pos) : 0;
  }

  public short getKind() {
    int o = __offset(8);
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

  public short getLevel() {
    int o = __offset(12);
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

}
