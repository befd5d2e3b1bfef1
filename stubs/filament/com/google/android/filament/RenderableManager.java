// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class RenderableManager {
    public enum PrimitiveType { POINTS, LINES, LINE_STRIP, TRIANGLES, TRIANGLE_STRIP }

    /** One renderable: its box, materials and the geometry of each primitive. */
    public static class Renderable {
        public final int entity;
        public final Box boundingBox;
        public final Map<Integer, MaterialInstance> materials;
        public final Map<Integer, Primitive> primitives = new HashMap<>();

        Renderable(int entity, Builder builder) {
            this.entity = entity;
            boundingBox = builder.boundingBox;
            materials = builder.materials;
        }
    }

    public static class Primitive {
        public final PrimitiveType type;
        public final VertexBuffer vertices;
        public final IndexBuffer indices;
        public final int offset;
        public final int count;

        Primitive(PrimitiveType type, VertexBuffer vertices, IndexBuffer indices, int offset, int count) {
            this.type = type;
            this.vertices = vertices;
            this.indices = indices;
            this.offset = offset;
            this.count = count;
        }
    }

    /** The renderables by instance; an instance is its entity here. */
    public final Map<Integer, Renderable> renderables = new HashMap<>();

    public int getInstance(int entity) {
        return renderables.containsKey(entity) ? entity : 0;
    }

    public void setGeometryAt(int instance, int primitiveIndex, PrimitiveType type, VertexBuffer vertices, IndexBuffer indices, int offset, int count) {
        renderables.get(instance).primitives.put(primitiveIndex, new Primitive(type, vertices, indices, offset, count));
    }

    void destroy(int entity) {
        renderables.remove(entity);
    }

    public static class Builder {
        private final int count;
        private Box boundingBox;
        private final Map<Integer, MaterialInstance> materials = new HashMap<>();

        public Builder(int count) {
            this.count = count;
        }

        public Builder boundingBox(Box box) {
            boundingBox = box;
            return this;
        }

        public Builder material(int index, MaterialInstance material) {
            if (index >= count) throw new IllegalArgumentException("primitive index " + index);
            materials.put(index, material);
            return this;
        }

        public void build(Engine engine, int entity) {
            engine.getRenderableManager().renderables.put(entity, new Renderable(entity, this));
        }
    }
}
