/*
 * Read interface over a buffered byte source that is also a ReadableByteChannel and a Closeable2.
 * Callers read primitives, byte strings, byte arrays and UTF-8 text, and locate byte strings.
 * Methods that must deliver a set number of bytes or a full value declare EOFException. By
 * contrast, request returns a boolean, and readUtf8Line, readUtf8All, skip and exhausted declare
 * no exception.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Closeable2, ReadableByteChannel {
    long indexOfByteString(ByteString byteString);
    long indexOfByteStringFrom(ByteString byteString);
    Buffer2 buffer();
    int select(Options options);
    ByteString readByteString(long j) throws EOFException;
    Buffer2 getBuffer();
    long readLongLe() throws EOFException;
    InputStream inputStream();
    byte[] readByteArray();
    boolean request(long j);
    byte[] readByteArrayCount(long j) throws EOFException;
    String readUtf8(long j) throws EOFException;
    byte readByte() throws EOFException;
    long readLong() throws EOFException;
    int readInt() throws EOFException;
    String readUtf8Line(long j);
    int readIntLe() throws EOFException;
    short readShort() throws EOFException;
    BufferedSource peek();
    boolean exhausted();
    void skip(long byteCount);
    void require(long byteCount) throws EOFException;
    String readUtf8All();
    short readShortLe() throws EOFException;
    long readDecimalLong() throws EOFException;
}
