/*
 * Declares the shared composition locals, each with a fallback factory, and the composable that
 * fills them from an owner. The static block creates every local once; nineteen are static locals
 * and the boolean flag is a dynamic one. ProvideCommonLocals reads services from the owner, binds
 * them into those locals and runs the content with them in scope. It skips itself when the
 * composer reports that no argument changed.
 */
package unnamed;

public abstract class CompositionLocals2 {
    public static final ProvidableCompositionLocal LocalAccessibilityManager;
    public static final ProvidableCompositionLocal LocalAutofill;
    public static final ProvidableCompositionLocal LocalAutofillTree;
    public static final ProvidableCompositionLocal LocalClipboardManager;
    public static final ProvidableCompositionLocal LocalGraphicsContext;
    public static final ProvidableCompositionLocal LocalDensity;
    public static final ProvidableCompositionLocal LocalFocusManager;
    public static final ProvidableCompositionLocal LocalFontLoader;
    public static final ProvidableCompositionLocal LocalFontFamilyResolver;
    public static final ProvidableCompositionLocal LocalHapticFeedback;
    public static final ProvidableCompositionLocal LocalInputManager;
    public static final ProvidableCompositionLocal LocalLayoutDirection;
    public static final ProvidableCompositionLocal LocalTextInputService;
    public static final ProvidableCompositionLocal LocalSoftwareKeyboardController;
    public static final ProvidableCompositionLocal LocalTextToolbar;
    public static final ProvidableCompositionLocal LocalUriHandler;
    public static final ProvidableCompositionLocal LocalViewConfiguration;
    public static final ProvidableCompositionLocal LocalWindowInfo;
    public static final ProvidableCompositionLocal LocalPointerIconService;
    public static final ProvidableCompositionLocal LocalBooleanFlag;

    static {

        // Fallbacks run only when a local is read with no provider; the accessibility, autofill,
        // pointer icon, keyboard controller and text input fallbacks yield null, while the other
        // static ones throw through reportMissing.
        LocalAccessibilityManager = CompositionLocalKt.staticCompositionLocalOf(AccessibilityManagerDefault.instance);
        LocalAutofill = CompositionLocalKt.staticCompositionLocalOf(AutofillDefault.instance);
        LocalAutofillTree = CompositionLocalKt.staticCompositionLocalOf(AutofillTreeDefault.instance);
        LocalClipboardManager = CompositionLocalKt.staticCompositionLocalOf(ClipboardManagerDefault.instance);
        LocalGraphicsContext = CompositionLocalKt.staticCompositionLocalOf(GraphicsContextDefault.instance);
        LocalDensity = CompositionLocalKt.staticCompositionLocalOf(DensityDefault.instance);
        LocalFocusManager = CompositionLocalKt.staticCompositionLocalOf(FocusManagerDefault.instance);
        LocalFontLoader = CompositionLocalKt.staticCompositionLocalOf(FontLoaderDefault.instance);
        LocalFontFamilyResolver = CompositionLocalKt.staticCompositionLocalOf(FontFamilyResolverDefault.instance);
        LocalHapticFeedback = CompositionLocalKt.staticCompositionLocalOf(HapticFeedbackDefault.instance);
        LocalInputManager = CompositionLocalKt.staticCompositionLocalOf(InputManagerDefault.instance);
        LocalLayoutDirection = CompositionLocalKt.staticCompositionLocalOf(LayoutDirectionDefault.instance);
        LocalTextInputService = CompositionLocalKt.staticCompositionLocalOf(TextInputServiceDefault.instance);
        LocalSoftwareKeyboardController = CompositionLocalKt.staticCompositionLocalOf(SoftwareKeyboardControllerDefault.instance);
        LocalTextToolbar = CompositionLocalKt.staticCompositionLocalOf(TextToolbarDefault.instance);
        LocalUriHandler = CompositionLocalKt.staticCompositionLocalOf(UriHandlerDefault.instance);
        LocalViewConfiguration = CompositionLocalKt.staticCompositionLocalOf(ViewConfigurationDefault.instance);
        LocalWindowInfo = CompositionLocalKt.staticCompositionLocalOf(WindowInfoDefault.instance);
        LocalPointerIconService = CompositionLocalKt.staticCompositionLocalOf(PointerIconServiceDefault.instance);
        // Built with compositionLocalOf instead; mask 1 marks the first argument as defaulted, so
        // the null there is unused, and reads fall back to false. ProvideCommonLocals never binds
        // this one.
        LocalBooleanFlag = CompositionLocalKt.compositionLocalOf$default(null, BooleanFlagDefault.instance, 1, null);
    }

