/*
 * Runs service discovery once, while the class initializes. INSTANCE is created first, then
 * DEFAULT holds the result of calling loadService on it. loadService wraps the highest-priority
 * ServiceFactory together with the full provider list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class ServiceLoaderProvider {
   public static final ServiceLoaderProvider INSTANCE;
   public static final ServiceResult DEFAULT;

   static {
      SystemProperties.getBoolean("kotlinx.coroutines.fast.service.loader", true);
      INSTANCE = new ServiceLoaderProvider();
      // INSTANCE must already be assigned at this point, since loadService is called on it.
      DEFAULT = INSTANCE.loadService();
   }

   // Picks the factory with the highest priority; falls back to a default result on failure.
   public final ServiceResult loadService() {
      ServiceResult result;
      try {
         // The lookup uses the factory interface's own class loader.
         ServiceLoader serviceLoader = ServiceLoader.load(ServiceFactory.class, ServiceFactory.class.getClassLoader());
         // The lazy iterator is drained into a list, so every provider is instantiated here, and
         // the same list is later passed to ServiceResults.ofProvider.
         List providers = Sequences.toList(ViewSequences.asSequence(serviceLoader.iterator()));
         Iterator iterator = providers.iterator();
         Object best;
         if (!iterator.hasNext()) {
            best = null;
         } else {
            best = iterator.next();
            if (iterator.hasNext()) {
               int bestPriority = ((ServiceFactory)best).getPriority();

               do {
                  Object candidate = iterator.next();
                  int priority = ((ServiceFactory)candidate).getPriority();
                  // The strict comparison keeps the earliest provider on a tie; for example,
                  // priorities 1, 3, 3 select the second provider.
                  if (bestPriority < priority) {
                     best = candidate;
                     bestPriority = priority;
                  }
               } while(iterator.hasNext());
            }
         }

         ServiceFactory factory = (ServiceFactory)best;
         ServiceResult providerResult;
         // A chosen factory whose ofProvider call returns null is treated the same as having no
         // factory.
         if (factory != null && (providerResult = ServiceResults.ofProvider(factory, providers)) != null) {
            result = providerResult;
         } else {
            // With no usable provider, both arguments take their defaults (mask 3).
            result = ServiceResults.of$default(null, null, 3, null);
         }
      } catch (Throwable e) {
         // Any Throwable thrown in the try block is caught, so class initialization continues. The
         // error becomes the first argument and the second takes its default (mask 2).
         result = ServiceResults.of$default(e, null, 2, null);
      }

      return result;
   }
}
