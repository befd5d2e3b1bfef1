/*
 * Pairs a delegate with a per-index measuring cache. Every method before v0 forwards its arguments
 * unchanged to delegate and returns its result. v0 asks the item provider for an index's key and
 * content type, has slotFactory build content, passes that to delegate.M, and measures each
 * returned element with the given constraints. The resulting list is stored per index and reused
 * on later calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DelegatingSlotScope implements FH0, vV0 {

   public final oW1 delegate;
   public final zH0 slotFactory;
   public final BH0 itemProvider;
   /**
    * Maps an Integer index to the list built for it. It is written only in v0 and never cleared
    * here.
    */
   public final HashMap slotCache;


   public DelegatingSlotScope(zH0 slotFactory, oW1 delegate) {
      this.slotFactory = slotFactory;
      this.delegate = delegate;
      // The provider is obtained once, by invoking the supplier from slotFactory.d(), and reused
      // for every index.
      this.itemProvider = (BH0)slotFactory.d().invoke();
      this.slotCache = new HashMap();
   }

   @Override
   public uV0 p0(int width, int height, Map alignmentLines, Ed0 placementBlock) {
      return this.delegate.p0(width, height, alignmentLines, placementBlock);
   }

   @Override
   public uV0 Z0(int width, int height, Map alignmentLines, Ed0 rulers, Ed0 placementBlock) {
      return this.delegate.Z0(width, height, alignmentLines, rulers, placementBlock);
   }

   @Override
   public float E0() {
      return this.delegate.E0();
   }

   @Override
   public boolean H0() {
      return this.delegate.H0();
   }

   @Override
   public dF0 getLayoutDirection() {
      return this.delegate.getLayoutDirection();
   }

   @Override
   public float getDensity() {
      return this.delegate.getDensity();
   }

   @Override
   public long S(float value) {
      return this.delegate.S(value);
   }

   @Override
   public int d1(float value) {
      return this.delegate.d1(value);
   }

   @Override
   public float L0(float value) {
      return this.delegate.L0(value);
   }

   @Override
   public float d0(long value) {
      return this.delegate.d0(value);
   }

   @Override
   public float w0(float value) {
      return this.delegate.w0(value);
   }

   @Override
   public long q0(float value) {
      return this.delegate.q0(value);
   }

   @Override
   public long j1(long value) {
      return this.delegate.j1(value);
   }

   @Override
   public float u0(int value) {
      return this.delegate.u0(value);
   }

   @Override
   public float o1(long value) {
      return this.delegate.o1(value);
   }

   @Override
   public long T(long value) {
      return this.delegate.T(value);
   }

   @Override
   public List v0(int index, long constraints) {
      // The cache is keyed by index alone. A repeat call with different constraints returns the
      // list measured with the first call's constraints.
      List cached = (List)this.slotCache.get(Integer.valueOf(index));
      List result;
      if(cached != null) {
         result = cached;
      } else {
         Object key = this.itemProvider.b(index);
         Object contentType = this.itemProvider.e(index);
         Sd0 content = this.slotFactory.b(index, key, contentType);
         List measurables = this.delegate.M(key, content);
         // Presized to the measurable count, since exactly one entry is added per measurable.
         ArrayList placeables = new ArrayList(measurables.size());
         int position = 0;

         for(int size = measurables.size(); position < size; ++position) {
            // Each element is cast to rV0 and given the same constraints, keeping the order
            // returned by delegate.M.
            placeables.add(((rV0)measurables.get(position)).O(constraints));
         }

         result = placeables;
         Integer cacheKey = Integer.valueOf(index);
         this.slotCache.put(cacheKey, result);
      }

      return result;
   }
}
