/*
 * Mirrors R.id values in static int fields of an abstract class, so code reads view ids through
 * this one holder without creating an instance. The fields are not final, so Java does not treat
 * them as compile-time constants: each read returns whatever the field holds at that moment, and
 * none of them can serve as a switch case label.
 */
package unnamed;

import com.vw.remote.R;

/**
 * View ids that the code looks up, read at run time like the other id holders.
 */
public abstract class ViewIds {
    /**
     * Each field starts out as the R.id value of the same name, assigned when the class is first
     * initialised; every field below follows that naming.
     */
    public static int unlock_indicator = R.id.unlock_indicator;
    public static int unlock_button = R.id.unlock_button;
    public static int contentHeightTag = R.id.contentHeightTag;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int primaryContainer = R.id.primaryContainer;
    public static int overlayContainer = R.id.overlayContainer;
    public static int secondaryContainer = R.id.secondaryContainer;
    public static int loadingView = R.id.loadingView;
    public static int toolbarLayout = R.id.toolbarLayout;
    public static int toolbar = R.id.toolbar;
    public static int actionBarContextView = R.id.actionBarContextView;
    public static int toolbarTitle = R.id.toolbarTitle;
    public static int backButton = R.id.backButton;
    public static int actionButton = R.id.actionButton;
    public static int contentContainer = R.id.contentContainer;
    public static int resetButton = R.id.resetButton;
    public static int clearButton = R.id.clearButton;
    public static int featureASwitch = R.id.featureASwitch;
    public static int featureBSwitch = R.id.featureBSwitch;
    public static int contentLayout = R.id.contentLayout;
    public static int titleText = R.id.titleText;
    public static int descriptionText = R.id.descriptionText;
    public static int optionsGrid = R.id.optionsGrid;
    public static int hintText = R.id.hintText;
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int divider = R.id.divider;
    /**
     * secondGuideline comes before firstGuideline here, and secondTextView before firstTextView;
     * the order has no effect, since each field is initialised on its own.
     */
    public static int secondGuideline = R.id.secondGuideline;
    public static int firstGuideline = R.id.firstGuideline;
    public static int secondTextView = R.id.secondTextView;
    public static int firstTextView = R.id.firstTextView;
    public static int parkingFinishedInfoView = R.id.parkingFinishedInfoView;
    public static int group = R.id.group;
    public static int button = R.id.button;
}
