/*
 * Central static registry of the app's look and text. String and drawable lookups go through a
 * shared Application that setContext stores, and nested holder classes give colors, button color
 * sets, spacing sizes, dimensions, an easing curve, text styles and font families. Every nested
 * holder exposes an INSTANCE whose getters only return static final values, all computed once when
 * that holder class is first initialized. Holders read one another during that initialization:
 * ComponentColors reads ColorPalette and Dimens, and TextStyles reads ColorPalette, FontStyles and
 * ColorRoles.roles, so the first use of one holder can initialize others. setContext must run
 * before getDrawable, getString, getString2 or getFormattedString.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;

/**
 * List of app resources that are available
 */
public final class AppResources {

  /**
   * Instance handle for callers of getDrawable and getString, the two instance methods; every
   * other member here is static and needs no instance.
   */
  public static final AppResources INSTANCE = new AppResources();

  public static final int DEFAULT_SPACING = 8;
  /**
   * Shared by every lookup below and null until setContext runs, so any lookup before then throws
   * NullPointerException. Because the field is typed as Application, an activity can never be
   * stored here.
   */
  public static Application context;

  public final Drawable getDrawable(int resource) {
    // Resolves the drawable against the stored Application's resources and theme, so theme
    // attributes the drawable refers to resolve with the application theme rather than an activity
    // theme.
    Resources resources = context.getResources();
    return ResourcesCompat.getDrawable(resources, resource, context.getTheme());
  }

  /**
   * Overwrites the shared context on each call; call it once the Application exists and before any
   * string or drawable lookup.
   */
  public static void setContext(Application appContext) {
    context = appContext;
  }

  /**
   * Static form used by getString. It reads the context field at call time, so it sees whichever
   * Application was set last.
   */
  public static String getString2(int resource) {
    return context.getString(resource);
  }

  /**
   * Forwards to getString2, so INSTANCE.getString(id) and AppResources.getString2(id) return the
   * same text.
   */
  public final String getString(int resource) {
    return getString2(resource);
  }

  public static String getFormattedString(int resource, Object... args) {
    // Formats the resource's format string with args. Arrays.copyOf builds a new array of the same
    // length, so Context.getString receives an array separate from the caller's. A null args array
    // throws NullPointerException at args.length, and an empty one formats with no arguments.
    return context.getString(resource, Arrays.copyOf(args, args.length));
  }


  /**
   * Color palette for the application.
   */
  public static final class ColorPalette {
    /**
     * Singleton for the getters below; every field is static, so a getter returns the same value
     * as reading the field directly.
     */
    public static final ColorPalette INSTANCE = new ColorPalette();

    /**
     * Entries built from literal longs are computed once here and never change; entries taken from
     * ColorRoles.roles follow the note on primary.
     */
    public static final long white = ColorUtils.fromArgb(0xFFFFFFFFL);

    public static final long scrim = ColorUtils.fromArgb(0xA6FFFFFFL);

    /**
     * Role colors are read once, when ColorPalette is first used. Later changes to ColorRoles.roles do
     * not reach primary, onPrimary, surface or disabled.
     */
    public static final long primary = ColorRoles.roles.getPrimary();
    public static final long darkGreen = ColorUtils.fromArgb(0xFF001E50L);

    public static final long teal = ColorUtils.fromArgb(0xFF00B0F0L);
    public static final long blue = ColorUtils.fromArgb(0xFF4CC7F4L);

    public static final long turquoise = ColorUtils.fromArgb(0xFF96A3A8L);

    public static final long slate = ColorUtils.fromArgb(0xFF6A767DL);

    public static final long gray = ColorUtils.fromArgb(0xFFC2CACFL);

    public static final long offWhite = ColorUtils.fromArgb(0xFFF2F4F6L);

    public static final long red = ColorUtils.fromArgb(0xFFDFE4E8L);

    public static final long yellow = ColorUtils.fromArgb(0xFFFF00FFL);

    public static final long onPrimary = ColorRoles.roles.getOnPrimary();

