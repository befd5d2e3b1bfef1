/*
 * Builds fixed mesh data for a unit cube and a unit quad centred on the origin. Each method packs
 * an interleaved float vertex list, a triangle index list and an outline index list into a
 * Geometry.
 */
package technology.cariad.cat.mangocracker;

import java.util.ArrayList;
import java.util.Arrays;

public class BasicShapeFactory {

    /**
     *  Create Geometry info for a cube.
     */
    public static Geometry createCube() {

        // Vertex data includes Position(3) and Normal(3)
        Float [] vertices =
                {-0.5f, -0.5f, 0.5f, 0f, -1f, 0f,
                        -0.5f, -0.5f, -0.5f, 0f, -1f, 0f,
                        0.5f, -0.5f, 0.5f, 0f, -1f, 0f,
                        0.5f, -0.5f, -0.5f, 0f, -1f, 0f,
                        0.5f, -0.5f, 0.5f, 1f, 0f, 0f,
                        0.5f, -0.5f, -0.5f, 1f, 0f, 0f,
                        0.5f, 0.5f, 0.5f, 1f, 0f, 0f,
                        0.5f, 0.5f, -0.5f, 1f, 0f, 0f,
                        0.5f, 0.5f, 0.5f, 0f, 1f, 0f,
                        0.5f, 0.5f, -0.5f, 0f, 1f, 0f,
                        -0.5f, 0.5f, 0.5f, 0f, 1f, 0f,
                        -0.5f, 0.5f, -0.5f, 0f, 1f, 0f,
                        -0.5f, 0.5f, 0.5f, -1f, 0f, 0f,
                        -0.5f, 0.5f, -0.5f, -1f, 0f, 0f,
                        -0.5f, -0.5f, 0.5f, -1f, 0f, 0f,
                        -0.5f, -0.5f, -0.5f, -1f, 0f, 0f,
                        -0.5f, 0.5f, 0.5f, 0f, 0f, 1f,
                        -0.5f, -0.5f, 0.5f, 0f, 0f, 1f,
                        0.5f, 0.5f, 0.5f, 0f, 0f, 1f,
                        0.5f, -0.5f, 0.5f, 0f, 0f, 1f,
                        -0.5f, 0.5f, -0.5f, 0f, 0f, -1f,
                        -0.5f, -0.5f, -0.5f, 0f, 0f, -1f,
                        0.5f, 0.5f, -0.5f, 0f, 0f, -1f,
                        0.5f, -0.5f, -0.5f, 0f, 0f, -1f};

        // Two triangles per face: face k uses vertices 4k to 4k+3 as (4k, 4k+1, 4k+2) and (4k+2,
        // 4k+1, 4k+3), e.g. face 1 gives 4,5,6 and 6,5,7. That makes 12 triangles and 36 indices
        // over 24 vertices of 6 floats (144 floats). Each face has its own four vertices so that
        // all of them carry that face's normal.
        Integer [] indices =
                {0,1,2,
                        2,1,3,
                        4,5,6,
                        6,5,7,
                        8,9,10,
                        10,9,11,
                        12,13,14,
                        14,13,15,
                        16,17,18,
                        18,17,19,
                        20,21,22,
                        22,21,23};

        // Indices 0 and 1 are the two bottom-face vertices at x = -0.5, z = +0.5 and z = -0.5.
        Integer [] outLineIndices = {0,1};

        // Arrays.asList wraps the arrays in fixed-size lists; copying them into ArrayLists gives
        // Geometry resizable lists that are separate from the local arrays.
        return new Geometry(new ArrayList<>(Arrays.asList(vertices)),
                new ArrayList<>(Arrays.asList(indices)),
                new ArrayList<>(Arrays.asList(outLineIndices)));
    }

    /**
     * A quad in the z = 0 plane with normal +z. Its stride is 8 floats per vertex against 6 for
     * the cube, so the 4 vertices take 32 floats. Texture v is 1 at y = +0.5 and 0 at y = -0.5.
     */
    public static Geometry createTexturedQuad() {

        // Vertex data includes Position(3), Normal(3), and TexCoord(2)
        Float [] vertices =
                { -0.5f,  0.5f, 0.0f, 0f, 0f, 1f, 0f, 1f,
                        -0.5f, -0.5f, 0.0f, 0f, 0f, 1f, 0f, 0f,
                        0.5f,  0.5f, 0.0f, 0f, 0f, 1f, 1f, 1f,
                        0.5f, -0.5f, 0.0f, 0f, 0f, 1f, 1f, 0f };

        // Splits the quad along the shared edge between vertices 1 and 2, with the same index
        // pattern as one cube face.
        Integer [] indices =
                {0,1,2,
                        2,1,3};

        // Lists vertices 0, 1 and 2 for the outline.
        Integer [] outLineIndices =
                {0,1,2};


        return new Geometry(new ArrayList<>(Arrays.asList(vertices)),
                new ArrayList<>(Arrays.asList(indices)),
                new ArrayList<>(Arrays.asList(outLineIndices)));
    }
}
