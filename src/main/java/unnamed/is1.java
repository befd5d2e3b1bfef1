package unnamed;

/**
 * String resource ids of the camera privacy statement (PrivacyPolicyScreenKt), under the R8 names
 * it reads; the strings are in plain wording.
 */
public abstract class is1 {
    public static final int L = com.vw.remote.R.string.camera_privacy_agree;
    public static final int M = com.vw.remote.R.string.camera_privacy_heading;
    public static final int M2 = com.vw.remote.R.string.camera_privacy_policy_link;
    public static final int N = com.vw.remote.R.string.camera_privacy_title;
    public static final int O = com.vw.remote.R.string.camera_privacy_intro;
    public static final int P = com.vw.remote.R.string.camera_privacy_consent;
    public static final int Q = com.vw.remote.R.string.camera_privacy_revoke;
    public static final int R = com.vw.remote.R.string.camera_privacy_revoke_link;
    public static final int S = com.vw.remote.R.string.camera_privacy_links;
    public static final int T = com.vw.remote.R.string.camera_privacy_policy_url;
    public static final int U = com.vw.remote.R.string.camera_privacy_scanner_url;
    public static final int V = com.vw.remote.R.string.camera_privacy_scanner_link;
}
