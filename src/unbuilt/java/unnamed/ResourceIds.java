/*
 * Holds thirteen drawable resource ids in static fields that the static block sets from R once,
 * when the class first initializes. The fields are not final, so any code can overwrite them
 * later. The field names give only their order, so what each drawable shows can be read only from
 * the R names assigned below.
 */
package unnamed;

public abstract class ResourceIds {
   public static int iconIdFirst;

   public static int iconIdSecond;

   public static int iconIdThird;

   public static int iconIdFourth;

   public static int iconIdFifth;

   public static int iconIdSixth;

   public static int iconIdSeventh;

   public static int iconIdEighth;

   public static int iconIdNinth;

   public static int iconIdTenth;

   public static int iconIdEleventh;

   public static int iconIdTwelfth;

   public static int iconIdThirteenth;

   static {
      iconIdFirst = R.drawable.build;
      iconIdSecond = R.drawable.car;
      iconIdThird = R.drawable.ic_fots_setting;
      iconIdFourth = R.drawable.ic_city_supermarket;
      iconIdFifth = R.drawable.ic_tollbooth_entrance;
      iconIdSixth = R.drawable.ic_transit_bus_stop;
      iconIdSeventh = R.drawable.ic_bank;
      iconIdEighth = R.drawable.ic_hospital;
      iconIdNinth = R.drawable.ic_school;
      iconIdTenth = R.drawable.ic_chargingstation;
      iconIdEleventh = R.drawable.ic_cinema;
      iconIdTwelfth = R.drawable.ic_airport_no_delay;
      iconIdThirteenth = R.drawable.ic_location_circled;
   }
}
