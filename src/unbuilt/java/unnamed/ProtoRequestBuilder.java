/*
 * Builds a GeometryMessage from its default instance: setMessage stores built vertices and setSize
 * built indices. Each first calls ensureMutable so the write lands on a modifiable message, and
 * both return the builder for chaining.
 */
package unnamed;

public final class ProtoRequestBuilder extends BaseAdapter2 implements ConfigAware {

    public ProtoRequestBuilder(BuilderParent builderParent) {
        super(GeometryMessage.getDefaultInstance());
    }

    public final ProtoRequestBuilder setMessage(VerticesBuilder vertices) {
        ensureMutable();
        GeometryMessage.setVertices((GeometryMessage) this.message, (Vertices) vertices.build());
        return this;
    }

    public final ProtoRequestBuilder setSize(IndicesBuilder indices) {
        ensureMutable();
        GeometryMessage.setIndices((GeometryMessage) this.message, (Indices) indices.build());
        return this;
    }
}
