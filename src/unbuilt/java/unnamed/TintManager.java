/*
 * Keeps one lazily created tint manager that wraps the shared ResourceManager and registers
 * theme-specific tint callbacks with it. initialize builds the singleton once and installs an
 * anonymous TintCallbacks. The callbacks answer requests by resource id: they build drawables,
 * choose color state lists and tint modes, and color plain drawables and layered progress
 * drawables. After setup, the manager's getters only forward to the ResourceManager. Static
 * methods lock the class and instance methods lock the instance. Inside the callbacks, theme ids
 * are grouped into arrays and checked with a linear scan.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class TintManager {

    /**
     * SRC_IN is the fallback mode used by tintDrawable and applyProgressFilter.
     */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

    /**
     * Null until initialize or getInstance first runs; after that it holds the single instance.
     */
    public static TintManager instance;

    public ResourceManager resourceManager;

    public static PorterDuff.Mode getDefaultTintMode() {
        return DEFAULT_TINT_MODE;
    }

    /**
     * Creates the singleton on first use. Both this method and initialize lock the class, so
     * concurrent first calls create only one instance.
     */
    public synchronized static TintManager getInstance() {
        if (instance == null)
            initialize();
        return instance;
    }

    public synchronized static PorterDuffColorFilter createColorFilter(
            int color,
            PorterDuff.Mode mode
    ) {
        return ResourceManager.createColorFilter(color, mode);
    }

    /**
     * Returns at once when already initialized, so repeated calls keep the first instance and its
     * callbacks.
     */
    public synchronized static void initialize() {
        if (instance != null)
            return;

        instance = new TintManager();
        // The ResourceManager must be assigned before the callbacks are registered on it.
        instance.resourceManager = ResourceManager.getInstance();
        instance.resourceManager.setTintCallbacks(new ResourceManager.TintCallbacks() {
            // Ids that tintDrawable colors with the primary tint color.
            public final int[] primaryTintIds = new int[]{
                    ThemeAttrs.primaryTintedFirst,
                    ThemeAttrs.primaryTintedSecond,
                    ThemeAttrs.primaryTintedThird
            };

            // Ids that getColorStateList answers with the primary tint color state list.
            public final int[] secondaryTintIds = new int[]{
                    ThemeAttrs.secondaryTintedFirst,
                    ThemeAttrs.secondaryTintedSecond,
                    ThemeAttrs.secondaryTintedThird,
                    ThemeAttrs.secondaryTintedFourth,
                    ThemeAttrs.secondaryTintedFifth,
                    ThemeAttrs.secondaryTintedSixth,
                    ThemeAttrs.secondaryTintedSeventh
            };

            // Ids that tintDrawable colors with the tertiary tint color.
            public final int[] tertiaryTintIds = new int[]{
                    ThemeAttrs.tertiaryTintedFirst,
                    ThemeAttrs.tertiaryTintedSecond,
                    ThemeAttrs.tertiaryTintedThird,
                    ThemeAttrs.tertiaryTintedFourth,
                    ThemeAttrs.tertiaryTintedFifth,
                    ThemeAttrs.tertiaryTintedSixth,
                    ThemeAttrs.tertiaryTintedSeventh
            };

            // Ids that tintDrawable colors with the background color in MULTIPLY mode instead of
            // the default mode.
            public final int[] multiplyTintIds = new int[]{
                    ThemeAttrs.multiplyTintedFirst,
                    ThemeAttrs.multiplyTintedSecond,
                    ThemeAttrs.multiplyTintedThird
            };

            // Ids that getColorStateList answers with the neutral tint list.
            public final int[] neutralTintIds = new int[]{
                    ThemeAttrs.neutralTintedFirst,
                    ThemeAttrs.neutralTintedSecond
            };

            // Ids that getColorStateList answers with the accent tint list.
            public final int[] accentTintIds = new int[]{
                    ThemeAttrs.accentTintedFirst,
                    ThemeAttrs.accentTintedSecond,
                    ThemeAttrs.accentTintedThird,
                    ThemeAttrs.accentTintedFourth
            };

            @Override
            public Drawable createDrawable(
                    ResourceManager manager,
                    Context context,
                    int resId
            ) {
                // The layered id stacks two drawables fetched back through the manager by their
                // own ids. The three sized progress ids differ only in the dimension they pass,
                // and any other id yields null.
                if (resId == ThemeAttrs.layeredDrawable) {
                    return new LayerDrawable(new Drawable[]{
                            manager.getDrawable(context, ThemeAttrs.multiplyTintedSecond),
                            manager.getDrawable(context, ThemeAttrs.tertiaryTintedThird)
                    });
                } else if (resId == ThemeAttrs.sizedProgressFirst) {
                    return createProgressDrawable(manager, context, DimenRes.progressSizeFirst);
                } else if (resId == ThemeAttrs.sizedProgressSecond) {
                    return createProgressDrawable(manager, context, DimenRes.progressSizeSecond);
                } else if (resId == ThemeAttrs.sizedProgressThird) {
                    return createProgressDrawable(manager, context, DimenRes.progressSizeThird);
                }

                return null;
            }

            @Override
            public ColorStateList getColorStateList(Context context, int resId) {
                // Checks run from top to bottom and the first match wins: explicit ids are tested
                // first, then array membership. An id that matches nothing gets null.
                if (resId == ThemeAttrs.listTintedFirst) {
                    return ColorStateListLoader.load(context, DrawableRes.tintListFirst);
                } else if (resId == ThemeAttrs.listTintedSecond) {
                    return ColorStateListLoader.load(context, DrawableRes.tintListSecond);
                } else if (resId == ThemeAttrs.switchTinted) {
                    return createSwitchColorStateList(context);
                } else if (resId == ThemeAttrs.primaryListTinted) {
                    return createPrimaryColorStateList(context);
                } else if (resId == ThemeAttrs.defaultListTinted) {
                    return getDefaultColorStateList(context);
                } else if (resId == ThemeAttrs.accentListTinted) {
                    return createAccentColorStateList(context);
                } else if ((resId == ThemeAttrs.sharedListTintedFirst) || (resId == ThemeAttrs.sharedListTintedSecond)) {
                    return ColorStateListLoader.load(context, DrawableRes.sharedTintList);
                } else if (containsId(secondaryTintIds, resId)) {
                    return ThemeColors.getColorStateList(context, ColorRes.primaryTint);
                } else if (containsId(neutralTintIds, resId)) {
                    return ColorStateListLoader.load(context, DrawableRes.neutralTintList);
                } else if (containsId(accentTintIds, resId)) {
                    return ColorStateListLoader.load(context, DrawableRes.accentTintList);
                } else if (resId == ThemeAttrs.listTintedThird) {
                    return ColorStateListLoader.load(context, DrawableRes.tintListThird);
                }

                return null;
            }

            @Override
            public PorterDuff.Mode getTintMode(int resId) {
                // Only the switch id gets MULTIPLY; every other id gets null.
                if (resId == ThemeAttrs.switchTinted)
                    return PorterDuff.Mode.MULTIPLY;

                return null;
            }

            @Override
            public boolean tintDrawable(
                    Context context,
                    int resId,
                    Drawable drawable
            ) {
                // The defaults are SRC_IN mode, tint 0 and alpha -1, where -1 marks that alpha is
                // left unchanged. handled becomes false only when no branch matches.
                PorterDuff.Mode mode = getDefaultTintMode();
                int tint = 0;
                int alpha = -1;
                boolean handled = true;

                if (containsId(primaryTintIds, resId)) {
                    tint = ColorRes.primaryTint;
                } else if (containsId(tertiaryTintIds, resId)) {
                    tint = ColorRes.tertiaryTint;
                } else if (containsId(multiplyTintIds, resId)) {
                    // Multiply ids tint with the theme background color and multiply it into the
                    // drawable instead of replacing the drawable's color.
                    tint = android.R.attr.colorBackground;
                    mode = PorterDuff.Mode.MULTIPLY;
                } else if (resId == ThemeAttrs.foregroundTinted) {
                    tint = android.R.attr.colorForeground;
                    // This is 16 percent of full alpha: 255 × 0.16 = 40.8, which rounds to 41.
                    alpha = Math.round(255f * 0.16f);
                } else if (resId == ThemeAttrs.backgroundTinted) {
                    tint = android.R.attr.colorBackground;
                } else {
                    handled = false;
                }

                if (handled) {
                    // mutate gives the drawable its own state, so the filter and alpha do not
                    // spread to other drawables that share the same resource.
                    Drawable mutable = drawable.mutate();
                    mutable.setColorFilter(createColorFilter(
                            ThemeColors.getColor(context, tint),
                            mode
                    ));
                    if (alpha != -1) {
                        mutable.setAlpha(alpha);
                    }

                    return true;
                }

                return false;
            }

            @Override
            public boolean tintLayerDrawable(
                    Context context,
                    int resId,
                    Drawable drawable
            ) {
                // Callers must pass a LayerDrawable for these ids, or the cast fails. Each layer
                // is found by its id, so the order of the layers does not matter.
                if (resId == ThemeAttrs.progressLayerTinted) {
                    LayerDrawable layerDrawable = ((LayerDrawable) drawable);
                    // The background and secondary progress layers get the primary tint, and the
                    // progress layer gets the tertiary tint.
                    applyProgressFilter(
                            layerDrawable.findDrawableByLayerId(android.R.id.background),
                            ThemeColors.getColor(context, ColorRes.primaryTint),
                            getDefaultTintMode()
                    );
                    applyProgressFilter(
                            layerDrawable.findDrawableByLayerId(
                                    android.R.id.secondaryProgress
                            ),
                            ThemeColors.getColor(context, ColorRes.primaryTint),
                            getDefaultTintMode()
                    );
                    applyProgressFilter(
                            layerDrawable.findDrawableByLayerId(android.R.id.progress),
                            ThemeColors.getColor(context, ColorRes.tertiaryTint),
                            getDefaultTintMode()
                    );

                    return true;
                } else if ((resId == ThemeAttrs.sizedProgressFirst) || (resId == ThemeAttrs.sizedProgressSecond)
                        || (resId == ThemeAttrs.sizedProgressThird)) {
                    LayerDrawable layerDrawable = ((LayerDrawable) drawable);
                    applyProgressFilter(
                            layerDrawable.findDrawableByLayerId(android.R.id.background),
                            ThemeColors.getBaseColor(context, ColorRes.primaryTint),
                            getDefaultTintMode()
                    );
                    applyProgressFilter(
                            layerDrawable.findDrawableByLayerId(
                                    android.R.id.secondaryProgress
                            ),
                            ThemeColors.getColor(context, ColorRes.tertiaryTint),
                            getDefaultTintMode()
                    );
                    applyProgressFilter(
                            layerDrawable.findDrawableByLayerId(android.R.id.progress),
                            ThemeColors.getColor(context, ColorRes.tertiaryTint),
                            getDefaultTintMode()
                    );

                    return true;
                }

                return false;
            }

            // Linear scan; the arrays hold at most seven ids.
            public final boolean containsId(int[] ids, int id) {
                for (int candidate : ids) {
                    if (candidate == id)
                        return true;
                }

                return false;
            }

            public final ColorStateList getDefaultColorStateList(Context context) {
                // Passes 0 as the base color, so the catch-all state gets 0 and pressed and
                // focused blend the list base color with 0.
                return createColorStateList(context, 0);
            }

            public final ColorStateList createColorStateList(Context context, int baseColor) {
                // ColorStateList picks the first state set that matches. Disabled must therefore
                // precede pressed and focused, and the empty catch-all must come last.
                int[][] states = new int[4][];
                int[] colors = new int[4];

                int color = ThemeColors.getColor(context, ColorRes.listBaseColor);
                // The disabled color comes from getBaseColor of the primary list color and does
                // not depend on baseColor.
                int disabledColor = ThemeColors.getBaseColor(context, ColorRes.primaryListColor);

                states[0] = ThemeColors.STATE_DISABLED;
                colors[0] = disabledColor;

                states[1] = ThemeColors.STATE_PRESSED;
                // Pressed and focused receive the same blend of the list base color and baseColor.
                colors[1] = ColorBlend.blend(color, baseColor);

                states[2] = new int[]{android.R.attr.state_focused};
                colors[2] = ColorBlend.blend(color, baseColor);

                states[3] = ThemeColors.STATE_EMPTY;
                colors[3] = baseColor;

                return new ColorStateList(states, colors);
            }

            public final ColorStateList createAccentColorStateList(Context context) {
                return createColorStateList(context, ThemeColors.getColor(context, ColorRes.accentListColor));
            }

            public final ColorStateList createPrimaryColorStateList(Context context) {
                return createColorStateList(context, ThemeColors.getColor(context, ColorRes.primaryListColor));
            }

            // The order matters as in createColorStateList: disabled first, then checked, then the
            // empty catch-all. Checked always uses the tertiary tint.
            public final ColorStateList createSwitchColorStateList(Context context) {
                int[][] states = new int[3][];
                int[] colors = new int[3];

                ColorStateList colorList = ThemeColors.getColorStateList(
                        context,
                        ColorRes.switchColor
                );
                // A stateful switch color list supplies its own disabled and default colors.
                // getColorForState returns the 0 passed in when the list has no entry for the
                // disabled state.
                if ((colorList != null) && colorList.isStateful()) {
                    states[0] = ThemeColors.STATE_DISABLED;
                    colors[0] = colorList.getColorForState(states[0], 0);

                    states[1] = ThemeColors.STATE_CHECKED;
                    colors[1] = ThemeColors.getColor(context, ColorRes.tertiaryTint);

                    states[2] = ThemeColors.STATE_EMPTY;
                    colors[2] = colorList.getDefaultColor();
                } else {
                    // Otherwise the single theme color is split: getBaseColor supplies the
                    // disabled color and getColor supplies the default color.
                    states[0] = ThemeColors.STATE_DISABLED;
                    colors[0] = ThemeColors.getBaseColor(context, ColorRes.switchColor);

                    states[1] = ThemeColors.STATE_CHECKED;
                    colors[1] = ThemeColors.getColor(context, ColorRes.tertiaryTint);

                    states[2] = ThemeColors.STATE_EMPTY;
                    colors[2] = ThemeColors.getColor(context, ColorRes.switchColor);
                }

                return new ColorStateList(states, colors);
            }

            public final LayerDrawable createProgressDrawable(
                    ResourceManager manager,
                    Context context,
                    int size
            ) {
                // Converts the size resource to whole pixels. The tiles are used as they are only
                // when they match this exact square size.
                int dimentionSize = context.getResources().getDimensionPixelSize(size);

                Drawable primaryDrawable = manager.getDrawable(
                        context,
                        ThemeAttrs.progressTile
                );
                Drawable secondaryDrawable = manager.getDrawable(
                        context,
                        ThemeAttrs.progressSecondaryTile
                );

                BitmapDrawable primaryDrawableForClipped;
                BitmapDrawable primaryDrawableForRepeat;
                // Reuses the bitmap tile when it is already a square of the target size. The
                // repeating copy wraps the same Bitmap in a new BitmapDrawable so that its tile
                // mode does not change the clipped one. Example: with a 24-pixel size, a 24×24
                // BitmapDrawable tile is reused, while a 32×32 tile or a non-bitmap drawable is
                // redrawn into a new 24×24 ARGB_8888 bitmap.
                if ((primaryDrawable instanceof BitmapDrawable)
                        && (primaryDrawable.getIntrinsicWidth() == dimentionSize)
                        && (primaryDrawable.getIntrinsicHeight() == dimentionSize)) {
                    primaryDrawableForClipped = (BitmapDrawable) primaryDrawable;
                    primaryDrawableForRepeat = new BitmapDrawable(
                            primaryDrawableForClipped.getBitmap());
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(
                            dimentionSize,
                            dimentionSize,
                            Bitmap.Config.ARGB_8888
                    );
                    Canvas canvas = new Canvas(bitmap);

                    // Setting the bounds to the full square before drawing scales the source to
                    // fill the bitmap.
                    primaryDrawable.setBounds(0, 0, dimentionSize, dimentionSize);
                    primaryDrawable.draw(canvas);
                    primaryDrawableForClipped = new BitmapDrawable(bitmap);
                    primaryDrawableForRepeat = new BitmapDrawable(bitmap);
                }

                // Only the progress layer repeats horizontally; the background and secondary
                // layers keep their default tile mode.
                primaryDrawableForRepeat.setTileModeX(Shader.TileMode.REPEAT);

                BitmapDrawable secondaryBitmapDrawable;
                if ((secondaryDrawable instanceof BitmapDrawable)
                        && (secondaryDrawable.getIntrinsicWidth() == dimentionSize)
                        && (secondaryDrawable.getIntrinsicHeight() == dimentionSize)) {
                    secondaryBitmapDrawable = (BitmapDrawable) secondaryDrawable;
                } else {
                    Bitmap bitmap = Bitmap.createBitmap(
                            dimentionSize,
                            dimentionSize,
                            Bitmap.Config.ARGB_8888
                    );
                    Canvas canvas = new Canvas(bitmap);

                    secondaryDrawable.setBounds(0, 0, dimentionSize, dimentionSize);
                    secondaryDrawable.draw(canvas);
                    secondaryBitmapDrawable = new BitmapDrawable(bitmap);
                }

                LayerDrawable layerDrawable = new LayerDrawable(
                        new Drawable[]{
                                primaryDrawableForClipped,
                                secondaryBitmapDrawable,
                                primaryDrawableForRepeat
                        }
                );
                // These ids let tintLayerDrawable find each layer: index 0 is the background, 1
                // the secondary progress and 2 the progress.
                layerDrawable.setId(0, android.R.id.background);
                layerDrawable.setId(1, android.R.id.secondaryProgress);
                layerDrawable.setId(2, android.R.id.progress);

                return layerDrawable;
            }

            public final void applyProgressFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                // Mutated first so the color filter stays on this drawable; a null mode falls back
                // to SRC_IN.
                drawable = drawable.mutate();
                drawable.setColorFilter(createColorFilter(
                        color,
                        (mode == null) ? getDefaultTintMode() : mode
                ));
            }
        });
    }

    /**
     * Locks this instance, which is a different lock from the one the static methods use, and
     * forwards to the ResourceManager.
     */
    public synchronized Drawable getDrawable(Context context, int resId) {
        return resourceManager.getDrawable(context, resId);
    }

    public synchronized Drawable getDrawable(Context context, int resId, boolean failIfNotKnown) {
        return resourceManager.getDrawable(context, resId, failIfNotKnown);
    }

    public synchronized ColorStateList getColorStateList(Context context, int resId) {
        return resourceManager.getColorStateList(context, resId);
    }

    /**
     * Static and unsynchronized; it delegates straight to ResourceManager.applyTint.
     */
    public static void applyTint(Drawable d, TintInfo tintInfo, int[] state) {
        ResourceManager.applyTint(d, tintInfo, state);
    }

    public synchronized void clear(Context context) {
        resourceManager.clear(context);
    }
}
