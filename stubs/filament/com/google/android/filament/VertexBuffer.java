// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class VertexBuffer {
    public enum VertexAttribute { POSITION, TANGENTS, COLOR, UV0, UV1 }

    public enum AttributeType { FLOAT2, FLOAT3, FLOAT4 }

    public final int vertexCount;
    public final int bufferCount;
    /** The bytes last uploaded to each buffer slot. */
    public final Map<Integer, ByteBuffer> buffers = new HashMap<>();

    private VertexBuffer(Builder builder) {
        vertexCount = builder.vertexCount;
        bufferCount = builder.bufferCount;
    }

    public int getVertexCount() {
        return vertexCount;
    }

    public void setBufferAt(Engine engine, int bufferIndex, Buffer buffer) {
        if (bufferIndex >= bufferCount) throw new IllegalArgumentException("buffer index " + bufferIndex);
        ByteBuffer source = ((ByteBuffer) buffer).duplicate();
        ByteBuffer copy = ByteBuffer.allocate(source.remaining()).order(((ByteBuffer) buffer).order());
        copy.put(source).flip();
        buffers.put(bufferIndex, copy);
    }

    public static class Builder {
        private int vertexCount;
        private int bufferCount;

        public Builder bufferCount(int count) {
            bufferCount = count;
            return this;
        }

        public Builder vertexCount(int count) {
            vertexCount = count;
            return this;
        }

        public Builder attribute(VertexAttribute attribute, int bufferIndex, AttributeType type, int byteOffset, int byteStride) {
            return this;
        }

        public VertexBuffer build(Engine engine) {
            return engine.keep(new VertexBuffer(this));
        }
    }
}