    /**
     * danger and warning copy the values of red and yellow at initialization and have no literal
     * of their own, so editing the literal for red or yellow also changes them.
     */
    public static final long danger = red;
    public static final long surface = ColorRoles.roles.getSurface();
    public static final long warning = yellow;

    public static final long shadow = ColorUtils.fromRgb(228, 0, 44, 0, 8, null);

    // Primary color at 45% alpha
    public static final long disabled = ColorUtils.withAlpha(primary, 0.45F, 0.0F, 0.0F, 0.0F, 14, null);

    public static final long green = ColorUtils.fromArgb(0xFF128836L);

    public final long getGray() {
      return gray;
    }

    public final long getOnPrimary() {
      return onPrimary;
    }

    public final long getPrimary() {
      return primary;
    }

    public final long getDisabled() {
      return disabled;
    }

    public final long getOffWhite() {
      return offWhite;
    }

    public final long getDarkGreen() {
      return darkGreen;
    }

    public final long getTurquoise() {
      return turquoise;
    }

    public final long getSlate() {
      return slate;
    }

    /**
     * Returns the red entry's value, since danger is assigned from red.
     */
    public final long getDanger() {
      return danger;
    }

    public final long getShadow() {
      return shadow;
    }

    public final long getBlue() {
      return blue;
    }

    public final long getRed() {
      return red;
    }

    /**
     * Has no field of its own and returns darkGreen, so it always matches getDarkGreen.
     */
    public final long getLinkPressed() {
      return darkGreen;
    }

    public final long getTeal() {
      return teal;
    }

    public final long getGreen() {
      return green;
    }

    public final long getWhite() {
      return white;
    }

    public final long getScrim() {
      return scrim;
    }
  }

  /**
   * Component-specific colors for consistent theming across the app.
   */
  public static final class ComponentColors {
    /**
     * Reading ColorPalette and Dimens here initializes those holders first, so their values are
     * fixed before either ButtonTheme is built.
     */
    public static final ComponentColors INSTANCE = new ComponentColors();

    /**
     * Both themes put teal, blue, red and turquoise in the same positions; primary passes white
     * and scrim where secondary passes teal and blue. The two calls have different argument
     * counts, ten here and nine below, so they reach two different ButtonTheme constructor shapes:
     * one ending in 0L, 0F, 192 and null, and one ending in white, a Dimens value and null.
     */
    public static final ButtonTheme primaryColors = new ButtonTheme(
        ColorPalette.INSTANCE.getTeal(),
        ColorPalette.INSTANCE.getBlue(),
        ColorPalette.INSTANCE.getRed(),
        ColorPalette.INSTANCE.getWhite(),
        ColorPalette.INSTANCE.getScrim(),
        ColorPalette.INSTANCE.getTurquoise(),
        0L,
        0F,
        192,
        null);
    /**
     * Takes Dimens.getSmall (2dp), not Sizes.getSmall (8dp), so a change to Dimens.small reaches
     * this theme.
     */
    public static final ButtonTheme secondaryColors = new ButtonTheme(
        ColorPalette.INSTANCE.getTeal(),
        ColorPalette.INSTANCE.getBlue(),
        ColorPalette.INSTANCE.getRed(),
        ColorPalette.INSTANCE.getTeal(),
        ColorPalette.INSTANCE.getBlue(),
        ColorPalette.INSTANCE.getTurquoise(),
        ColorPalette.INSTANCE.getWhite(),
        Dimens.INSTANCE.getSmall(),
        null);

    public final ButtonTheme getPrimaryColors() {
      return primaryColors;
    }

    public final ButtonTheme getSecondaryColors() {
      return secondaryColors;
    }
  }

  /**
   * Consistent spacing values used throughout the application.
   */
  public static final class Sizes {

    /**
     * Spacing scale fixed at class initialization; each value is DpUnits.dp of the literal beside
     * it, from 1.5 up to 128.
     */
    public static final Sizes INSTANCE = new Sizes();

    /**
     * tiny is the only fractional step. hairlineSize and Dimens.hairline are both dp(1) but are
     * separate fields, so editing one leaves the other unchanged.
     */
    public static final float tiny = DpUnits.dp(1.5F);
    public static final float hairlineSize = DpUnits.dp(1F);

