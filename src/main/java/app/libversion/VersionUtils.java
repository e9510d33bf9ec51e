package app.libversion;

public final class VersionUtils {
   // Returns null when the class is not on the classpath
   public static String getRuntimeVersion() {
      String version;
      try {
         // Only NoClassDefFoundError is caught. Any other error still propagates.
         version = f.e_2.i.toString();
      } catch (NoClassDefFoundError e) {
         return null;
      }

      return version;
   }
}
