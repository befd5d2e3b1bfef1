/*
 * A mutable pair of a long time and a float data point, with equality by value. Both fields have
 * setters, so changing one after the object has been used as a hash key changes its hashCode.
 */
package unnamed;

public final class DataPointAtTime {
   public long time;
   public float dataPoint;

   public DataPointAtTime(long time, float dataPoint) {
      super();
      this.time = time;
      this.dataPoint = dataPoint;
   }

   public final float getDataPoint() {
      return this.dataPoint;
   }

   public final long getTime() {
      return this.time;
   }

   public final void setDataPoint(float dataPoint) {
      this.dataPoint = dataPoint;
   }

   public final void setTime(long time) {
      this.time = time;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DataPointAtTime)) {
         return false;
      } else {
         DataPointAtTime otherPoint = (DataPointAtTime)other;
         if (this.time != otherPoint.time) {
            return false;
         } else {
            // Using Float.compare rather than == makes NaN equal to NaN and tells 0.0f apart from
            // -0.0f, which matches Float.hashCode below.
            return Float.compare(this.dataPoint, otherPoint.dataPoint) == 0;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, time 1 and dataPoint 0.0f give 1 * 31 + 0 = 31.
      return Long.hashCode(this.time) * 31 + Float.hashCode(this.dataPoint);
   }

   @Override
   public String toString() {
      return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
   }
}
