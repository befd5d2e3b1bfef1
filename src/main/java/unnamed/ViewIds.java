package unnamed;

import com.vw.remote.R;

/**
 * View ids that the code looks up, read at run time like the other id holders.
 */
public abstract class ViewIds {
    public static int contentHeightTag = R.id.contentHeightTag;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int primaryContainer = R.id.primaryContainer;
    public static int overlayContainer = R.id.overlayContainer;
    public static int secondaryContainer = R.id.secondaryContainer;
    public static int loadingView = R.id.loadingView;
}
