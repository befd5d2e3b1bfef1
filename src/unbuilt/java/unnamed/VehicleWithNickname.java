/*
 * Pairs a vehicle connection with its nickname as an immutable value. Both values are passed to
 * Ps0.h on construction, and equals, hashCode and toString use both fields; the text form labels
 * the type as VumVehicle.
 */
package unnamed;

public final class VehicleWithNickname {
   public final VehicleConnection vehicle;
   public final String nickname;

   public VehicleWithNickname(VehicleConnection vehicle, String nickname) {
      Ps0.h(vehicle, "vehicle");
      Ps0.h(nickname, "nickname");
      this.vehicle = vehicle;
      this.nickname = nickname;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final VehicleConnection getVehicle() {
      return this.vehicle;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VehicleWithNickname)) {
         return false;
      } else {
         VehicleWithNickname item = (VehicleWithNickname)other;
         // Both fields are compared through Ps0.c, vehicle first and nickname second, stopping at
         // the first difference.
         if (!Ps0.c(this.vehicle, item.vehicle)) {
            return false;
         } else {
            return Ps0.c(this.nickname, item.nickname);
         }
      }
   }

   public int hashCode() {
      // Vehicle hash * 31 + nickname hash, over the same two fields that equals compares.
      return this.vehicle.hashCode() * 31 + this.nickname.hashCode();
   }

   public String toString() {
      VehicleConnection currentVehicle = this.vehicle;
      String currentNickname = this.nickname;
      return "VumVehicle(vehicle=" + currentVehicle + ", nickname=" + currentNickname + ")";
   }
}
