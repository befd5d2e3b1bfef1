/*
 * Contract for writing tagged fields by field number and for closing the writer.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeDouble(int fieldNumber, double value);
    void writeString(int fieldNumber, String value);
    void writeLong(int fieldNumber, long value);
    void writeStartGroup(int fieldNumber);
    void writeBytes(int fieldNumber, byte[] bytes);
}
