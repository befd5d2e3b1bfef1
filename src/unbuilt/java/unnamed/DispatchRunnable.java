/*
 * Runnable that passes the stored ImageProcessor and callback to ImageProcessorDispatch.dispatch.
 * The processor field is mutable and is read when run() executes, not at construction.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public ImageProcessor processor;
    public final ProcessorCallback onBackStackChangedListener;

    public DispatchRunnable(ImageProcessor processor, ProcessorCallback onBackStackChangedListener) {
        this.processor = processor;
        this.onBackStackChangedListener = onBackStackChangedListener;
    }

    @Override
    public final void run() {
        ImageProcessorDispatch.dispatch(this.processor, this.onBackStackChangedListener);
    }
}
