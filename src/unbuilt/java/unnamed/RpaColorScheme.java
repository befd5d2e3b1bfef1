/*
 * Groups the color settings of one scheme into seven immutable parts: background, surface,
 * buttons, loading spinner, text, line and status. Each part is a value class with equals,
 * hashCode and toString over every field. Most parts store colors as longs and compare, hash and
 * print them through Color's static helpers rather than as raw numbers. The scheme and its
 * object-holding parts reject null in their constructors, which lets hashCode call each field
 * directly without null checks. Equality is field by field, so two schemes built from equal parts
 * are equal even if they are distinct instances.
 */
package unnamed;

public final class RpaColorScheme {
    /**
     * Every reference field is final and checked non-null in the constructor, so a scheme cannot
     * change or hold a missing part once built.
     */
    public final Background background;
    public final Surface surface;
    public final Buttons button;
    public final LoadingSpinner loadingSpinner;
    public final Text text;
    public final Line line;
    public final Status status;

    public RpaColorScheme(Background background, Surface surface, Buttons button, LoadingSpinner loadingSpinner, Text text, Line line, Status status) {
        // Each check fails naming the offending parameter, before any field is assigned, so a
        // half-built scheme is never observable.
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(surface, "surface");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(loadingSpinner, "loadingSpinner");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(line, "line");
        Intrinsics.checkNotNullParameter(status, "status");
        this.background = background;
        this.surface = surface;
        this.button = button;
        this.loadingSpinner = loadingSpinner;
        this.text = text;
        this.line = line;
        this.status = status;
    }

    public final Background getBackground() {
        return this.background;
    }

    public final Surface getSurface() {
        return this.surface;
    }

    public final Buttons getButton() {
        return this.button;
    }

    public final LoadingSpinner getLoadingSpinner() {
        return this.loadingSpinner;
    }

    public final Text getText() {
        return this.text;
    }

    public final Line getLine() {
        return this.line;
    }

