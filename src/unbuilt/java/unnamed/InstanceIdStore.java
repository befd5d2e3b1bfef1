/*
 * Keeps one random UUID string in a private shared-preferences file, creating it on the first
 * request and returning the stored one afterwards. COMPONENT declares the store as a component
 * that needs SdkContext and Context and is built by InstanceIdStoreFactory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class InstanceIdStore {
   public static final ComponentSpec COMPONENT;
   public final Context context;

   public InstanceIdStore(Context context) {
      this.context = context;
   }

   public final SharedPreferences getPreferences() {
      // Mode 0 is MODE_PRIVATE, so only this app reads the file.
      return this.context.getSharedPreferences("com.google.mlkit.internal", 0);
   }

   /**
    * Synchronized, so two first calls on the same store can't each generate and save a different
    * id.
    */
   public synchronized String getOrCreateInstanceId() {
      String instanceId = this.getPreferences().getString("ml_sdk_instance_id", (String)null);
      if (instanceId != null) {
         return instanceId;
      } else {
         instanceId = UUID.randomUUID().toString();
         // apply writes to disk in the background but updates the in-memory preferences at once,
         // so the next call reads this id.
         this.getPreferences().edit().putString("ml_sdk_instance_id", instanceId).apply();
         return instanceId;
      }
   }

   static {
      COMPONENT = ComponentSpec.builder(InstanceIdStore.class).add(DependencySpec.required(SdkContext.class)).add(DependencySpec.required(Context.class)).factory(new InstanceIdStoreFactory()).build();
   }
}
