/*
 * Keeps string resource ids in public static fields. They cover the custom drive request, windows
 * closing, notification channel, vehicle list, legal and login texts, and the finished texts of
 * parking, pull-out and custom pull-out.
 */
package unnamed;

import com.vw.remote.R;

/**
 * String resource ids, read at run time like the other id holders.
 */
public abstract class StringIds {
    /**
     * None of these fields is final, so any code can reassign an id, and every later reader gets
     * the new value instead of the resource named here.
     */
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
    // PilotedParkingFragment's texts (the finished drawer of parking, pull-out and custom pull-out).
    public static int driveSubtitle = R.string.piloted_parking_drive_subtitle;
    /**
     * Parking, pull-out and custom pull-out each have a title, a highlight and a hint id below;
     * only parking also has the open-states title and highlight.
     */
    public static int driveInProgressSubtitle = R.string.piloted_parking_drive_in_progress_subtitle;
    public static int parkingFinishedTitle = R.string.piloted_parking_finished_title;
    public static int parkingFinishedHighlight = R.string.piloted_parking_finished_highlight;
    public static int parkingFinishedHint = R.string.piloted_parking_finished_hint;
    public static int parkingOpenStatesTitle = R.string.piloted_parking_open_states_title;
    public static int parkingOpenStatesHighlight = R.string.piloted_parking_open_states_highlight;
    public static int pulloutFinishedTitle = R.string.piloted_pullout_finished_title;
    public static int pulloutFinishedHighlight = R.string.piloted_pullout_finished_highlight;
    public static int pulloutFinishedHint = R.string.piloted_pullout_finished_hint;
    public static int customPulloutFinishedTitle = R.string.piloted_custom_pullout_finished_title;
    public static int customPulloutFinishedHighlight = R.string.piloted_custom_pullout_finished_highlight;
    public static int customPulloutFinishedHint = R.string.piloted_custom_pullout_finished_hint;
}
