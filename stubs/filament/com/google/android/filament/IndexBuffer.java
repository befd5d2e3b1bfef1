// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class IndexBuffer {
    public final int indexCount;
    public final Builder.IndexType type;
    /** The bytes last uploaded. */
    public ByteBuffer data;

    private IndexBuffer(Builder builder) {
        indexCount = builder.indexCount;
        type = builder.type;
    }

    public int getIndexCount() {
        return indexCount;
    }

    public void setBuffer(Engine engine, Buffer buffer) {
        ByteBuffer source = ((ByteBuffer) buffer).duplicate();
        data = ByteBuffer.allocate(source.remaining()).order(((ByteBuffer) buffer).order());
        data.put(source).flip();
    }

    public static class Builder {
        public enum IndexType { USHORT, UINT }

        private int indexCount;
        private IndexType type = IndexType.UINT;

        public Builder indexCount(int count) {
            indexCount = count;
            return this;
        }

        public Builder bufferType(IndexType indexType) {
            type = indexType;
            return this;
        }

        public IndexBuffer build(Engine engine) {
            return engine.keep(new IndexBuffer(this));
        }
    }
}
