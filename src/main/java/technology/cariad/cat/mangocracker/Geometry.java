package technology.cariad.cat.mangocracker;

import java.util.ArrayList;

/**
 * Geometry data of a basic shape (BasicShapeFactory): interleaved vertex floats, triangle indices
 * and outline indices.
 */
public class Geometry {
    public final ArrayList<Float> vertices;
    public final ArrayList<Integer> indices;
    public final ArrayList<Integer> outlineIndices;

    public Geometry(ArrayList<Float> vertices, ArrayList<Integer> indices, ArrayList<Integer> outlineIndices) {
        this.vertices = vertices;
        this.indices = indices;
        this.outlineIndices = outlineIndices;
    }
}
