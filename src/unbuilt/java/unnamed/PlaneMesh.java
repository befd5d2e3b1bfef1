/*
 * Builds a flat, four-vertex rectangle mesh for the Filament renderer and keeps the size, center,
 * normal and UV scale it was made from. Builder starts from the shared defaults and lets callers
 * override each setting. Its build turns the settings into four vertices through the companion's
 * createQuadVertices, pairs them with the fixed six-entry index list, and hands the rest to
 * buildMesh. The vertex order and the index list must stay in step, because the indices address
 * vertices by position.
 */
package unnamed;

import com.google.android.filament.Box;
import com.google.android.filament.Engine;
import com.google.android.filament.IndexBuffer;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.VertexBuffer;

import java.util.List;

public final class PlaneMesh extends Mesh {
   public static final PlaneMesh.Companion COMPANION = new PlaneMesh.Companion((DefaultConstructorMarker)null);
   /**
    * These are the plane settings passed in at construction from the Builder's values; the buffers
    * themselves arrive through the superclass arguments.
    */
   public Vector3 size;
   public Vector3 center;
   public Vector3 normal;
   public Vector2 uvScale;
   public static final Vector3 DEFAULT_SIZE = new Vector3(1.0F, 1.0F, 0.0F, 4, (DefaultConstructorMarker)null);
   public static final Vector3 DEFAULT_CENTER = new Vector3(0.0F);
   public static final Vector3 DEFAULT_NORMAL = new Vector3(0.0F, 1.0F, 0.0F, 5, (DefaultConstructorMarker)null);
   public static final List DEFAULT_UVS;
   public static final List DEFAULT_INDICES;
   public static final int BYTES_PER_VERTEX = 8;

   public PlaneMesh(RenderableManager.PrimitiveType type, List vertexAttributes, VertexBuffer vertexBuffer, List indexAttributes, IndexBuffer indexBuffer, List offsets, Box boundingBox, Vector3 size, Vector3 center, Vector3 normal, Vector2 uvScale) {
      super(type, vertexAttributes, vertexBuffer, indexAttributes, indexBuffer, offsets, boundingBox);
      this.size = size;
      this.center = center;
      this.normal = normal;
      this.uvScale = uvScale;
   }

   /**
    * Marker overload used by build; it only delegates to the main constructor.
    */
   public PlaneMesh(RenderableManager.PrimitiveType type, List vertexAttributes, VertexBuffer vertexBuffer, List indexAttributes, IndexBuffer indexBuffer, List offsets, Box boundingBox, Vector3 size, Vector3 center, Vector3 normal, Vector2 uvScale, DefaultConstructorMarker marker) {
      this(type, vertexAttributes, vertexBuffer, indexAttributes, indexBuffer, offsets, boundingBox, size, center, normal, uvScale);
   }

   public static final Vector3 getDEFAULT_SIZE() {
      return DEFAULT_SIZE;
   }

   public static final Vector3 getDEFAULT_CENTER() {
      return DEFAULT_CENTER;
   }

   public static final Vector3 getDEFAULT_NORMAL() {
      return DEFAULT_NORMAL;
   }

   public static final List getDEFAULT_UVS() {
      return DEFAULT_UVS;
   }

   public static final List getDEFAULT_INDICES() {
      return DEFAULT_INDICES;
   }

   static {
      float zero = 0.0F;
      float one = 1.0F;
      // UV i belongs to corner i: (0,0) bottom-left, (0,1) top-left, (1,1) top-right and (1,0)
      // bottom-right, matching the order createQuadVertices emits.
      DEFAULT_UVS = CollectionUtilsKt.listOf(new Vector2[]{new Vector2(zero, zero), new Vector2(zero, one), new Vector2(one, one), new Vector2(one, zero)});
      // Defines triangles (3,1,0) and (3,2,1): bottom-right, top-left, bottom-left, then
      // bottom-right, top-right, top-left. Together they cover the quad across the diagonal from
      // corner 3 to corner 1.
      DEFAULT_INDICES = SingletonListFactory.unmodifiable(CollectionUtilsKt.listOf(new Integer[]{3, 1, 0, 3, 2, 1}));
   }

