/*
 * Opens a URL by starting an ACTION_VIEW activity on the stored Context, and turns the no-handler
 * case into an IllegalArgumentException.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class ActivityUrlLauncher implements UrlLauncher {
    public final Context context;

    public ActivityUrlLauncher(Context context) {
        this.context = context;
    }

    @Override
    public void open(final String url) {
        try {
            // Uri.parse does no validation, so a malformed string fails here only if no activity
            // accepts it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            throw new IllegalArgumentException("Can't open " + url + ".", e);
        }
    }
}
