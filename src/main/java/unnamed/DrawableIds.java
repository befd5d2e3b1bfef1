/*
 * Six public static int constants with fixed values; they are not final, so any code can reassign
 * them.
 */
package unnamed;

public abstract class DrawableIds {
   public static int res_0x7f020003 = 2130837507;
   public static int res_0x7f020004 = 2130837508;
   public static int res_0x7f020005 = 2130837509;
   public static int res_0x7f020006 = 2130837510;
   public static int res_0x7f020007 = 2130837511;
   public static int res_0x7f020008 = 2130837512;
}
