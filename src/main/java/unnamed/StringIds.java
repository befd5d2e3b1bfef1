package unnamed;

import com.vw.remote.R;

/**
 * String resource ids, read at run time like the other id holders.
 */
public abstract class StringIds {
    public static int notificationChannelId = R.string.notification_channel_id;
    public static int notificationChannelName = R.string.notification_channel_name;
}
