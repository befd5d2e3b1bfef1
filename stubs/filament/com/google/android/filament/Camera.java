// Stand-in for the Filament renderer (its Android library, with native code for Android only, is
// not served): a plain Java copy of the classes the 3D scene calls that keeps what the scene
// builds so that it can be read back, and draws nothing.
package com.google.android.filament;

/** Keeps the view and projection matrices (column-major) that lookAt and setProjection give. */
public class Camera {
    public enum Fov { VERTICAL, HORIZONTAL }

    private final int entity;
    private final double[] view = identity();
    private final double[] projection = identity();

    Camera(int entity) {
        this.entity = entity;
    }

    public int getEntity() {
        return entity;
    }

    private static double[] identity() {
        return new double[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    private static double[] normalize(double x, double y, double z) {
        double length = Math.sqrt(x * x + y * y + z * z);
        return new double[]{x / length, y / length, z / length};
    }

    public void lookAt(double eyeX, double eyeY, double eyeZ, double centerX, double centerY, double centerZ, double upX, double upY, double upZ) {
        double[] f = normalize(centerX - eyeX, centerY - eyeY, centerZ - eyeZ);
        double[] s = normalize(f[1] * upZ - f[2] * upY, f[2] * upX - f[0] * upZ, f[0] * upY - f[1] * upX);
        double[] u = {s[1] * f[2] - s[2] * f[1], s[2] * f[0] - s[0] * f[2], s[0] * f[1] - s[1] * f[0]};
        for (int i = 0; i < 3; i++) {
            view[i * 4] = s[i];
            view[i * 4 + 1] = u[i];
            view[i * 4 + 2] = -f[i];
            view[i * 4 + 3] = 0;
        }
        view[12] = -(s[0] * eyeX + s[1] * eyeY + s[2] * eyeZ);
        view[13] = -(u[0] * eyeX + u[1] * eyeY + u[2] * eyeZ);
        view[14] = f[0] * eyeX + f[1] * eyeY + f[2] * eyeZ;
        view[15] = 1;
    }

    public void setProjection(double fovInDegrees, double aspect, double near, double far, Fov direction) {
        double tangent = Math.tan(Math.toRadians(fovInDegrees) / 2);
        double halfHeight = direction == Fov.VERTICAL ? tangent * near : tangent * near / aspect;
        double halfWidth = halfHeight * aspect;
        java.util.Arrays.fill(projection, 0);
        projection[0] = near / halfWidth;
        projection[5] = near / halfHeight;
        projection[10] = -(far + near) / (far - near);
        projection[11] = -1;
        projection[14] = -2 * far * near / (far - near);
    }

    public double[] getViewMatrix(double[] out) {
        return copy(view, out);
    }

    public double[] getProjectionMatrix(double[] out) {
        return copy(projection, out);
    }

    private static double[] copy(double[] matrix, double[] out) {
        double[] target = out != null ? out : new double[16];
        System.arraycopy(matrix, 0, target, 0, 16);
        return target;
    }
}
