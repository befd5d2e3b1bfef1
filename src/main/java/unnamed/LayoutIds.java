/*
 * Holds layout resource ids as public static, non-final int fields for other code to read. The
 * first 22 are fixed integers, and the last 14 take their values from the R.layout fields named
 * beside them. Because none are final, any code can overwrite one, and every later reader sees the
 * new value.
 */
package unnamed;

import com.vw.remote.R;

public abstract class LayoutIds {
   /**
    * Unlike the R.layout fields further down, these numbers are not tied to R and must be updated
    * by hand if the resources change.
    */
   public static int res_0x7f0c0092 = 2131493010;
   public static int res_0x7f0c0093 = 2131493011;
   public static int res_0x7f0c0094 = 2131493012;
   public static int res_0x7f0c0095 = 2131493013;
   public static int res_0x7f0c0096 = 2131493014;
   public static int res_0x7f0c0097 = 2131493015;
   public static int res_0x7f0c0098 = 2131493016;
   public static int res_0x7f0c009a = 2131493018;
   public static int res_0x7f0c009b = 2131493019;
   public static int res_0x7f0c009c = 2131493020;
   public static int res_0x7f0c009d = 2131493021;
   public static int res_0x7f0c009e = 2131493022;
   public static int res_0x7f0c009f = 2131493023;
   public static int res_0x7f0c00a2 = 2131493026;
   public static int res_0x7f0c00a3 = 2131493027;
   public static int res_0x7f0c00a4 = 2131493028;
   public static int res_0x7f0c00a7 = 2131493031;
   public static int res_0x7f0c00a8 = 2131493032;
   public static int res_0x7f0c00a9 = 2131493033;
   public static int res_0x7f0c00aa = 2131493034;
   public static int res_0x7f0c00ab = 2131493035;
   public static int res_0x7f0c00ad = 2131493037;
   /**
    * These follow R.layout, so renaming or removing a layout resource breaks compilation here
    * rather than leaving a stale number.
    */
   public static int view_vw_unlock_interaction = R.layout.view_vw_unlock_interaction;
   public static int statusView = R.layout.rpa_status_view;
   public static int parkingFinishedInfoView = R.layout.parking_finished_info_view;
   public static int parkingFinishedView = R.layout.parking_finished_view;
   public static int requestView = R.layout.request_view;
   public static int fragmentDrive = R.layout.fragment_drive;
   public static int engineStartFragment = R.layout.fragment_engine_start2;
   public static int parkingFinishedFragment = R.layout.fragment_parking_finished;
   public static int scenarioSelectionFragment = R.layout.fragment_scenario_selection;
   public static int fragmentDriveControl = R.layout.fragment_drive_control_cover_flow;
   public static int fragmentWithToolbar = R.layout.fragment_with_toolbar;
   public static int selectionFragment = R.layout.fragment_selection;
   public static int selectionItem = R.layout.item_selection;
   public static int pipa_progress_button = R.layout.layout_vw_pipa_progress_button;
}
