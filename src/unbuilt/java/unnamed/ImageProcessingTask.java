package unnamed;

public final class ImageProcessingTask implements Runnable {
    // Assigned by the constructor; may be replaced afterwards.
    public ImageProcessor processor;
    public final androidx.camera.core.d image;

    public ImageProcessingTask(ImageProcessor processor, androidx.camera.core.d image) {
        this.processor = processor;
        this.image = image;
    }

    @Override
    public final void run() {
        // Passes image and the processor field as it is at run time, which is the constructor's
        // processor unless replaced after construction.
        ImageProcessing.process(processor, image);
    }
}
