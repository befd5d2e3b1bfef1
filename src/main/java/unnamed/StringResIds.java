/*
 * Holds eighteen static, non-final int resource identifiers, resIdA through resIdR, whose values
 * rise in declaration order.
 */
package unnamed;

public abstract class StringResIds {
    public static int resIdA = 2131952071;
    public static int resIdB = 2131952213;
    public static int resIdC = 2131952430;
    public static int resIdD = 2131952497;
    public static int resIdE = 2131952499;
    public static int resIdF = 2131952504;
    public static int resIdG = 2131952505;
    public static int resIdH = 2131952647;
    public static int resIdI = 2131952690;
    public static int resIdJ = 2131952698;
    public static int resIdK = 2131952712;
    public static int resIdL = 2131952722;
    public static int resIdM = 2131952723;
    public static int resIdN = 2131952724;
    public static int resIdO = 2131952730;
    public static int resIdP = 2131952731;
    public static int resIdQ = 2131952790;
    public static int resIdR = 2131952798;
}