    public static final float xs = DpUnits.dp(2F);

    public static final float s = DpUnits.dp(4F);

    public static final float sm = DpUnits.dp(6F);

    public static final float md = DpUnits.dp(8F);

    public static final float mdPlus = DpUnits.dp(12F);

    public static final float lg = DpUnits.dp(16F);
    public static final float lgPlus = DpUnits.dp(20F);
    public static final float xl = DpUnits.dp(24F);
    public static final float xxl = DpUnits.dp(32F);
    public static final float xxxl = DpUnits.dp(48F);

    public static final float jumbo = DpUnits.dp(64F);
    /**
     * massive has no getter; read it as Sizes.massive.
     */
    public static final float massive = DpUnits.dp(128F);

    /**
     * Returns md, so getSmall and getMd give the same 8dp value; this differs from
     * Dimens.getSmall, which is 2dp.
     */
    public final float getSmall() {
      return md;
    }

    public final float getLgPlus() {
      return lgPlus;
    }

    public final float getLg() {
      return lg;
    }

    public final float getMdPlus() {
      return mdPlus;
    }

    public final float getHairlineSize() {
      return hairlineSize;
    }

    public final float getTiny() {
      return tiny;
    }

    public final float getXl() {
      return xl;
    }

    public final float getMd() {
      return md;
    }

    public final float getXxl() {
      return xxl;
    }

    public final float getSm() {
      return sm;
    }

    public final float getXxxl() {
      return xxxl;
    }

    public final float getS() {
      return s;
    }

    public final float getJumbo() {
      return jumbo;
    }

    public final float getXs() {
      return xs;
    }
  }

  /**
   * Consistent dimensions used throughout the application.
   */
  public static final class Dimens {

    /**
     * Each value is fixed at class initialization. Equal values live in separate fields: hairline
     * and thin are both 1dp, and small and smallPlus are both 2dp, so editing one does not move
     * its twin.
     */
    public static final Dimens INSTANCE = new Dimens();

    public static final float hairline = DpUnits.dp(1F); // 1dp
    public static final float thin = DpUnits.dp(1F); // 1dp
    public static final float small = DpUnits.dp(2F); // 2dp
    public static final float medium = DpUnits.dp(8F); // 8dp
    public static final float large = DpUnits.dp(42F); // 42dp
    public static final float smallPlus = DpUnits.dp(2F); // 2dp
    public static final float huge = DpUnits.dp(60F); // 60dp

    public final float getHairline() {
      return hairline;
    }

    public final float getMedium() {
      return medium;
    }

    public final float getHuge() {
      return huge;
    }

    public final float getSmall() {
      return small;
    }

    public final float getThin() {
      return thin;
    }

    public final float getLarge() {
      return large;
    }

    public final float getSmallPlus() {
      return smallPlus;
    }
  }

  public static final class AppEasing {

    public static final AppEasing INSTANCE = new AppEasing();
    /**
     * Control points are (0.75, 0.02) and (0.5, 1.0), with the curve pinned at (0, 0) and (1, 1).
     * The first point's low y keeps early progress small, and the second point's y of 1.0 flattens
     * the approach, so motion starts slowly and settles gently into its end value.
     */
    public static final CubicBezierEasing easing = new CubicBezierEasing(0.75F, 0.02F, 0.5F, 1.0F);

    public final CubicBezierEasing getEasing() {
      return easing;
    }
  }

  /**
   * Standardized text styles used throughout the application.
   */
  public static final class TextStyles {

    /**
     * Every style is built once at class initialization, and every chain of copies leads back to
     * body. Each copy names a base declared above it, and Java rejects a forward reference by
     * simple name, so a derived style must stay below its base. Colors read from ColorRoles.roles
     * here are taken once at initialization, like those in ColorPalette.
     */
    public static final TextStyles INSTANCE = new TextStyles();