   public static final class Builder extends Mesh.Builder {
      public Vector3 size;
      public Vector3 center;
      public Vector3 normal;
      public Vector2 uvScale;

      /**
       * Fixes the primitive type to triangles to suit the index triples, and starts every setting
       * from the companion defaults so build works even if no setter is called.
       */
      public Builder() {
         super(RenderableManager.PrimitiveType.TRIANGLES);
         PlaneMesh.Companion companion = PlaneMesh.COMPANION;
         this.size = companion.getDEFAULT_SIZE();
         this.center = companion.getDEFAULT_CENTER();
         this.normal = companion.getDEFAULT_NORMAL();
         this.uvScale = new Vector2(1.0F);
      }

      /**
       * Each setter replaces one setting and returns this for chaining; the Kotlin parameter check
       * rejects null.
       */
      public final Builder setSize(Vector3 size) {
         Intrinsics.checkNotNullParameter(size, "size");
         this.size = size;
         return this;
      }

      public final Vector3 getSize() {
         return this.size;
      }

      public final Builder setCenter(Vector3 center) {
         Intrinsics.checkNotNullParameter(center, "center");
         this.center = center;
         return this;
      }

      public final Vector3 getCenter() {
         return this.center;
      }

      public final Builder setNormal(Vector3 normal) {
         Intrinsics.checkNotNullParameter(normal, "normal");
         this.normal = normal;
         return this;
      }

      public final Vector3 getNormal() {
         return this.normal;
      }

      public final Builder setUvScale(Vector2 uvScale) {
         Intrinsics.checkNotNullParameter(uvScale, "uvScale");
         this.uvScale = uvScale;
         return this;
      }

      public final Vector2 getUvScale() {
         return this.uvScale;
      }

