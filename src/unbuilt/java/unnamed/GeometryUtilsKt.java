/*
 * Moves Geometry vertex and index data into Filament buffers and wires them into a renderable.
 * toOffsetRanges turns a list of vertex lists into back-to-back ranges, and setGeometries makes
 * one primitive per range, all sharing the geometry's vertex and index buffers. setVertices writes
 * positions, then whichever of colors, UVs and tangents the has-checks find, into consecutive
 * buffer slots, and returns the bounding box of the positions. setIndices uploads the index list.
 */
package unnamed;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class GeometryUtilsKt {
    public static final RenderableManager.Builder setGeometries(RenderableManager.Builder $this$setGeometries,
                                                                Geometry geometry,
                                                                List<RangeType> offsets) {
        Intrinsics.checkNotNullParameter($this$setGeometries, "<this>");
        Intrinsics.checkNotNullParameter(geometry, "geometry");
        Intrinsics.checkNotNullParameter(offsets, "offsets");
        int nextIndex = 0;
        // The counter gives each range a primitive slot in list order, starting at 0; the negative
        // check trips only if the int counter wraps past Integer.MAX_VALUE.
        for (Object item : offsets) {
            RangeType range = (RangeType) item;
            int index = nextIndex;
            nextIndex++;
            if (index < 0) {
                CollectionUtilsKt.throwIndexOverflow();
            }
            // Every primitive reads the same buffers and differs only in the start offset and
            // count taken from its range.
            $this$setGeometries.geometry(index, geometry.getPrimitiveType(), geometry.getVertexBuffer(), geometry.getIndexBuffer(), range.getStart(), CollectionJoiner.count(range));
        }
        $this$setGeometries.boundingBox(geometry.getBoundingBox());
        return $this$setGeometries;
    }

    // True when at least one vertex carries a tangent
    public static final boolean hasTangents(List $this$hasTangents) {
        Intrinsics.checkNotNullParameter($this$hasTangents, "<this>");
        if ($this$hasTangents.isEmpty()) {
            return false;
        }
        // Stops at the first vertex with a tangent; each element must be a Geometry.Vertex, or the
        // cast throws ClassCastException.
        for (Object element : $this$hasTangents) {
            Geometry.Vertex vertex = (Geometry.Vertex) element;
            if (vertex.getTangent() != null) {
                return true;
            }
        }
        return false;
    }

    // True when at least one vertex carries a color
    public static final boolean hasColors(List $this$hasColors) {
        Intrinsics.checkNotNullParameter($this$hasColors, "<this>");
        if ($this$hasColors.isEmpty()) {
            return false;
        }
        for (Object element : $this$hasColors) {
            Geometry.Vertex vertex = (Geometry.Vertex) element;
            if (vertex.getColor() != null) {
                return true;
            }
        }
        return false;
    }

    // True when at least one vertex carries a texture coordinate
    public static final boolean hasUvs(List $this$hasUvs) {
        Intrinsics.checkNotNullParameter($this$hasUvs, "<this>");
        if ($this$hasUvs.isEmpty()) {
            return false;
        }
        for (Object element : $this$hasUvs) {
            Geometry.Vertex vertex = (Geometry.Vertex) element;
            if (vertex.getUv() != null) {
                return true;
            }
        }
        return false;
    }

    // Maps consecutive vertex lists to the index ranges they occupy when concatenated
    public static final List toOffsetRanges(List<? extends List<Geometry.Vertex>> $this$toOffsetRanges) {
        Intrinsics.checkNotNullParameter($this$toOffsetRanges, "<this>");
        ArrayList<RangeType> ranges = new ArrayList<>(IterableUtils.collectionSizeOrDefault($this$toOffsetRanges, 10));
        Iterator iterator = $this$toOffsetRanges.iterator();
        int offset = 0;
        while (iterator.hasNext()) {
            List vertexList = (List) iterator.next();
            // For lists of 3, 4 and 2 vertices this gives range(0,3), range(3,7) and range(7,9),
            // each end being the next start.
            RangeType range = MathUtils.range(offset, vertexList.size() + offset);
            offset += vertexList.size();
            ranges.add(range);
        }
        return ranges;
    }

    public static final void setIndices(IndexBuffer $this$setIndices, Engine engine, List indices) {
        Intrinsics.checkNotNullParameter($this$setIndices, "<this>");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(indices, "indices");
        IntBuffer intBuffer = IntBuffer.allocate(indices.size());
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            // Each element must be a Number; intValue truncates wider values, so a Long beyond int
            // range wraps.
            intBuffer.put(((Number) iterator.next()).intValue());
        }
        Buffer buffer = (Buffer) intBuffer;
        // flip sets the limit to the number of ints written and the position to 0; without it
        // Filament would see nothing left to read.
        buffer.flip();
        KotlinUnit unit = KotlinUnit.INSTANCE;
        $this$setIndices.setBuffer(engine, intBuffer);
    }

    public static final Box setVertices(VertexBuffer $this$setVertices, Engine engine, List<Geometry.Vertex> vertices) {
        Intrinsics.checkNotNullParameter($this$setVertices, "<this>");
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(vertices, "vertices");
        // Three floats per vertex; a position array that does not fit makes put throw
        // BufferOverflowException.
        FloatBuffer buffer = FloatBuffer.allocate(vertices.size() * 3);
        Iterator iterator = vertices.iterator();

        while(iterator.hasNext()) {
            Geometry.Vertex vertex = (Geometry.Vertex)iterator.next();
            buffer.put(vertex.getPosition().toArray());
        }

        ((Buffer)buffer).flip();
        KotlinUnit unit = KotlinUnit.INSTANCE;
        int positionCount = vertices.size() * 3;
        // Holds the last buffer slot written, so each optional attribute takes the next free slot.
        int currentAttribute = 0;
        // Positions always go in buffer slot 0, and the count passed is in floats, not vertices.
        $this$setVertices.setBufferAt(engine, 0, buffer, 0, positionCount);
        boolean hasColors = hasColors(vertices);
        // Colors go in slot 1 when any vertex has one. Because checkNotNull runs on every vertex,
        // a list that mixes colored and uncolored vertices throws instead of uploading.
        if (hasColors) {
            buffer = FloatBuffer.allocate(vertices.size() * 4);
            iterator = vertices.iterator();

            while(iterator.hasNext()) {
                Geometry.Vertex v = (Geometry.Vertex)iterator.next();
                Vector3 color = v.getColor();
                Intrinsics.checkNotNull(color);
                // Each color is written as four floats through toFloat4, matching the
                // four-per-vertex allocation.
                buffer.put(VectorUtils.toFloat4(color).toArray());
            }

            ((Buffer)buffer).flip();
            KotlinUnit filledUnit = KotlinUnit.INSTANCE;
            int colorCount = vertices.size() * 4;
            currentAttribute = 1;
            $this$setVertices.setBufferAt(engine, 1, buffer, 0, colorCount);
        }

        boolean hasUvs = hasUvs(vertices);
        if (hasUvs) {
            // UVs take the slot after the last one used: 1 without colors, 2 with them.
            currentAttribute += 1;
            buffer = FloatBuffer.allocate(vertices.size() * 2);
            iterator = vertices.iterator();

            while(iterator.hasNext()) {
                Geometry.Vertex v = (Geometry.Vertex)iterator.next();
                TexCoord uv = v.getUv();
                Intrinsics.checkNotNull(uv);
                buffer.put(uv.toArray());
            }

            ((Buffer)buffer).rewind();
            KotlinUnit filledUnit = KotlinUnit.INSTANCE;
            $this$setVertices.setBufferAt(engine, currentAttribute, buffer, 0, vertices.size() * 2);
        }

        boolean hasTangents = hasTangents(vertices);
        if (hasTangents) {
            // Tangents come next: colors, UVs and tangents land in slots 1, 2 and 3, while UVs and
            // tangents alone use 1 and 2.
            currentAttribute += 1;
            buffer = FloatBuffer.allocate(vertices.size() * 4);
            iterator = vertices.iterator();

            while(iterator.hasNext()) {
                Geometry.Vertex v = (Geometry.Vertex)iterator.next();
                Float4 tangent = v.getTangent();
                Intrinsics.checkNotNull(tangent);
                buffer.put(tangent.toArray());
            }

            ((Buffer)buffer).rewind();
            KotlinUnit filledUnit = KotlinUnit.INSTANCE;
            $this$setVertices.setBufferAt(engine, currentAttribute, buffer, 0, vertices.size() * 4);
        }

        // Both bounds start at the first position, so a one-vertex list gives a zero-size box at
        // that point.
        Vector3 minPos = new Vector3(((Geometry.Vertex)CollectionJoiner.first(vertices)).getPosition());
        Vector3 maxPos = new Vector3(((Geometry.Vertex)CollectionJoiner.first(vertices)).getPosition());
        iterator = vertices.iterator();

        while(iterator.hasNext()) {
            Geometry.Vertex v = (Geometry.Vertex)iterator.next();
            Vector3 p = v.getPosition();
            minPos = new Vector3(Math.min(minPos.getX(), p.getX()), Math.min(minPos.getY(), p.getY()), Math.min(minPos.getZ(), p.getZ()));
            Vector3 p2 = v.getPosition();
            maxPos = new Vector3(Math.max(maxPos.getX(), p2.getX()), Math.max(maxPos.getY(), p2.getY()), Math.max(maxPos.getZ(), p2.getZ()));
        }

        Vector3 size = new Vector3(maxPos.getX() - minPos.getX(), maxPos.getY() - minPos.getY(), maxPos.getZ() - minPos.getZ());
        Vector3 half = new Vector3(size.getX() / 2.0F, size.getY() / 2.0F, size.getZ() / 2.0F);
        Vector3 center = new Vector3(minPos.getX() + half.getX(), minPos.getY() + half.getY(), minPos.getZ() + half.getZ());
        // Positions (0,0,0) and (2,4,-2) give min (0,0,-2), max (2,4,0), half-size (1,2,1) and
        // center (1,2,-1), which are passed on as center and half-extent.
        return VectorUtils.createBox(center, half);
    }

}