    /**
     * The root style: primary role color, SpUtils.sp(16) and SpUtils.sp(20), and FontWeight medium
     * paired with the FontStyles medium family. Reading FontStyles here initializes that holder
     * first.
     */
    public static final TextStyle body = new TextStyle(ColorRoles.roles.getPrimary(), SpUtils.sp(16),
        FontWeight.Companion.getMedium(), null, null, FontStyles.INSTANCE.getMedium(), null, 0L, null, null, null,
        0L, null, null, null, 0, 0, SpUtils.sp(20), null, null, null, 0, 0, null, 16646104, null);
    /**
     * emphasis and strong use identical arguments, body plus darkGreen, but each is built
     * separately, so editing one leaves the other as is.
     */
    public static final TextStyle emphasis = TextStyle.copy(body, ColorPalette.INSTANCE.getDarkGreen(), 0L, null,
        null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
        16777214, null);
    /**
     * Passes sp(22) in the same argument slot where body's constructor has sp(20); label and
     * overline are copied from subtitle, not from body.
     */
    public static final TextStyle subtitle = TextStyle.copy(body, 0L, 0L, null, null, null, null, null, 0L, null,
        null, null, 0L, null, null, null, 0, 0, SpUtils.sp(22), null, null, null, 0, 0, null, 16646143, null);
    public static final TextStyle label = TextStyle.copy(subtitle, ColorPalette.INSTANCE.getWhite(), 0L, null,
        null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
        16777214, null);
    public static final TextStyle overline = TextStyle.copy(subtitle, ColorPalette.INSTANCE.getDarkGreen(), 0L,
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
        null, 16777214, null);
    /**
     * Passes sp(14) and sp(18) in the slots where body has 16 and 20. titleLarge and titleMedium
     * are copied from headline.
     */
    public static final TextStyle headline = TextStyle.copy(body, 0L, SpUtils.sp(14), null, null, null, null,
        null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(18), null, null, null, 0, 0, null,
        16646141, null);
    /**
     * titleSmall and caption pass the same sizes, 14 and 20, and differ only in color, slate
     * versus gray.
     */
    public static final TextStyle titleSmall = TextStyle.copy(body, ColorPalette.INSTANCE.getSlate(),
        SpUtils.sp(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
        SpUtils.sp(20), null, null, null, 0, 0, null, 16646140, null);
    public static final TextStyle caption = TextStyle.copy(body, ColorPalette.INSTANCE.getGray(), SpUtils.sp(14),
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(20), null, null,
        null, 0, 0, null, 16646140, null);
    public static final TextStyle titleLarge = TextStyle.copy(headline, ColorPalette.INSTANCE.getDarkGreen(), 0L,
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
        null, 16777214, null);
    public static final TextStyle titleMedium = TextStyle.copy(headline, ColorPalette.INSTANCE.getWhite(), 0L,
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
        null, 16777214, null);
    public static final TextStyle bodyMedium = TextStyle.copy(body, ColorPalette.INSTANCE.getTurquoise(), 0L,
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
        null, 16777214, null);
    /**
     * bodySmall is copied from bodyMedium, not from body.
     */
    public static final TextStyle bodySmall = TextStyle.copy(bodyMedium, 0L, SpUtils.sp(14), null, null, null,
        null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213,
        null);
    /**
     * Passes FontWeight normal with the FontStyles regular family. Nine styles below are copied
     * from displayLarge, which makes it a second base alongside body.
     */
    public static final TextStyle displayLarge = TextStyle.copy(body, 0L, 0L, FontWeight.Companion.getNormal(),
        null, null, FontStyles.INSTANCE.getRegular(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
        null, null, null, 0, 0, null, 16777179, null);
    public static final TextStyle labelMedium = TextStyle.copy(displayLarge, ColorPalette.INSTANCE.getTeal(), 0L,
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
        null, 16777214, null);
    public static final TextStyle labelSmall = TextStyle.copy(displayLarge, ColorPalette.INSTANCE.getDarkGreen(),
        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
        0, null, 16777214, null);
    public static final TextStyle overlineSmall = TextStyle.copy(displayLarge, 0L, SpUtils.sp(18), null, null,
        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
        16777213, null);
    /**
     * Pairs bold weight with the bold family and takes onPrimary from ColorRoles.roles at
     * initialization. mono and buttonLabelLarge are copied from buttonLabel; code, monoOnDark and
     * monoLarge are copied from mono, and codeOnDark from code.
     */
    public static final TextStyle buttonLabel = TextStyle.copy(body, ColorRoles.roles.getOnPrimary(), 0L,
        FontWeight.Companion.getBold(), null, null, FontStyles.INSTANCE.getBold(), null, 0L, null, null, null, 0L,
        null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777178, null);
    public static final TextStyle labelLarge = TextStyle.copy(displayLarge, ColorPalette.INSTANCE.getDarkGreen(),
        0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
        0, null, 16777214, null);
    public static final TextStyle hint = TextStyle.copy(body, ColorPalette.INSTANCE.getTurquoise(),
        SpUtils.sp(12), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
        SpUtils.sp(16), null, null, null, 0, 0, null, 16646140, null);
    /**
     * The only style given a TextDecoration, underline. Its base is displayLarge, with teal as its
     * color.
     */
    public static final TextStyle link = TextStyle.copy(displayLarge, ColorPalette.INSTANCE.getTeal(), 0L, null,
        null, null, null, null, 0L, null, null, null, 0L, TextDecoration.Companion.getUnderline(), null, null,
        0, 0, 0L, null, null, null, 0, 0, null, 16773118, null);
    // Default text style
    public static final TextStyle defaultStyle = body;
    public static final TextStyle strong = TextStyle.copy(body, ColorPalette.INSTANCE.getDarkGreen(), 0L, null,
        null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
        16777214, null);
    /**
     * Reads ColorRoles.roles.getPrimary() again instead of taking body's color, and passes sizes
     * 24 and 32.
     */
    public static final TextStyle mono = TextStyle.copy(buttonLabel, ColorRoles.roles.getPrimary(), SpUtils.sp(24),
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(32), null, null,
        null, 0, 0, null, 16646140, null);
    /**
     * Copied from mono but passes the regular family; codeOnDark is copied from code with white.
     */
    public static final TextStyle code = TextStyle.copy(mono, 0L, 0L, null, null, null,
        FontStyles.INSTANCE.getRegular(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
        null, 0, 0, null, 16777183, null);
    public static final TextStyle monoOnDark = TextStyle.copy(mono, ColorPalette.INSTANCE.getWhite(), 0L, null,
        null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
        16777214, null);
    public static final TextStyle codeOnDark = TextStyle.copy(code, ColorPalette.INSTANCE.getWhite(), 0L, null,
        null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
        16777214, null);
    public static final TextStyle monoLarge = TextStyle.copy(mono, ColorRoles.roles.getPrimary(), SpUtils.sp(32),
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(40), null, null,
        null, 0, 0, null, 16646140, null);
    public static final TextStyle bodyLarge = TextStyle.copy(body, ColorRoles.roles.getPrimary(), SpUtils.sp(16),
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(22), null, null,
        null, 0, 0, null, 16646140, null);
    /**
     * The only style that passes a ParagraphAlign value, from
     * ParagraphAlign.constants.getCenter(), and it sets only one size, sp(18).
     */
    public static final TextStyle quote = TextStyle.copy(displayLarge, ColorRoles.roles.getPrimary(), SpUtils.sp(18),
        null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
        ParagraphAlign.constants.getCenter(), 0, 0L, null, null, null, 0, 0, null, 16744444, null);
    public static final TextStyle displaySmall = TextStyle.copy(displayLarge, 0L, SpUtils.sp(18), null, null,
        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(24), null, null, null, 0, 0,
        null, 16646141, null);
    public static final TextStyle displayMedium = TextStyle.copy(displayLarge, 0L, SpUtils.sp(24), null, null,
        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(32), null, null, null, 0, 0,
        null, 16646141, null);
    /**
     * Passes the same 24 and 32 pair as mono, but passes 0L where mono passes a color.
     */
    public static final TextStyle buttonLabelLarge = TextStyle.copy(buttonLabel, 0L, SpUtils.sp(24), null, null,
        null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(32), null, null, null, 0, 0,
        null, 16646141, null);
    public static final TextStyle footnote = TextStyle.copy(displayLarge, 0L, SpUtils.sp(20), null, null, null,
        null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, SpUtils.sp(28), null, null, null, 0, 0, null,
        16646141, null);

    public final TextStyle getTitleMedium() {
      return titleMedium;
    }

    public final TextStyle getTitleSmall() {
      return titleSmall;
    }

    public final TextStyle getHeadline() {
      return headline;
    }

    public final TextStyle getTitleLarge() {
      return titleLarge;
    }

    public final TextStyle getBodySmall() {
      return bodySmall;
    }

    public final TextStyle getBodyLarge() {
      return bodyLarge;
    }

    public final TextStyle getDisplayLarge() {
      return displayLarge;
    }

    public final TextStyle getLabelMedium() {
      return labelMedium;
    }

    public final TextStyle getLabelSmall() {
      return labelSmall;
    }

    public final TextStyle getOverlineSmall() {
      return overlineSmall;
    }

    public final TextStyle getFootnote() {
      return footnote;
    }

    public final TextStyle getDisplayMedium() {
      return displayMedium;
    }

    public final TextStyle getDisplaySmall() {
      return displaySmall;
    }

    public final TextStyle getQuote() {
      return quote;
    }

    public final TextStyle getMono() {
      return mono;
    }

    public final TextStyle getCode() {
      return code;
    }

    public final TextStyle getCodeOnDark() {
      return codeOnDark;
    }

    public final TextStyle getMonoOnDark() {
      return monoOnDark;
    }

    public final TextStyle getMonoLarge() {
      return monoLarge;
    }

    public final TextStyle getLabelLarge() {
      return labelLarge;
    }

    public final TextStyle getHint() {
      return hint;
    }

    public final TextStyle getLink() {
      return link;
    }

    /**
     * defaultStyle is the same object as body, so this getter and getBody return one instance.
     */
    public final TextStyle getDefaultStyle() {
      return defaultStyle;
    }

    public final TextStyle getStrong() {
      return strong;
    }

    public final TextStyle getButtonLabel() {
      return buttonLabel;
    }

    public final TextStyle getBody() {
      return body;
    }

    public final TextStyle getCaption() {
      return caption;
    }

    /** The help screen's closing note. */
    public final TextStyle getPlaceholder() {
      // Returns the caption object itself rather than a separate style, so any change to caption
      // also changes this style.
      return caption;
    }

    public final TextStyle getSubtitle() {
      return subtitle;
    }

    public final TextStyle getOverline() {
      return overline;
    }

    public final TextStyle getLabel() {
      return label;
    }

    public final TextStyle getEmphasis() {
      return emphasis;
    }

    public final TextStyle getBodyMedium() {
      return bodyMedium;
    }
  }

  /**
   * Font styles used throughout the application.
   */
  public static final class FontStyles {

    /**
     * Each family is built once: ConfigFactory.createDefaultWithFallbacks takes a FontResIds entry
     * with its matching FontWeight, and FilterFactory.createFontFamily turns that result into the
     * FontFamily that TextStyles reads.
     */
    public static final FontStyles INSTANCE = new FontStyles();

    /**
     * The three calls differ only in the resource entry and the weight; the trailing 0, 0, 12 and
     * null are the same in each.
     */
    public static final FontFamily regular = FilterFactory.createFontFamily(
        ConfigFactory.createDefaultWithFallbacks(
            FontResIds.regular,
            FontWeight.Companion.getNormal(),
            0,
            0,
            12,
            null
        ));
    public static final FontFamily medium = FilterFactory.createFontFamily(
        ConfigFactory.createDefaultWithFallbacks(
            FontResIds.medium,
            FontWeight.Companion.getMedium(),
            0,
            0,
            12,
            null
        ));
    public static final FontFamily bold = FilterFactory.createFontFamily(
        ConfigFactory.createDefaultWithFallbacks(
            FontResIds.bold,
            FontWeight.Companion.getBold(),
            0,
            0,
            12,
            null
        ));


    public final FontFamily getRegular() {
      return regular;
    }

    public final FontFamily getBold() {
      return bold;
    }

    public final FontFamily getMedium() {
      return medium;
    }
  }
}
