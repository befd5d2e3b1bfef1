/*
 * Holds integer Android resource ids in public static fields so other code can look them up. Ten
 * of the ids are written as literal numbers. The rest are string ids for the delete-vehicle
 * screen, taken from the generated R class, and the class contains no logic.
 */
package unnamed;

import com.vw.remote.R;

/**
 * The class is abstract but has no abstract members, so it cannot be instantiated and serves only
 * as a holder for its static fields.
 */
public abstract class ResourceIds2 {

    /**
     * The literal ids stay fixed at these numbers, so unlike the R.string references below they do
     * not follow the resource table if it is rebuilt with different ids. None of these fields is
     * final, which means they are not compile-time constants and any code can reassign them.
     */
    public static int ICON_SIZE = 2131034208;

    public static int PADDING_SMALL = 2131034212;

    public static int PADDING_MEDIUM = 2131034213;

    public static int PADDING_LARGE = 2131034214;

    public static int MARGIN_SMALL = 2131034215;

    public static int TEXT_COLOR_PRIMARY = 2131034835;

    public static int BACKGROUND_COLOR = 2131034860;

    public static int BORDER_WIDTH = 2131034887;

    public static int CORNER_RADIUS = 2131034888;

    public static int ELEVATION = 2131034891;

    /** The delete-vehicle screen's texts. */
    public static int deleteVehicleButton = R.string.delete_vehicle_button;
    public static int unpairStepsTitle = R.string.delete_unpair_steps_title;
    public static int unpairStepsSubtitle = R.string.delete_unpair_steps_subtitle;
    public static int bluetoothUnpairTitle = R.string.delete_bluetooth_unpair_title;
    public static int bluetoothSettingsPrefix = R.string.delete_bluetooth_settings_prefix;
    public static int bluetoothSettingsLink = R.string.delete_bluetooth_settings_link;
    public static int bluetoothDeleteHeader = R.string.delete_bluetooth_header;
    public static int bluetoothDeleteGuideline = R.string.delete_bluetooth_guideline;
    public static int qrDeleteHeader = R.string.delete_qr_header;
    public static int qrDeleteGuideline = R.string.delete_qr_guideline;
    public static int idkDeleteTitle = R.string.delete_idk_title;
    public static int idkDeleteText = R.string.delete_idk_text;
    /**
     * The step strings come in numbered runs: five QR unpair steps (1 to 5), then seven Bluetooth
     * unpair steps (1 to 7) and four info steps (1 to 4). Each field name mirrors the name of its
     * R.string entry.
     */
    public static int qrUnpairStep1 = R.string.delete_qr_unpair_step1;
    public static int qrUnpairStep2 = R.string.delete_qr_unpair_step2;
    public static int qrUnpairStep3 = R.string.delete_qr_unpair_step3;
    public static int qrUnpairStep4 = R.string.delete_qr_unpair_step4;
    public static int qrUnpairStep5 = R.string.delete_qr_unpair_step5;
    public static int bluetoothUnpairStep1 = R.string.delete_bluetooth_unpair_step1;
    public static int bluetoothUnpairStep2 = R.string.delete_bluetooth_unpair_step2;
    public static int bluetoothUnpairStep3 = R.string.delete_bluetooth_unpair_step3;
    public static int bluetoothUnpairStep4 = R.string.delete_bluetooth_unpair_step4;
    public static int bluetoothUnpairStep5 = R.string.delete_bluetooth_unpair_step5;
    public static int bluetoothUnpairStep6 = R.string.delete_bluetooth_unpair_step6;
    public static int bluetoothUnpairStep7 = R.string.delete_bluetooth_unpair_step7;
    public static int deleteInfoStep1 = R.string.delete_info_step1;
    public static int deleteInfoStep2 = R.string.delete_info_step2;
    public static int deleteInfoStep3 = R.string.delete_info_step3;
    public static int deleteInfoStep4 = R.string.delete_info_step4;
}
