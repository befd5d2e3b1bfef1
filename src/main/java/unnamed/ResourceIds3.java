package unnamed;

import com.vw.remote.R;

/**
 * String resource ids of the terms screen, read at run time like the other id holders.
 */
public abstract class ResourceIds3 {
    public static int terms_title = R.string.terms_title;
    public static int terms_title_highlight = R.string.terms_title_highlight;
    public static int terms_description = R.string.terms_description;
    public static int terms_link = R.string.terms_link;
    public static int privacy_description = R.string.privacy_description;
    public static int privacy_link = R.string.privacy_link;
    public static int pairing_options_headline = R.string.pairing_options_headline;
    public static int pairing_options_headline_prefix = R.string.pairing_options_headline_prefix;
    public static int pairing_options_description = R.string.pairing_options_description;
    public static int pairing_options_requirements = R.string.pairing_options_requirements;
    public static int permissionError = R.string.pairing_error_title;
    public static int SUBTITLE_PREFIX = R.string.vehicle_list_subtitle_prefix;
}
