/*
 * Message type with a shared default instance registered with GC2 at class load. G dispatches on
 * flags: 1 returns byte 1, 3 returns GC2.v built from the default and five objects, 4 a new empty
 * instance, 5 an ML2, 6 the default, and anything else null.
 */
package unnamed;

public final class InferenceStatsMessage extends GC2 implements HE2 {

    private static final InferenceStatsMessage zzb = new InferenceStatsMessage();
    // Fields below are read reflectively by the message schema.
    private int zzd;
    private int zze;
    private int zzf;
    private String zzg = "";

    static {
        GC2.y(InferenceStatsMessage.class, zzb);
    }
    
    public static InferenceStatsMessage getDefaultInstance() {
        return zzb;
    }
    
    @Override
    public final Object G(int flags, Object typeChoice, Object managedStrings) {
        // Example: flags 2 gives selector 1, which matches no branch and returns null.
        int selector=flags-1;
        if (selector!=0) {
            Object[] strings;
            if (selector!=2) {
                if (selector!=3) {
                    if (selector!=4) {
                        if (selector!=5) {
                            return null;
                        }
                        return zzb;
                    }
                    return new ML2(null);
                }
                return new InferenceStatsMessage();
            }
            strings=new Object[5];
            strings[0]="";
            strings[1]="";
            strings[2]="";
            strings[3]=JL2.a;
            strings[4]="";
            return GC2.v(zzb, "", strings);
        }
        return (byte) 1;
    }
}
