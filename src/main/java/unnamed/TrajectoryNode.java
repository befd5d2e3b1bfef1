/*
 * Keeps a Filament renderable whose single primitive draws a list of Vector3 points from one
 * position-only vertex buffer and one ushort index buffer. The constructor sizes both buffers from
 * capacity and builds the renderable through a caller-supplied builder hook. updateVertices later
 * refills them: ensureCapacity may first grow and replace both buffers, then padded vertex and
 * index data are uploaded, and geometry is bound only while uploaded is false. destroy releases
 * the buffers and material instance before the base node.
 */
package unnamed;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TrajectoryNode extends BaseRenderableNode {
    public static final Companion Companion = new Companion(null);
    public static final int MAX_SEGMENTS = 8;

    public MaterialInstance materialInstance;
    public VertexBuffer vertexBuffer;
    public IndexBuffer indexBuffer;

    /**
     * Vertex count of vertexBuffer; indexBuffer holds capacity / 3 indices, so the initial 333
     * gives 111.
     */
    public int capacity;
    /**
     * False until setGeometryAt has bound the current buffers; ensureCapacity clears it whenever
     * it replaces them, so the new buffers get bound.
     */
    public boolean uploaded;

    public MaterialInstance getMaterialInstance() {
        return this.materialInstance;
    }

    public TrajectoryNode(Engine engine, MaterialInstance materialInstance, Function1 builder, float r, int mask, DefaultConstructorMarker marker) {
        // Default-argument entry point: bit 4 of mask swaps in the no-op builder hook and bit 8
        // sets the bounding-box extent r to 25.
        this(engine, materialInstance,
                (mask & 4) != 0 ? (Function1) given -> noopBuilderConfig((RenderableManager.Builder) given) : builder,
                (mask & 8) != 0 ? 25.0F : r);
    }

    public TrajectoryNode(Engine engine, MaterialInstance materialInstance, Function1 builder, float r) {
        super(engine, 0, 2, null);
        Intrinsics.checkNotNullParameter(engine, "engine");
        Intrinsics.checkNotNullParameter(materialInstance, "materialInstance");
        Intrinsics.checkNotNullParameter(builder, "builder");

        this.materialInstance = materialInstance;
        // Both buffers are sized from capacity, so it must be set before they are created.
        capacity = 333;
        vertexBuffer = createVertexBuffer(engine, capacity);
        indexBuffer = createIndexBuffer(engine, getMaxTriangles());

        // Create the renderable and let the caller configure any additional per-instance state.
        final RenderableManager.Builder renderableBuilder = new RenderableManager.Builder(1);
        renderableBuilder.boundingBox(createBoundingBox(r));
        renderableBuilder.material(0, this.getMaterialInstance());
        // Runs after the default box and material are set, so the hook can override them, and
        // before build, after which the builder no longer affects the entity.
        builder.invoke(renderableBuilder);
        renderableBuilder.build(engine, getEntity());

        onRenderableBuilt();
    }

    /**
     * One buffer slot holding FLOAT3 positions at offset 0 with a 12-byte stride.
     */
    public final VertexBuffer createVertexBuffer(Engine engine, int maxVertexCount) {
        final VertexBuffer build = new VertexBuffer.Builder().bufferCount(1).vertexCount(maxVertexCount).attribute(VertexBuffer.VertexAttribute.POSITION, 0, VertexBuffer.AttributeType.FLOAT3, 0, 12).build(engine);
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public final IndexBuffer createIndexBuffer(Engine engine, int maxIndexCount) {
        final IndexBuffer build = new IndexBuffer.Builder().indexCount(maxIndexCount).bufferType(IndexBuffer.Builder.IndexType.USHORT).build(engine);
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Integer division, e.g. capacity 333 gives 111 and capacity 720 gives 240; used as the index
     * count and as the padded entry count.
     */
    public final int getMaxTriangles() {
        return this.capacity / 3;
    }

    /**
     * Three per vertex; ensureCapacity compares this with capacity, so 120 vertices yield 360.
     */
    public final int indexCountFor(int vertexCount) {
        return vertexCount * 3;
    }

    /**
     * Filament Box takes a centre and half-extents, so this is centred on the origin and spans -r
     * to r on each axis, -25 to 25 with the default.
     */
    public final Box createBoundingBox(float r) {
        return new Box(0.0f, 0.0f, 0.0f, r, r, r);
    }

    /**
     * Entries needed to fill data up to capacity / 3; e.g. 100 vertices at capacity 333 leave 11.
     * After ensureCapacity, capacity is at least three times the vertex count, so the result there
     * is never negative.
     */
    public final int getPadCount(List list) {
        return (this.capacity / 3) - list.size();
    }

    /**
     * The old buffer is destroyed before the new one is stored; its destroy result is not checked
     * here, unlike in destroy.
     */
    public final void replaceIndexBuffer(IndexBuffer indexBuffer) {
        EngineResources.safeDestroyIndexBuffer(getEngine(), this.indexBuffer);
        this.indexBuffer = indexBuffer;
    }

    public final void replaceVertexBuffer(VertexBuffer vertexBuffer) {
        EngineResources.safeDestroyVertexBuffer(getEngine(), this.vertexBuffer);
        this.vertexBuffer = vertexBuffer;
    }

    /**
     * Pads vertices with zero vectors to capacity / 3 entries, writes each through putVector into
     * a native-order direct buffer of capacity * 4 bytes, and flips it so its limit marks the
     * bytes written.
     */
    public final Buffer createVertexData(List vertices) {
        final int padCount = getPadCount(vertices);
        final Vector3[] vector3Arr = new Vector3[padCount];
        for (int i = 0; i < padCount; i++) {
            vector3Arr[i] = new Vector3(0.0f, 0.0f, 0.0f);
        }
        final Iterator it = CollectionsKt.plus(vertices, vector3Arr).iterator();
        final ByteBuffer order = ByteBuffer.allocateDirect(this.capacity * 4).order(ByteOrder.nativeOrder());
        while (it.hasNext()) {
            final Vector3 v = (Vector3) it.next();
            Intrinsics.checkNotNull(order);
            TrajectoryNodeKt.putVector(order, v);
        }
        final Buffer flip = ((Buffer) order).flip();
        Intrinsics.checkNotNullExpressionValue(flip, "flip(...)");
        return flip;
    }

    /**
     * Writes each vertex position 0..n-1 as a native-order short, then zero shorts up to capacity
     * / 3 entries; e.g. 3 vertices at capacity 333 give 0, 1, 2 and 108 zeros in a 222-byte
     * buffer.
     */
    public final Buffer createIndexData(List vertices) {
        final ByteBuffer order = ByteBuffer.allocateDirect(getMaxTriangles() * 2).order(ByteOrder.nativeOrder());
        final Iterator it = CollectionsKt.getIndices(vertices).iterator();
        while (it.hasNext()) {
            final int index = ((IntIterator) it).nextInt();
            order.putShort((short) index);
        }
        final int padCount = getPadCount(vertices);
        for (int i = 0; i < padCount; i++) {
            order.putShort((short) 0);
        }
        final Buffer flip = ((Buffer) order).flip();
        Intrinsics.checkNotNullExpressionValue(flip, "flip(...)");
        return flip;
    }

    /**
     * Grows to twice the needed index count: 120 vertices need 360, more than 333, so capacity
     * becomes 720 and the new buffers hold 720 vertices and 240 indices.
     */
    public final void ensureCapacity(int vertexCount) {
        int vertexCountFor = indexCountFor(vertexCount);
        if (vertexCountFor > this.capacity) {
            this.capacity = indexCountFor(vertexCount) * 2;
            replaceVertexBuffer(createVertexBuffer(getEngine(), this.capacity));
            replaceIndexBuffer(createIndexBuffer(getEngine(), getMaxTriangles()));
            this.uploaded = false;
        }
    }

    public final void updateVertices(List vertices, RenderableManager.PrimitiveType primitiveType) {
        Intrinsics.checkNotNullParameter(vertices, "vertices");
        Intrinsics.checkNotNullParameter(primitiveType, "primitiveType");

        // Fewer than two vertices leave the current buffers and geometry untouched.
        if (vertices.size() <= 1) {
            return;
        }
        // Must run before the data is built, since both data builders size and pad from capacity.
        ensureCapacity(vertices.size());

        final Buffer vertexData = createVertexData(vertices);
        final Buffer indexData = createIndexData(vertices);

        final VertexBuffer vertexBuffer = this.vertexBuffer;
        int i = 0;
        vertexBuffer.setBufferAt(getEngine(), i, vertexData);

        final IndexBuffer indexBuffer = this.indexBuffer;
        indexBuffer.setBuffer(getEngine(), indexData);

        int i2 = 0;
        // Binding is needed only when the buffer objects change; later calls just refill the
        // already bound buffers.
        if (!this.uploaded) {
            int i3 = 48;
            DefaultConstructorMarker TODO = null;
            // Mask 48 marks the two trailing zero arguments as defaulted.
            RenderableComponent.DefaultImpls.setGeometryAt$default(this, i, primitiveType, this.vertexBuffer, this.indexBuffer, i2, i2, i3, TODO);
            this.uploaded = true;
        }

        // Blocks until the engine has processed the queued uploads.
        getEngine().flushAndWait();
    }

    public static void updateVertices$default(TrajectoryNode node, List vertices, RenderableManager.PrimitiveType primitiveType, int mask, Object marker) {
        // Bit 2 of mask substitutes TRIANGLES for primitiveType.
        node.updateVertices(vertices, (mask & 2) != 0 ? RenderableManager.PrimitiveType.TRIANGLES : primitiveType);
    }

    public static final Unit noopBuilderConfig(final RenderableManager.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        return Unit.INSTANCE;
    }

    @Override
    public void destroy() {

        RemoteParkAssistLog.log$default(this, null, () -> destroyedMessage(), 1, null);

        // Each destroy result is checked on its own and a failure is only logged, so the remaining
        // resources are still released.
        final Object vertexResult = EngineResources.safeDestroyVertexBuffer(getEngine(), this.vertexBuffer);
        if (Result2.isFailure(vertexResult)) {
            RemoteParkAssistLog.log$default(Result2.box(vertexResult), null, () -> vertexBufferDestroyMessage(vertexResult), 1, null);
        }

        final Object indexResult = EngineResources.safeDestroyIndexBuffer(getEngine(), this.indexBuffer);
        if (Result2.isFailure(indexResult)) {
            RemoteParkAssistLog.log$default(Result2.box(indexResult), null, () -> indexBufferDestroyMessage(indexResult), 1, null);
        }

        final Object materialResult = EngineResources.safeDestroyMaterialInstance(getEngine(), getMaterialInstance());
        if (Result2.isFailure(materialResult)) {
            RemoteParkAssistLog.log$default(Result2.box(materialResult), null, () -> materialInstanceDestroyMessage(materialResult), 1, null);
        }

        // Waits for the queued destroys before the base node tears down its own state.
        getEngine().flushAndWait();

        super.destroy();
    }

    public static final String destroyedMessage() {
        return "TrajectoryNode is being destroyed.";
    }

    public static final String vertexBufferDestroyMessage(Object obj) {
        return "Failed to destroy vertex buffer - " + Result2.exceptionOrNull(obj) + ".";
    }

    public static final String indexBufferDestroyMessage(Object obj) {
        return "Failed to destroy index buffer - " + Result2.exceptionOrNull(obj) + ".";
    }

    public static final String materialInstanceDestroyMessage(Object obj) {
        return "Failed to destroy material instance - " + Result2.exceptionOrNull(obj) + ".";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
