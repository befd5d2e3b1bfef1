package unnamed;

import com.google.android.filament.Camera;

/**
 * Turns a point of a camera's viewport into the ray through the scene that it shows: the point is
 * unprojected on the near and the far plane with the inverse of projection times view, the ray
 * starts on the near plane and points towards the far one.
 */
public final class CameraRays {
    private CameraRays() {
    }

    public static Ray screenToRay(Camera camera, ViewportPoint point) {
        double[] inverse = invert(multiply(camera.getProjectionMatrix(null), camera.getViewMatrix((double[]) null)));
        Vector3 near = unproject(inverse, point, -1.0);
        Vector3 far = unproject(inverse, point, 1.0);
        Vector3 direction = VectorUtils.normalize(new Vector3(far.getX() - near.getX(), far.getY() - near.getY(), far.getZ() - near.getZ()));
        return new Ray(near, direction);
    }

    private static Vector3 unproject(double[] inverse, ViewportPoint point, double depth) {
        double[] clip = {point.x * 2.0 - 1.0, point.y * 2.0 - 1.0, depth, 1.0};
        double[] world = new double[4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                world[row] += inverse[col * 4 + row] * clip[col];
            }
        }
        return new Vector3((float) (world[0] / world[3]), (float) (world[1] / world[3]), (float) (world[2] / world[3]));
    }

    /** Column-major product a * b. */
    private static double[] multiply(double[] a, double[] b) {
        double[] product = new double[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                for (int k = 0; k < 4; k++) {
                    product[col * 4 + row] += a[k * 4 + row] * b[col * 4 + k];
                }
            }
        }
        return product;
    }

    /** Gauss-Jordan inverse of a 4x4 matrix (the layout doesn't matter for the inverse). */
    private static double[] invert(double[] matrix) {
        double[][] rows = new double[4][8];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) rows[i][j] = matrix[i * 4 + j];
            rows[i][4 + i] = 1.0;
        }
        for (int col = 0; col < 4; col++) {
            int pivot = col;
            for (int r = col + 1; r < 4; r++) if (Math.abs(rows[r][col]) > Math.abs(rows[pivot][col])) pivot = r;
            double[] swap = rows[col];
            rows[col] = rows[pivot];
            rows[pivot] = swap;
            double scale = rows[col][col];
            for (int j = 0; j < 8; j++) rows[col][j] /= scale;
            for (int r = 0; r < 4; r++) {
                if (r == col) continue;
                double factor = rows[r][col];
                for (int j = 0; j < 8; j++) rows[r][j] -= factor * rows[col][j];
            }
        }
        double[] inverse = new double[16];
        for (int i = 0; i < 4; i++) for (int j = 0; j < 4; j++) inverse[i * 4 + j] = rows[i][4 + j];
        return inverse;
    }
}
