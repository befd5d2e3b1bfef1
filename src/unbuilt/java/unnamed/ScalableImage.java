/*
 * Holds an image's size, label, description and key together with an optional Bitmap, and makes
 * resized copies through scale.
 */
package unnamed;

import android.graphics.Bitmap;

/** Helper class to represent a image in its own aspect ratio. */
public class ScalableImage {

    public final int width;
    public final int height;
    public final String label;
    public final String description;
    public final String key;
    /**
     * May be null; it is set after construction through setBitmap.
     */
    public Bitmap bitmap;

    public ScalableImage(int width, int height, String label, String description, String key) {
        this.width = width;
        this.height = height;
        this.label = label;
        this.description = description;
        this.key = key;
    }

    /**
     * Scale the image
     *
     * @return Scaled image object
     */
    public ScalableImage scale(float factor) {
        // Each side is multiplied and then truncated toward zero, so factor 0.5 on 301 by 200
        // gives 150 by 100. Label, description and key carry over unchanged.
        ScalableImage scale =
                new ScalableImage(
                        (int) (width * factor),
                        (int) (height * factor),
                        label,
                        description,
                        key);
        Bitmap qasResultBitmap = this.bitmap;
        // Without a bitmap, the copy gets only the new size. Otherwise the bitmap is resized with
        // filtering to exactly the new width and height, and a side truncated to zero makes
        // createScaledBitmap throw.
        if (qasResultBitmap == null) return scale;
        scale.setBitmap(
                Bitmap.createScaledBitmap(qasResultBitmap, scale.getWidth(), scale.getHeight(), true));
        return scale;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getDescription() {
        return description;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public int getWidth() {
        return width;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
