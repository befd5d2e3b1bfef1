/*
 * Holds an immutable major/minor pair that round-trips through JSON. serialize writes both ints
 * under "major" and "minor". The JSONObject constructor and the FACTORY instantiator read them
 * back with the same two keys. Equality and hashing use both numbers, so instances can serve as
 * map or set keys.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class BeaconInformation implements JsonSerializable {
   public final int major;
   public final int minor;
   /**
    * Shared Instantiator for callers that need a factory object that builds instances from JSON,
    * rather than calling a constructor.
    */
   public static final BeaconInformation.Companion FACTORY = new BeaconInformation.Companion((DefaultConstructorMarker)null);

   public BeaconInformation(int major, int minor) {
      this.major = major;
      this.minor = minor;
   }

   public final int getMajor() {
      return this.major;
   }

   public final int getMinor() {
      return this.minor;
   }

   /**
    * Both fields are read before the non-null check runs, because Java requires the delegating
    * this(...) call to be the first statement.
    */
   public BeaconInformation(JSONObject jsonObject) throws org.json.JSONException {
      this(
    	 JsonUtils.getInt(jsonObject, "major")
    		, JsonUtils.getInt(jsonObject, "minor"));

      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BeaconInformation)) {
         return false;
      } else {
         BeaconInformation that = (BeaconInformation)other;
         if (this.major != that.major) {
            return false;
         } else {
            return this.minor == that.minor;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields as 31 * major + minor; for example, major 1 and minor 2 give 33.
      return Integer.hashCode(this.major) * 31 + Integer.hashCode(this.minor);
   }

   @Override
   public JSONObject serialize() {
      // The two puts are chained, so the returned object carries both keys.
      return JsonUtils.putNested(JsonUtils.putNested(new JSONObject(), false, this.major, "major"), false, this.minor, "minor");
   }

   @Override
   public String toString() {
      return "BeaconInformation(major=" + this.major + ", minor=" + this.minor + ')';
   }

   public static final class Companion implements Instantiator<BeaconInformation> {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }

      @Override
      public BeaconInformation instantiate(JSONObject jsonObject) throws org.json.JSONException {
         Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
         return new BeaconInformation(
        	 JsonUtils.getInt(jsonObject, "major")
        		, JsonUtils.getInt(jsonObject, "minor"));
      }
   }
}
