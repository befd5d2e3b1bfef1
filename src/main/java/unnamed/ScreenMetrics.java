package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

import technology.cariad.cat.remoteparkassist.Logging;

/**
 * Calculates and holds screen-related metrics for consistent layout across the app.
 *
 * Ensure calculateScreenProperties() is called before using screen metrics.
 */
public final class ScreenMetrics {

  public static final ScreenMetrics INSTANCE = new ScreenMetrics();
  /**
   * -1 marks screenHeight and screenWidth as not yet calculated; in that case their getters log
   * and return 0.
   */
  public static int screenHeight = -1;
  public static int screenWidth = -1;
  public static int bottomInset  = -1;

  /** The metrics of the screen that shows a context (its activity's window), calculated at each call. */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public final ScreenMetrics fromContext(android.content.Context context) {
      android.content.Context found = context;
      while (!(found instanceof Activity) && found instanceof android.content.ContextWrapper) {
        found = ((android.content.ContextWrapper) found).getBaseContext();
      }
      if (found instanceof Activity) INSTANCE.calculateScreenProperties((Activity) found);
      return INSTANCE;
    }
  }

  public final int getWidth() {
    return getScreenWidth();
  }

  public final int getHeight() {
    return getScreenHeight();
  }

  /**
   * Calculate the current metrics of the device screen.
   * This method must be called before using the screen metrics.
   *
   * @param activity The activity from which to determine device metrics
   */
  public final void calculateScreenProperties(Activity activity) {
    // Bottom system window inset, e.g. the navigation bar
    bottomInset  = getBottomInset (activity);

    // Calculate the available screen dimensions
    screenHeight = computeScreenHeight(activity);
    screenWidth = computeScreenWidth(activity);
  }
  /**
   * Real display height, which includes system bars, minus the bottom inset. The inset is read
   * afresh here rather than taken from the stored bottomInset.
   */
  public final int computeScreenHeight(Activity activity) {
    DisplayMetrics displayMetrics = new DisplayMetrics();

    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
    return displayMetrics.heightPixels-  getBottomInset(activity);
  }
  public final int computeScreenWidth(Activity activity) {
    DisplayMetrics displayMetrics = new DisplayMetrics();

    activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
    return displayMetrics.widthPixels;
  }

  /**
   * Get the real height of the screen in pixels, minus the bottom system window inset.
   *
   * @return The height of the screen in pixels, or 0 if it was not calculated
   */
  public final int getScreenHeight() {
    int height = screenHeight;
    if (height == -1) {
      Logging.INSTANCE.e$RemoteParkAssist_release("FuSi screen could not be properly calculated; screenHeightInPixel "
          + "was not calculated, because calculateScreenProperties() was not called!");
      height = 0;
    }
    return height;
  }

  /**
   * Get the real width of the screen in pixels.
   *
   * @return The width of the screen in pixels, or 0 if it was not calculated
   */
  public final int getScreenWidth() {
    int width = screenWidth;
    if (width == -1) {
      Logging.INSTANCE.e$RemoteParkAssist_release(
          "FuSi screen could not be properly calculated; screenWidthInPixel was not "
              + "calculated, because calculateScreenProperties() was not called!");
      width = 0;
    }
    return width;
  }

  /**
   * Get the bottom system window inset of the activity's decor view in pixels.
   *
   * @return The bottom inset in pixels
   */
  public final int getBottomInset(Activity activity) {
    // getRootWindowInsets is null until the decor view is attached to a window. Calling this
    // earlier throws NullPointerException.
    return activity.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetBottom();
  }

  /**
   * The size of a grid unit in pixels.
   * 31 units/rows in the grid are used. Each unit has the same height: screenHeightInPixel / 31.
   */
  public final int getUnitHeight() {
    // Integer division. A height of 2274 px gives 2274 / 31 = 73, leaving 11 px unused; an
    // uncalculated height gives 0.
    return getScreenHeight() / 31;
  }

  /**
   * Get the size of a grid tile in pixels.
   * A tile takes up the space of 6 units.
   *
   * @return The size of a grid tile in pixels
   */
  public final int getTileSize() {
    return 6 * getUnitHeight();
  }

  /**
   * Same six-unit value as getTileSize and getStepSize, e.g. 6 * 73 = 438 px.
   */
  public final int getGridSize() {
    return 6 * getUnitHeight();
  }

  public final int getStepSize() {
    return 6 * getUnitHeight();
  }
}
