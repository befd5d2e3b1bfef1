package unnamed;

import com.vw.remote.R;

/**
 * String resource ids, read at run time like the other id holders.
 */
public abstract class StringIds {
    public static int requestMessage = R.string.custom_drive_request_message;
    public static int requestMessageHighlight = R.string.custom_drive_request_message_highlight;
    public static int windowsClosingInProgress = R.string.finished_state_windows_closing;
    public static int notificationChannelId = R.string.notification_channel_id;
    public static int notificationChannelName = R.string.notification_channel_name;
    public static int vehicle_list_title = R.string.vehicle_list_title;
    public static int vehicle_list_subtitle = R.string.vehicle_list_subtitle;
    public static int vehicle_list_hint = R.string.vehicle_list_hint;
    public static int vehicle_list_add = R.string.vehicle_list_add;
    public static int legalTitle = R.string.legal_title;
    public static int googlePrivacyPolicyAgreement = R.string.google_privacy_policy_agreement;
    public static int googlePrivacyPolicyAgreed = R.string.google_privacy_policy_agreed;
    public static int loadingLoginPage = R.string.loading_login_page;
    public static int internetUnavailable = R.string.internet_unavailable;
}