    public static final void ProvideCommonLocals(final Owner owner, final UriHandler uriHandler, final Function2 function2, Composer composer, final int i) {
        int ownerChanged;
        int dirty;
        Composer restartComposer = composer.startRestartGroup(874662829);
        // Bits 1 to 3 belong to owner; when the caller left them zero, the composer decides: 4
        // means changed, 2 means same, and bit 8 selects changedInstance over changed.
        int ownerBits = i & 6;
        if (ownerBits == 0) {
            if ((i & 8) == 0) {
                ownerChanged = restartComposer.changed(owner) ? 4 : 2;
            } else {
                ownerChanged = restartComposer.changedInstance(owner) ? 4 : 2;
            }
            dirty = i | ownerChanged;
        } else {
            dirty = i;
        }
        // The same scheme one slot up for uriHandler: 32 changed, 16 same, with bit 64 picking
        // changedInstance.
        if ((i & 48) == 0) {
            if ((i & 64) == 0) {
                dirty |= restartComposer.changed(uriHandler) ? 32 : 16;
            } else {
                dirty |= restartComposer.changedInstance(uriHandler) ? 32 : 16;
            }
        }
        // The content lambda is always checked with changedInstance: 256 changed, 128 same.
        if ((i & 384) == 0) {
            dirty |= restartComposer.changedInstance(function2) ? 256 : 128;
        }
        // 147 masks bit 0 plus each argument's same bit. If all are unchanged, that gives 2|16|128
        // = 146, which skips while the composer is skipping. If owner changed, bit 4 replaces bit
        // 2, giving 144, and the values are rebound. A set bit 0 always forces a rerun.
        if ((dirty & 147) != 146 || !restartComposer.getSkipping()) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart(874662829, dirty, -1, "androidx.compose.ui.platform.ProvideCommonCompositionLocals (CompositionLocals.kt:214)");
            }
            // Binds nineteen values, all from owner except the URI handler argument; the two font
            // locals use providesDefault, so an outer provider wins. (dirty >> 3) & 112 moves the
            // content bits into the provider's second slot, so 256 becomes 32.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{LocalAccessibilityManager.provides(owner.getAccessibilityManager()), LocalAutofill.provides(owner.getAutofill()), LocalAutofillTree.provides(owner.getAutofillTree()), LocalClipboardManager.provides(owner.getClipboardManager()), LocalDensity.provides(owner.getDensity()), LocalFocusManager.provides(owner.getFocusOwner()), LocalFontLoader.providesDefault(owner.getFontLoader()), LocalFontFamilyResolver.providesDefault(owner.getFontFamilyResolver()), LocalHapticFeedback.provides(owner.getHapticFeedBack()), LocalInputManager.provides(owner.getInputModeManager()), LocalLayoutDirection.provides(owner.getLayoutDirection_2()), LocalTextInputService.provides(owner.getTextInputService()), LocalSoftwareKeyboardController.provides(owner.getSoftwareKeyboardController()), LocalTextToolbar.provides(owner.getTextToolbar()), LocalUriHandler.provides(uriHandler), LocalViewConfiguration.provides(owner.getViewConfiguration()), LocalWindowInfo.provides(owner.getWindowInfo()), LocalPointerIconService.provides(owner.getPointerIconService()), LocalGraphicsContext.provides(owner.getGraphicsContext())}, function2, restartComposer, ((dirty >> 3) & 112) | ProvidedValue.$stable);
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd();
            }
        } else {
            // No argument changed, so the group's earlier output is kept.
            restartComposer.skipToGroupEnd();
        }
        // A non-null scope means the composer may rerun this function later, and the block below
        // does so with the captured arguments.
        ScopeUpdate endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            final class RestartBlock extends FunctionBase implements Function2 {
                public RestartBlock() {
                    super(2);
                }

                public final void render(Composer restartedComposer, int changed) {
                    // Reruns with the caller's flags with bit 0 set, the bit the skip check treats
                    // as forcing work.
                    CompositionLocals2.ProvideCommonLocals(owner, uriHandler, function2, restartedComposer, ChangedFlagsKt.updateChangedFlags(i | 1));
                }

                @Override
                public Object invoke(Object composer, Object changedFlags) {
                    render((Composer) composer, ((Number) changedFlags).intValue());
                    return KotlinUnit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartBlock());
        }
    }

    /**
     * Declared to return Void but never returns normally, because throwMissingLocal always throws.
     */
    public static final Void reportMissing(String str) {
        return throwMissingLocal(str);
    }

    public static final ProvidableCompositionLocal getLocalAccessibilityManager() {
        return LocalAccessibilityManager;
    }

    public static final ProvidableCompositionLocal getLocalClipboardManager() {
        return LocalClipboardManager;
    }

    public static final ProvidableCompositionLocal getLocalDensity() {
        return LocalDensity;
    }

    public static final ProvidableCompositionLocal getLocalFontFamilyResolver() {
        return LocalFontFamilyResolver;
    }

    public static final ProvidableCompositionLocal getLocalGraphicsContext() {
        return LocalGraphicsContext;
    }

    public static final ProvidableCompositionLocal getLocalHapticFeedback() {
        return LocalHapticFeedback;
    }

    public static final ProvidableCompositionLocal getLocalInputManager() {
        return LocalInputManager;
    }

    public static final ProvidableCompositionLocal getLocalLayoutDirection() {
        return LocalLayoutDirection;
    }

    public static final ProvidableCompositionLocal getLocalPointerIconService() {
        return LocalPointerIconService;
    }

    public static final ProvidableCompositionLocal getLocalBooleanFlag() {
        return LocalBooleanFlag;
    }

    /**
     * Returns the same object as getLocalBooleanFlag, under a different declared type.
     */
    public static final FlagState getLocalBooleanFlagState() {
        return LocalBooleanFlag;
    }

    public static final ProvidableCompositionLocal getLocalTextToolbar() {
        return LocalTextToolbar;
    }

    public static final ProvidableCompositionLocal getLocalUriHandler() {
        return LocalUriHandler;
    }

    public static final ProvidableCompositionLocal getLocalViewConfiguration() {
        return LocalViewConfiguration;
    }

    public static final Void throwMissingLocal(String str) {
        // For the name LocalDensity, the message reads "CompositionLocal LocalDensity not
        // present".
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }
}
