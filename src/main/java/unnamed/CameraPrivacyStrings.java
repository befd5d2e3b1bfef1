/*
 * Keeps each camera privacy string id in a static field of an abstract holder, so callers read the
 * ids off the class without an instance.
 */
package unnamed;

/**
 * String resource ids of the camera privacy statement (PrivacyPolicyScreenKt); the strings are
 * in plain wording.
 */
public abstract class CameraPrivacyStrings {
    /**
     * Each field copies the R.string id of the same name after camera_privacy_, so renaming or
     * removing that resource breaks compilation here.
     */
    public static final int agree = com.vw.remote.R.string.camera_privacy_agree;
    public static final int heading = com.vw.remote.R.string.camera_privacy_heading;
    public static final int policyLink = com.vw.remote.R.string.camera_privacy_policy_link;
    public static final int title = com.vw.remote.R.string.camera_privacy_title;
    public static final int intro = com.vw.remote.R.string.camera_privacy_intro;
    public static final int consent = com.vw.remote.R.string.camera_privacy_consent;
    public static final int revoke = com.vw.remote.R.string.camera_privacy_revoke;
    public static final int revokeLink = com.vw.remote.R.string.camera_privacy_revoke_link;
    public static final int links = com.vw.remote.R.string.camera_privacy_links;
    /**
     * The URL ids are separate resources from policyLink and scannerLink, so editing one of a pair
     * leaves the other unchanged.
     */
    public static final int policyUrl = com.vw.remote.R.string.camera_privacy_policy_url;
    public static final int scannerUrl = com.vw.remote.R.string.camera_privacy_scanner_url;
    public static final int scannerLink = com.vw.remote.R.string.camera_privacy_scanner_link;
}
