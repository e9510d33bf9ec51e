package app.libversion;

import kotlin.KotlinVersion;

public final class VersionUtils {
   // Returns null when the class is not on the classpath
   public static String getKotlinVersion() {
      try {
         // Only NoClassDefFoundError is caught. Any other error still propagates.
         return KotlinVersion.CURRENT.toString();
      } catch (NoClassDefFoundError e) {
         return null;
      }
   }
}
