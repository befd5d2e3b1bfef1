package unnamed;

public final class ImageProcessingTask implements Runnable {
    // Not assigned by the constructor; stays null unless set afterwards.
    public ImageProcessor processor;
    public final androidx.camera.core.d image;

    public ImageProcessingTask(ImageProcessor processor, androidx.camera.core.d image) {
        this.image = image;
    }

    @Override
    public final void run() {
        // Passes image and the processor field as it is at run time, which is null unless assigned
        // after construction.
        ImageProcessing.process(processor, image);
    }
}