    public final Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        // The identity test returns at once for the same instance; the instanceof test also
        // returns false for null.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RpaColorScheme)) {
            return false;
        }
        RpaColorScheme rpaColorScheme = (RpaColorScheme) other;
        // The chain stops at the first part that differs, comparing in declaration order; a part's
        // own equals decides each comparison.
        if (!Intrinsics.areEqual(this.background, rpaColorScheme.background) || !Intrinsics.areEqual(this.surface, rpaColorScheme.surface) || !Intrinsics.areEqual(this.button, rpaColorScheme.button) || !Intrinsics.areEqual(this.loadingSpinner, rpaColorScheme.loadingSpinner) || !Intrinsics.areEqual(this.text, rpaColorScheme.text) || !Intrinsics.areEqual(this.line, rpaColorScheme.line) || !Intrinsics.areEqual(this.status, rpaColorScheme.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based polynomial over the seven part hashes in declaration order, wrapping silently
        // on int overflow. If every part hashed to 1, the steps are 1, 32, 993, 30784, 954305,
        // 29583456 and 917087137. Equal schemes give equal hashes because the same fields feed
        // both methods.
        return (((((((((((this.background.hashCode() * 31) + this.surface.hashCode()) * 31) + this.button.hashCode()) * 31) + this.loadingSpinner.hashCode()) * 31) + this.text.hashCode()) * 31) + this.line.hashCode()) * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        // Copies each field to a local before concatenating; each part prints through its own
        // toString.
        Background background = this.background;
        Surface surface = this.surface;
        Buttons button = this.button;
        LoadingSpinner loadingSpinner = this.loadingSpinner;
        Text text = this.text;
        Line line = this.line;
        Status status = this.status;
        return "RpaColorScheme(background=" + background + ", surface=" + surface + ", button=" + button + ", loadingSpinner=" + loadingSpinner + ", text=" + text + ", line=" + line + ", status=" + status + ")";
    }

    /**
     * Holds two Shape2 values, each checked non-null on construction.
     */
    public static final class LoadingSpinner {
        public final Shape2 onPrimary;
        public final Shape2 onDrive;

        public LoadingSpinner(Shape2 onPrimary, Shape2 onDrive) {
            // Both checks run before assignment, so the null-free hashCode below cannot fail.
            Intrinsics.checkNotNullParameter(onPrimary, "onPrimary");
            Intrinsics.checkNotNullParameter(onDrive, "onDrive");
            this.onPrimary = onPrimary;
            this.onDrive = onDrive;
        }

        public final Shape2 getOnPrimary() {
            return this.onPrimary;
        }

        public final Shape2 getOnDrive() {
            return this.onDrive;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadingSpinner)) {
                return false;
            }
            LoadingSpinner loadingSpinner = (LoadingSpinner) other;
            // Compares onPrimary, then onDrive, stopping at the first mismatch.
            if (!Intrinsics.areEqual(this.onPrimary, loadingSpinner.onPrimary) || !Intrinsics.areEqual(this.onDrive, loadingSpinner.onDrive)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // If onPrimary hashed to 2 and onDrive to 5, the result is 2 * 31 + 5 = 67.
            return (this.onPrimary.hashCode() * 31) + this.onDrive.hashCode();
        }

        @Override
        public String toString() {
            // Each shape prints through its own toString.
            Shape2 shape = this.onPrimary;
            Shape2 shape2 = this.onDrive;
            return "LoadingSpinner(onPrimary=" + shape + ", onDrive=" + shape2 + ")";
        }
    }

    /**
     * Holds one long color and nine object fields, eight of them SpinnerButtonColors. Only the
     * long is exempt from the null checks, as a primitive cannot be null.
     */
    public static final class Buttons {
        public final long close;
        public final SpinnerButtonColors simpleFilledOnPrimary;
        public final SpinnerButtonColors simpleFilledOnDrive;
        public final SpinnerButtonColors simpleOutlinedOnPrimary;
        public final SpinnerButtonColors simpleOutlinedDrive;
        public final SpinnerButtonColors driveFilled;
        public final SpinnerButtonColors driveOutlined;
        public final SpinnerButtonColors engineStart;
        public final StopParkingColors stopParking;
        public final ScenarioSelectionIconButtonColors scenarioSelection;

        /**
         * The marker argument is ignored; it only gives this overload a distinct signature, and
         * the call goes straight to the main constructor below.
         */
        public Buttons(long close,
                       SpinnerButtonColors simpleFilledOnPrimary,
                       SpinnerButtonColors simpleFilledOnDrive,
                       SpinnerButtonColors simpleOutlinedOnPrimary,
                       SpinnerButtonColors simpleOutlinedDrive,
                       SpinnerButtonColors driveFilled,
                       SpinnerButtonColors driveOutlined,
                       SpinnerButtonColors engineStart,
                       StopParkingColors stopParking,
                       ScenarioSelectionIconButtonColors scenarioSelection,
                       DefaultConstructorMarker marker) {
            this(close, simpleFilledOnPrimary, simpleFilledOnDrive, simpleOutlinedOnPrimary, simpleOutlinedDrive, driveFilled, driveOutlined, engineStart, stopParking, scenarioSelection);
        }

        public Buttons(long close,
                       SpinnerButtonColors simpleFilledOnPrimary,
                       SpinnerButtonColors simpleFilledOnDrive,
                       SpinnerButtonColors simpleOutlinedOnPrimary,
                       SpinnerButtonColors simpleOutlinedDrive,
                       SpinnerButtonColors driveFilled,
                       SpinnerButtonColors driveOutlined,
                       SpinnerButtonColors engineStart,
                       StopParkingColors stopParking,
                       ScenarioSelectionIconButtonColors scenarioSelection) {
            // The nine object parameters are checked in order, and the first null one fails naming
            // that parameter; close is stored without a check.
            Intrinsics.checkNotNullParameter(simpleFilledOnPrimary, "simpleFilledOnPrimary");
            Intrinsics.checkNotNullParameter(simpleFilledOnDrive, "simpleFilledOnDrive");
            Intrinsics.checkNotNullParameter(simpleOutlinedOnPrimary, "simpleOutlinedOnPrimary");
            Intrinsics.checkNotNullParameter(simpleOutlinedDrive, "simpleOutlinedDrive");
            Intrinsics.checkNotNullParameter(driveFilled, "driveFilled");
            Intrinsics.checkNotNullParameter(driveOutlined, "driveOutlined");
            Intrinsics.checkNotNullParameter(engineStart, "engineStart");
            Intrinsics.checkNotNullParameter(stopParking, "stopParking");
            Intrinsics.checkNotNullParameter(scenarioSelection, "scenarioSelection");

            this.close = close;
            this.simpleFilledOnPrimary = simpleFilledOnPrimary;
            this.simpleFilledOnDrive = simpleFilledOnDrive;
            this.simpleOutlinedOnPrimary = simpleOutlinedOnPrimary;
            this.simpleOutlinedDrive = simpleOutlinedDrive;
            this.driveFilled = driveFilled;
            this.driveOutlined = driveOutlined;
            this.engineStart = engineStart;
            this.stopParking = stopParking;
            this.scenarioSelection = scenarioSelection;
        }

        public final long getClose() {
            return this.close;
        }

        public final SpinnerButtonColors getSimpleFilledOnPrimary() {
            return this.simpleFilledOnPrimary;
        }

        public final SpinnerButtonColors getSimpleFilledOnDrive() {
            return this.simpleFilledOnDrive;
        }

        public final SpinnerButtonColors getSimpleOutlinedOnPrimary() {
            return this.simpleOutlinedOnPrimary;
        }

        public final SpinnerButtonColors getSimpleOutlinedDrive() {
            return this.simpleOutlinedDrive;
        }

        public final SpinnerButtonColors getDriveFilled() {
            return this.driveFilled;
        }

        public final SpinnerButtonColors getDriveOutlined() {
            return this.driveOutlined;
        }

        public final SpinnerButtonColors getEngineStart() {
            return this.engineStart;
        }

        public final StopParkingColors getStopParking() {
            return this.stopParking;
        }

        public final ScenarioSelectionIconButtonColors getScenarioSelection() {
            return this.scenarioSelection;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Buttons)) {
                return false;
            }
            Buttons buttons = (Buttons) other;
            // close is compared through Color.equalsImpl0; the other nine fields through
            // Intrinsics.areEqual, in declaration order, stopping at the first mismatch.
            if (!Color.equalsImpl0(this.close, buttons.close) || !Intrinsics.areEqual(this.simpleFilledOnPrimary, buttons.simpleFilledOnPrimary) || !Intrinsics.areEqual(this.simpleFilledOnDrive, buttons.simpleFilledOnDrive) || !Intrinsics.areEqual(this.simpleOutlinedOnPrimary, buttons.simpleOutlinedOnPrimary) || !Intrinsics.areEqual(this.simpleOutlinedDrive, buttons.simpleOutlinedDrive) || !Intrinsics.areEqual(this.driveFilled, buttons.driveFilled) || !Intrinsics.areEqual(this.driveOutlined, buttons.driveOutlined) || !Intrinsics.areEqual(this.engineStart, buttons.engineStart) || !Intrinsics.areEqual(this.stopParking, buttons.stopParking) || !Intrinsics.areEqual(this.scenarioSelection, buttons.scenarioSelection)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The same 31-based polynomial over ten terms, starting from Color.hashCodeImpl of
            // close; with ten terms, int overflow is likely and simply wraps. Moving a field
            // changes the hash but not equality, as long as equals and hashCode keep using the
            // same set of fields.
            return (((((((((((((((((Color.hashCodeImpl(this.close) * 31) + this.simpleFilledOnPrimary.hashCode()) * 31) + this.simpleFilledOnDrive.hashCode()) * 31) + this.simpleOutlinedOnPrimary.hashCode()) * 31) + this.simpleOutlinedDrive.hashCode()) * 31) + this.driveFilled.hashCode()) * 31) + this.driveOutlined.hashCode()) * 31) + this.engineStart.hashCode()) * 31) + this.stopParking.hashCode()) * 31) + this.scenarioSelection.hashCode();
        }

        @Override
        public String toString() {
            // Only close goes through Color.toStringImpl; the object fields use their own
            // toString.
            String colorToString = Color.toStringImpl(this.close);
            SpinnerButtonColors spinnerButtonColors = this.simpleFilledOnPrimary;
            SpinnerButtonColors spinnerButtonColors2 = this.simpleFilledOnDrive;
            SpinnerButtonColors spinnerButtonColors3 = this.simpleOutlinedOnPrimary;
            SpinnerButtonColors spinnerButtonColors4 = this.simpleOutlinedDrive;
            SpinnerButtonColors spinnerButtonColors5 = this.driveFilled;
            SpinnerButtonColors spinnerButtonColors6 = this.driveOutlined;
            SpinnerButtonColors spinnerButtonColors7 = this.engineStart;
            StopParkingColors stopParkingColors = this.stopParking;
            ScenarioSelectionIconButtonColors scenarioSelectionIconButtonColors = this.scenarioSelection;
            return "Buttons(close=" + colorToString + ", simpleFilledOnPrimary=" + spinnerButtonColors + ", simpleFilledOnDrive=" + spinnerButtonColors2 + ", simpleOutlinedOnPrimary=" + spinnerButtonColors3 + ", simpleOutlinedDrive=" + spinnerButtonColors4 + ", driveFilled=" + spinnerButtonColors5 + ", driveOutlined=" + spinnerButtonColors6 + ", engineStart=" + spinnerButtonColors7 + ", stopParking=" + stopParkingColors + ", scenarioSelection=" + scenarioSelectionIconButtonColors + ")";
        }
    }

    /**
     * Holds two colors as longs; no null checks are needed for primitives.
     */
    public static final class Background {
        public final long primary;
        public final long drive;

        /**
         * The marker is ignored and the call goes to the two-color constructor.
         */
        public Background(long primary, long drive, DefaultConstructorMarker marker) {
            this(primary, drive);
        }

        public Background(long primary, long drive) {
            this.primary = primary;
            this.drive = drive;
        }

        public final long getPrimary() {
            return this.primary;
        }

        public final long getDrive() {
            return this.drive;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Background)) {
                return false;
            }
            Background background = (Background) other;
            // Both colors go through Color.equalsImpl0, so equality follows Color's rules instead
            // of a plain long comparison.
            if (!Color.equalsImpl0(this.primary, background.primary) || !Color.equalsImpl0(this.drive, background.drive)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // If the Color hashes of primary and drive were 3 and 4, the result is 3 * 31 + 4 =
            // 97.
            return (Color.hashCodeImpl(this.primary) * 31) + Color.hashCodeImpl(this.drive);
        }

        @Override
        public String toString() {
            // Each long prints through Color.toStringImpl rather than as a raw number.
            String colorToString = Color.toStringImpl(this.primary);
            return "Background(primary=" + colorToString + ", drive=" + Color.toStringImpl(this.drive) + ")";
        }
    }

    /**
     * Holds four colors as longs, two of them for shadows.
     */
    public static final class Surface {
        public final long onPrimary;
        public final long onDrive;
        public final long shadowSpotColor;
        public final long shadowAmbientColor;

        /**
         * The marker is ignored and the call goes to the four-color constructor.
         */
        public Surface(long onPrimary, long onDrive, long shadowSpotColor, long shadowAmbientColor, DefaultConstructorMarker marker) {
            this(onPrimary, onDrive, shadowSpotColor, shadowAmbientColor);
        }

        public Surface(long onPrimary, long onDrive, long shadowSpotColor, long shadowAmbientColor) {
            this.onPrimary = onPrimary;
            this.onDrive = onDrive;
            this.shadowSpotColor = shadowSpotColor;
            this.shadowAmbientColor = shadowAmbientColor;
        }

        public final long getOnPrimary() {
            return this.onPrimary;
        }

        public final long getOnDrive() {
            return this.onDrive;
        }

        public final long getShadowSpotColor() {
            return this.shadowSpotColor;
        }

        public final long getShadowAmbientColor() {
            return this.shadowAmbientColor;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Surface)) {
                return false;
            }
            Surface surface = (Surface) other;
            // All four colors are compared through Color.equalsImpl0, in declaration order.
            if (!Color.equalsImpl0(this.onPrimary, surface.onPrimary) || !Color.equalsImpl0(this.onDrive, surface.onDrive) || !Color.equalsImpl0(this.shadowSpotColor, surface.shadowSpotColor) || !Color.equalsImpl0(this.shadowAmbientColor, surface.shadowAmbientColor)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With Color hashes 1, 2, 3 and 4 in field order, the steps are 1 * 31 + 2 = 33, 33 *
            // 31 + 3 = 1026 and 1026 * 31 + 4 = 31810.
            return (((((Color.hashCodeImpl(this.onPrimary) * 31) + Color.hashCodeImpl(this.onDrive)) * 31) + Color.hashCodeImpl(this.shadowSpotColor)) * 31) + Color.hashCodeImpl(this.shadowAmbientColor);
        }

        @Override
        public String toString() {
            // Each color prints through Color.toStringImpl, in the same order the fields are
            // declared.
            String colorToString = Color.toStringImpl(this.onPrimary);
            return "Surface(onPrimary=" + colorToString + ", onDrive=" + Color.toStringImpl(this.onDrive) + ", shadowSpotColor=" + Color.toStringImpl(this.shadowSpotColor) + ", shadowAmbientColor=" + Color.toStringImpl(this.shadowAmbientColor) + ")";
        }
    }

    /**
     * Holds ten colors as longs and compares, hashes and prints each through Color's helpers.
     */
    public static final class Text {
        public final long titleOnPrimary;
        public final long titleOnDrive;
        public final long onPrimary;
        public final long onDrive;
        public final long onSurfaceOnPrimary;
        public final long onSurfaceOnDrive;
        public final long disabledOnDrive;
        public final long hyperlink;
        public final long bulletPointOnPrimary;
        public final long foregroundSubdued;

        /**
         * The marker is ignored and the call goes to the ten-color constructor.
         */
        public Text(long titleOnPrimary, long titleOnDrive, long onPrimary, long onDrive, long onSurfaceOnPrimary, long onSurfaceOnDrive, long disabledOnDrive, long hyperlink, long bulletPointOnPrimary, long foregroundSubdued, DefaultConstructorMarker marker) {
            this(titleOnPrimary, titleOnDrive, onPrimary, onDrive, onSurfaceOnPrimary, onSurfaceOnDrive, disabledOnDrive, hyperlink, bulletPointOnPrimary, foregroundSubdued);
        }

        public Text(long titleOnPrimary, long titleOnDrive, long onPrimary, long onDrive, long onSurfaceOnPrimary, long onSurfaceOnDrive, long disabledOnDrive, long hyperlink, long bulletPointOnPrimary, long foregroundSubdued) {
            this.titleOnPrimary = titleOnPrimary;
            this.titleOnDrive = titleOnDrive;
            this.onPrimary = onPrimary;
            this.onDrive = onDrive;
            this.onSurfaceOnPrimary = onSurfaceOnPrimary;
            this.onSurfaceOnDrive = onSurfaceOnDrive;
            this.disabledOnDrive = disabledOnDrive;
            this.hyperlink = hyperlink;
            this.bulletPointOnPrimary = bulletPointOnPrimary;
            this.foregroundSubdued = foregroundSubdued;
        }

        public final long getTitleOnPrimary() {
            return this.titleOnPrimary;
        }

        public final long getTitleOnDrive() {
            return this.titleOnDrive;
        }

        public final long getOnPrimary() {
            return this.onPrimary;
        }

        public final long getOnDrive() {
            return this.onDrive;
        }

        public final long getOnSurfaceOnPrimary() {
            return this.onSurfaceOnPrimary;
        }

        public final long getOnSurfaceOnDrive() {
            return this.onSurfaceOnDrive;
        }

        public final long getDisabledOnDrive() {
            return this.disabledOnDrive;
        }

        public final long getHyperlink() {
            return this.hyperlink;
        }

        public final long getBulletPointOnPrimary() {
            return this.bulletPointOnPrimary;
        }

        public final long getForegroundSubdued() {
            return this.foregroundSubdued;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Text)) {
                return false;
            }
            Text text = (Text) other;
            // All ten colors are compared in declaration order through Color.equalsImpl0; the
            // first mismatch ends the check.
            if (!Color.equalsImpl0(this.titleOnPrimary, text.titleOnPrimary) || !Color.equalsImpl0(this.titleOnDrive, text.titleOnDrive) || !Color.equalsImpl0(this.onPrimary, text.onPrimary) || !Color.equalsImpl0(this.onDrive, text.onDrive) || !Color.equalsImpl0(this.onSurfaceOnPrimary, text.onSurfaceOnPrimary) || !Color.equalsImpl0(this.onSurfaceOnDrive, text.onSurfaceOnDrive) || !Color.equalsImpl0(this.disabledOnDrive, text.disabledOnDrive) || !Color.equalsImpl0(this.hyperlink, text.hyperlink) || !Color.equalsImpl0(this.bulletPointOnPrimary, text.bulletPointOnPrimary) || !Color.equalsImpl0(this.foregroundSubdued, text.foregroundSubdued)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A 31-based polynomial over ten Color hashes. Past about seven terms the value easily
            // exceeds the int range and wraps, which only spreads the hash.
            return (((((((((((((((((Color.hashCodeImpl(this.titleOnPrimary) * 31) + Color.hashCodeImpl(this.titleOnDrive)) * 31) + Color.hashCodeImpl(this.onPrimary)) * 31) + Color.hashCodeImpl(this.onDrive)) * 31) + Color.hashCodeImpl(this.onSurfaceOnPrimary)) * 31) + Color.hashCodeImpl(this.onSurfaceOnDrive)) * 31) + Color.hashCodeImpl(this.disabledOnDrive)) * 31) + Color.hashCodeImpl(this.hyperlink)) * 31) + Color.hashCodeImpl(this.bulletPointOnPrimary)) * 31) + Color.hashCodeImpl(this.foregroundSubdued);
        }

        @Override
        public String toString() {
            // Each color prints through Color.toStringImpl, keeping the output readable.
            String colorToString = Color.toStringImpl(this.titleOnPrimary);
            return "Text(titleOnPrimary=" + colorToString + ", titleOnDrive=" + Color.toStringImpl(this.titleOnDrive) + ", onPrimary=" + Color.toStringImpl(this.onPrimary) + ", onDrive=" + Color.toStringImpl(this.onDrive) + ", onSurfaceOnPrimary=" + Color.toStringImpl(this.onSurfaceOnPrimary) + ", onSurfaceOnDrive=" + Color.toStringImpl(this.onSurfaceOnDrive) + ", disabledOnDrive=" + Color.toStringImpl(this.disabledOnDrive) + ", hyperlink=" + Color.toStringImpl(this.hyperlink) + ", bulletPointOnPrimary=" + Color.toStringImpl(this.bulletPointOnPrimary) + ", foregroundSubdued=" + Color.toStringImpl(this.foregroundSubdued) + ")";
        }
    }

    /**
     * Holds one color as a long.
     */
    public static final class Line {
        public final long separatorOnPrimary;

        /**
         * The marker is ignored and the call goes to the single-color constructor.
         */
        public Line(long separatorOnPrimary, DefaultConstructorMarker marker) {
            this(separatorOnPrimary);
        }

        public Line(long separatorOnPrimary) {
            this.separatorOnPrimary = separatorOnPrimary;
        }

        public final long getSeparatorOnPrimary() {
            return this.separatorOnPrimary;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Line)) {
                return false;
            }
            Line line = (Line) other;
            // Equality rests on the one color, compared through Color.equalsImpl0.
            if (!Color.equalsImpl0(this.separatorOnPrimary, line.separatorOnPrimary)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // With a single field, the hash is that color's Color hash itself, with no multiplier.
            return Color.hashCodeImpl(this.separatorOnPrimary);
        }

        @Override
        public String toString() {
            // The color prints through Color.toStringImpl.
            String colorToString = Color.toStringImpl(this.separatorOnPrimary);
            return "Line(separatorOnPrimary=" + colorToString + ")";
        }
    }

    /**
     * Holds two colors as longs, success and alert.
     */
    public static final class Status {
        public final long success;
        public final long alert;

        /**
         * The marker is ignored and the call goes to the two-color constructor.
         */
        public Status(long success, long alert, DefaultConstructorMarker marker) {
            this(success, alert);
        }

        public Status(long success, long alert) {
            this.success = success;
            this.alert = alert;
        }

        public final long getSuccess() {
            return this.success;
        }

        public final long getAlert() {
            return this.alert;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Status)) {
                return false;
            }
            Status status = (Status) other;
            // Success is compared first, then alert, both through Color.equalsImpl0.
            if (!Color.equalsImpl0(this.success, status.success) || !Color.equalsImpl0(this.alert, status.alert)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // If the Color hashes of success and alert were 3 and 4, the result is 3 * 31 + 4 =
            // 97.
            return (Color.hashCodeImpl(this.success) * 31) + Color.hashCodeImpl(this.alert);
        }

        @Override
        public String toString() {
            // Both colors print through Color.toStringImpl.
            String colorToString = Color.toStringImpl(this.success);
            return "Status(success=" + colorToString + ", alert=" + Color.toStringImpl(this.alert) + ")";
        }
    }
}