      /**
       * Regenerates the vertices from the current settings on every call, so a setting changed
       * between builds affects the next mesh; the index list is always the fixed default.
       */
      public PlaneMesh build(Engine engine) {
         Intrinsics.checkNotNullParameter(engine, "engine");
         PlaneMesh.Companion companion = PlaneMesh.COMPANION;
         this.setVertices(companion.createQuadVertices(this.size, this.center, this.normal, this.uvScale));
         this.setIndices(companion.getDEFAULT_INDICES());
         // The callback reads the Builder's getters when buildMesh invokes it. It pairs the
         // buffers, offsets and bounding box it receives with this builder's type, attributes and
         // plane settings.
         return (PlaneMesh)this.buildMesh(engine, new Function4<VertexBuffer, IndexBuffer, List, Box, PlaneMesh>() {
            @Override
            public final PlaneMesh invoke(VertexBuffer vertexBuffer, IndexBuffer indexBuffer, List offsets, Box boundingBox) {
               Intrinsics.checkNotNullParameter(vertexBuffer, "vertexBuffer");
               Intrinsics.checkNotNullParameter(indexBuffer, "indexBuffer");
               Intrinsics.checkNotNullParameter(offsets, "offsets");
               Intrinsics.checkNotNullParameter(boundingBox, "boundingBox");
               return new PlaneMesh(Builder.this.getType(), Builder.this.getVertexAttributes(), vertexBuffer, Builder.this.getIndexAttributes(), indexBuffer, offsets, boundingBox, Builder.this.getSize(), Builder.this.getCenter(), Builder.this.getNormal(), Builder.this.getUvScale(), (DefaultConstructorMarker)null);
            }
         });
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public final Vector3 getDEFAULT_SIZE() {
         return PlaneMesh.DEFAULT_SIZE;
      }

      public final Vector3 getDEFAULT_CENTER() {
         return PlaneMesh.DEFAULT_CENTER;
      }

      public final Vector3 getDEFAULT_NORMAL() {
         return PlaneMesh.DEFAULT_NORMAL;
      }

      public final List getDEFAULT_UVS() {
         return PlaneMesh.DEFAULT_UVS;
      }

      public final List getDEFAULT_INDICES() {
         return PlaneMesh.DEFAULT_INDICES;
      }

      /**
       * Corner positions come only from center plus or minus half of size; normal is copied into
       * each vertex but does not orient the quad. The z offset flips sign together with y, so a
       * size with zero y and nonzero z gives a plane in XZ. For example, size (2,0,2) at the
       * origin gives corners (-1,0,1), (-1,0,-1), (1,0,-1) and (1,0,1).
       */
      public final List createQuadVertices(Vector3 size, Vector3 center, Vector3 normal, Vector2 uvScale) {
         Intrinsics.checkNotNullParameter(size, "size");
         Intrinsics.checkNotNullParameter(center, "center");
         Intrinsics.checkNotNullParameter(normal, "normal");
         Intrinsics.checkNotNullParameter(uvScale, "uvScale");
         // Halves each axis; for example, size (2,4,0) gives (1,2,0), so the corners land at x =
         // ±1 and y = ±2 around center.
         Vector3 halfSize = new Vector3(size.getX() / (float) 2, size.getY() / (float) 2, size.getZ() / (float) 2);
         Vector3 offset = new Vector3(-halfSize.getX(), -halfSize.getY(), halfSize.getZ());
         Vector3 position = new Vector3(center.getX() + offset.getX(), center.getY() + offset.getY(), center.getZ() + offset.getZ());
         Vector2 uv = (Vector2)this.getDEFAULT_UVS().get(0);
         // Each UV is the default corner UV scaled per axis by uvScale; for example, uvScale (2,3)
         // turns the top-right (1,1) into (2,3).
         Mesh.Vertex bottomLeft = new Mesh.Vertex(position, normal, (new Vector2(uv.getX() * uvScale.getX(), uv.getY() * uvScale.getY())), (float[])null, 8, (DefaultConstructorMarker)null);
         offset = new Vector3(-halfSize.getX(), halfSize.getY(), -halfSize.getZ());
         position = new Vector3(center.getX() + offset.getX(), center.getY() + offset.getY(), center.getZ() + offset.getZ());
         uv = (Vector2)this.getDEFAULT_UVS().get(1);
         Mesh.Vertex topLeft = new Mesh.Vertex(position, normal, (new Vector2(uv.getX() * uvScale.getX(), uv.getY() * uvScale.getY())), (float[])null, 8, (DefaultConstructorMarker)null);
         offset = new Vector3(halfSize.getX(), halfSize.getY(), -halfSize.getZ());
         position = new Vector3(center.getX() + offset.getX(), center.getY() + offset.getY(), center.getZ() + offset.getZ());
         uv = (Vector2)this.getDEFAULT_UVS().get(2);
         Mesh.Vertex topRight = new Mesh.Vertex(position, normal, (new Vector2(uv.getX() * uvScale.getX(), uv.getY() * uvScale.getY())), (float[])null, 8, (DefaultConstructorMarker)null);
         offset = new Vector3(halfSize.getX(), -halfSize.getY(), halfSize.getZ());
         position = new Vector3(center.getX() + offset.getX(), center.getY() + offset.getY(), center.getZ() + offset.getZ());
         uv = (Vector2)this.getDEFAULT_UVS().get(3);
         Mesh.Vertex bottomRight = new Mesh.Vertex(position, normal, (new Vector2(uv.getX() * uvScale.getX(), uv.getY() * uvScale.getY())), (float[])null, 8, (DefaultConstructorMarker)null);
         // DEFAULT_INDICES and DEFAULT_UVS both index into this order: bottom-left, top-left,
         // top-right, bottom-right.
         return CollectionUtilsKt.listOf(new Mesh.Vertex[]{bottomLeft, topLeft, topRight, bottomRight});
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
