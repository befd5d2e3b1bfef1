package unnamed;

/**
 * Keeps a drawing in an offscreen image so it can be drawn again without running the draw block
 * each time.
 */
public final class DrawCache {

  /**
   * Configuration used for the backing image.
   */
  public int config = ImageConfig.Companion.getArgb8888();

  /**
   * Size of the cached drawing area.
   */
  public long size = TooltipOffset.Companion.getZero();

  /**
   * Backing image that the cached drawing is rendered into.
   */
  public BitmapImage image;

  /**
   * Density used as the destination density for draw calls.
   */
  public DensityConverter density;

  /**
   * Canvas used to redirect drawing operations to the backing image.
   */
  public Canvas2 canvas;

  public LayoutDirection layoutDirection = LayoutDirection.Ltr;

  public final ImageDrawScope drawScope = new ImageDrawScope();

  public final BitmapImage getImage() {
    return this.image;
  }

  public final void drawBackground(DrawScope $this$drawBackground) {
    DrawScope.drawRect$default($this$drawBackground, Color2.Companion.getBlack(), 0L, 0L, 0.0F, null, null, BlendModes.Companion.getClear(), 62, null);
  }

  public final void drawCachedImage(int targetConfig, long newSize, DensityConverter targetDensity, LayoutDirection targetLayoutDirection, Function1 drawBlock) {
    this.density = targetDensity;
    this.layoutDirection = targetLayoutDirection;
    BitmapImage imageBitmap = this.image;
    Canvas2 canvas = this.canvas;
    // The backing image is recreated only when it is missing, too small or of another configuration
    if (imageBitmap == null || canvas == null || TooltipOffset.getWidth(newSize) > imageBitmap.getWidth() || TooltipOffset.getHeight(newSize) > imageBitmap.getHeight() || !ImageConfig.isEqual(this.config, targetConfig)) {
      // The new image is exactly newSize. A later smaller size reuses the larger image, and size
      // then limits what drawInto copies.
      imageBitmap = ImageBitmapFactory.create$default(TooltipOffset.getWidth(newSize), TooltipOffset.getHeight(newSize), targetConfig, false, null, 24, null);
      canvas = CanvasFactory.create(imageBitmap);
      this.image = imageBitmap;
      this.canvas = canvas;
      this.config = targetConfig;
    }

    this.size = newSize;
    ImageDrawScope scope = this.drawScope;
    long canvasSize = SizeConversions.toSize(newSize);
    // The shared drawScope's parameters are saved so they can be put back after drawBlock.
    // Otherwise later users of the scope would draw onto this cache's canvas.
    ImageDrawScope.DrawParams previousParams = scope.getDrawParams();
    DensityConverter previousDensity = previousParams.getDensity();
    LayoutDirection previousLayoutDirection = previousParams.getLayoutDirection();
    Canvas2 previousCanvas = previousParams.getCanvas();
    long previousSize = previousParams.getSize();
    ImageDrawScope.DrawParams targetParams = scope.getDrawParams();
    targetParams.setDensity(targetDensity);
    targetParams.setLayoutDirection(targetLayoutDirection);
    targetParams.setCanvas(canvas);
    targetParams.setSize(canvasSize);
    // save and restore keep clip and transform changes made by drawBlock from carrying over into
    // the next call on the same canvas.
    canvas.save();
    // The area is cleared first, so content from an earlier call does not show through.
    this.drawBackground(scope);
    drawBlock.invoke(scope);
    canvas.restore();
    ImageDrawScope.DrawParams restoredParams = scope.getDrawParams();
    restoredParams.setDensity(previousDensity);
    restoredParams.setLayoutDirection(previousLayoutDirection);
    restoredParams.setCanvas(previousCanvas);
    restoredParams.setSize(previousSize);
    imageBitmap.finish();
  }

  /**
   * Requires an earlier drawCachedImage call. Copies only the cached size from the image's
   * top-left corner, at the given alpha and color filter.
   */
  public final void drawInto(DrawScope $this$drawInto, float alpha, ColorFilterValue colorFilter) {
    BitmapImage targetImage = this.image;
    if (targetImage == null) {
      StateChecks.fail("drawCachedImage must be invoked first before attempting to draw the result into another destination");
    }
    DrawScope.drawImage$default($this$drawInto, targetImage, 0L, this.size, 0L, 0L, alpha, null, colorFilter, 0, 0, 858, null);
  }
}
