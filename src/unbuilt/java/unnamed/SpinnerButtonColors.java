/*
 * Immutable holder of a button's fill type, background colors, icon and text tint colors and
 * spinner shape, each passed through Ps0.h on construction and on copy. copyDefault$default fills
 * unset arguments from a source instance before calling copy. Equality and hashing cover all four
 * fields.
 */
package unnamed;

public final class SpinnerButtonColors {
  public final ButtonStyle buttonFillType;
  public final Colors background;
  public final Colors iconTintAndText;
  public final Shape2 spinner;

  public final ButtonStyle getButtonFillType() {
    return this.buttonFillType;
  }

  public final Colors getBackground() {
    return this.background;
  }

  public final Colors getIconTintAndText() {
    return this.iconTintAndText;
  }

  public SpinnerButtonColors(ButtonStyle buttonFillType, Colors background, Colors iconTintAndText, Shape2 spinner) {
    Ps0.h(buttonFillType, "buttonFillType");
    Ps0.h(background, "background");
    Ps0.h(iconTintAndText, "iconTintAndText");
    Ps0.h(spinner, "spinner");
    this.buttonFillType = buttonFillType;
    this.background = background;
    this.iconTintAndText = iconTintAndText;
    this.spinner = spinner;
  }

  public final Shape2 getSpinner() {
    return this.spinner;
  }

  /**
   * Mask bits pick the fields taken from source: 1 fill type, 2 background, 4 icon tint, 8
   * spinner. Example: mask 6 keeps source's background and icon tint and uses the passed fill type
   * and spinner. The marker is ignored.
   */
  public static SpinnerButtonColors copyDefault$default(SpinnerButtonColors source, ButtonStyle buttonFillType, Colors background, Colors iconTintAndText, Shape2 spinner, int mask, Object marker) {
    if ((mask & 1) != 0) {
      buttonFillType = source.buttonFillType;
    }

    if ((mask & 2) != 0) {
      background = source.background;
    }

    if ((mask & 4) != 0) {
      iconTintAndText = source.iconTintAndText;
    }

    if ((mask & 8) != 0) {
      spinner = source.spinner;
    }

    return source.copy(buttonFillType, background, iconTintAndText, spinner);
  }

  public final SpinnerButtonColors copy(ButtonStyle buttonFillType, Colors background, Colors iconTintAndText, Shape2 spinner) {
    Ps0.h(buttonFillType, "buttonFillType");
    Ps0.h(background, "background");
    Ps0.h(iconTintAndText, "iconTintAndText");
    Ps0.h(spinner, "spinner");
    return new SpinnerButtonColors(buttonFillType, background, iconTintAndText, spinner);
  }

  @Override
  public String toString() {
    return "SpinnerButtonColors(buttonFillType=" + this.buttonFillType + ", background=" + this.background + ", iconTintAndText=" + this.iconTintAndText + ", spinner=" + this.spinner + ')';
  }

  @Override
  public int hashCode() {
    // For field hashes a, b, c and d the result is ((a*31 + b)*31 + c)*31 + d, with int overflow
    // wrapping around.
    int result = this.buttonFillType.hashCode();
    result = result * 31 + this.background.hashCode();
    result = result * 31 + this.iconTintAndText.hashCode();
    return result * 31 + this.spinner.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof SpinnerButtonColors)) {
        return false;
      } else {
        SpinnerButtonColors colors = (SpinnerButtonColors)other;
        // Fill types are compared by reference and the other three fields through Ps0.c, stopping
        // at the first mismatch.
        if (this.buttonFillType != colors.buttonFillType) {
          return false;
        } else if (!Ps0.c(this.background, colors.background)) {
          return false;
        } else if (!Ps0.c(this.iconTintAndText, colors.iconTintAndText)) {
          return false;
        } else {
          return Ps0.c(this.spinner, colors.spinner);
        }
      }
    } else {
      return true;
    }
  }
}
