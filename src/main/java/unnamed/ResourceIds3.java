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
    public static int darkIcon1 = R.string.theme_dark_item1;
    public static int darkIcon2 = R.string.theme_dark_item2;
    public static int darkIcon3 = R.string.theme_dark_item3;
    public static int darkIcon4 = R.string.theme_dark_item4;
    public static int darkIcon5 = R.string.theme_dark_item5;
    public static int darkIcon6 = R.string.theme_dark_item6;
    public static int darkIcon7 = R.string.theme_dark_item7;
    public static int lightIcon1 = R.string.theme_light_item1;
    public static int lightIcon2 = R.string.theme_light_item2;
    public static int lightIcon3 = R.string.theme_light_item3;
    public static int lightIcon4 = R.string.theme_light_item4;
    public static int lightIcon5 = R.string.theme_light_item5;
    public static int lightIcon6 = R.string.theme_light_item6;
    public static int lightIcon7 = R.string.theme_light_item7;
    public static int titleText = R.string.theme_dark_title;
    public static int summaryText = R.string.theme_dark_summary;
    public static int actionLabel = R.string.theme_dark_action;
    public static int footerText = R.string.theme_confirm;
    public static int lightTitleText = R.string.theme_light_title;
    public static int lightSummaryText = R.string.theme_light_summary;
    public static int lightActionLabel = R.string.theme_light_action;
    public static int p4 = R.string.help_remove_pairing_title;
    public static int h4 = R.string.help_remove_pairing_online;
    public static int f4 = R.string.help_remove_pairing_offline;
    public static int P3 = R.string.help_vehicle_starting_2024;
    public static int O3 = R.string.help_vehicle_until_2023;
    public static int j4 = R.string.help_remove_pairing_note;
    public static int i4 = R.string.help_remove_account;
    public static int W3 = R.string.help_unpair_2024_header;
    public static int g4 = R.string.help_unpair_2023_header;
    public static int o4 = R.string.help_unpair_phone_header;
    public static int k4 = R.string.help_unpair_phone_step1;
    public static int m4 = R.string.help_unpair_phone_step2_prefix;
    public static int l4 = R.string.help_unpair_phone_step2_link;
    public static int n4 = R.string.help_unpair_phone_step3;
    public static int Q3 = R.string.help_unpair_2024_step1;
    public static int R3 = R.string.help_unpair_2024_step2;
    public static int S3 = R.string.help_unpair_2024_step3;
    public static int T3 = R.string.help_unpair_2024_step4;
    public static int U3 = R.string.help_unpair_2024_step5;
    public static int V3 = R.string.help_unpair_2024_step6;
    public static int Y3 = R.string.help_unpair_2023_step1;
    public static int Z3 = R.string.help_unpair_2023_step2;
    public static int a4 = R.string.help_unpair_2023_step3;
    public static int b4 = R.string.help_unpair_2023_step4;
    public static int c4 = R.string.help_unpair_2023_step5;
    public static int d4 = R.string.help_unpair_2023_step6;
    public static int e4 = R.string.help_unpair_2023_step7;
    public static int deleteVehicleTitle = R.string.delete_vehicle_title;
    public static int logout = R.string.vehicle_list_logout;
}
