package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.firebase.common.components.ComponentInitializer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the data collection switch. The value is read once, at construction.
 */
public class DataCollectionConfig {
   private final AtomicBoolean enabled;
   private final Context appContext;
   private final SharedPreferences prefs;

   public DataCollectionConfig(Context context, String persistenceKey, ComponentInitializer initializer) {
      appContext = getSafeContext(context);
      // The file name includes persistenceKey, so each key keeps its own stored flag.
      prefs = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
      // Fixed from here on: later edits to the preference or the manifest are not seen by
      // isEnabled.
      enabled = new AtomicBoolean(this.readDefaultEnabled());
   }

   // On API 24+ switch to device-protected storage unless the context already uses it
   private static Context getSafeContext(Context context) {
      Context safeContext = context;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         if (!ContextCompat.isDeviceProtectedStorage(context)) {
            safeContext = ContextCompat.createDeviceProtectedStorageContext(context);
         }
      }

      return safeContext;
   }

   // The stored preference wins, then the manifest meta-data, otherwise enabled
   private boolean readDefaultEnabled() {
      if (this.prefs.contains("firebase_data_collection_default_enabled")) {
         // The fallback true is never used, because contains() was checked first.
         return this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = this.appContext.getPackageManager();
            if (packageManager != null) {
               // Without GET_META_DATA, metaData comes back null and the manifest value is ignored.
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.appContext.getPackageName(), PackageManager.GET_META_DATA);
               if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                  return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
            // fall through to the default
         }

         return true;
      }
   }

   public boolean isEnabled() {
      return this.enabled.get();
   }
}
