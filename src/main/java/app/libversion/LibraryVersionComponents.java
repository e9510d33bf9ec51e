/*
 * Wraps one library name and version as a component added to the shared set of LibraryVersionInfo.
 */
package app.libversion;

import com.google.firebase.components.Component;

public class LibraryVersionComponents {
   public static Component<?> createComponent(String libraryName, String version) {
      return Component.intoSet(LibraryVersionInfo.create(libraryName, version), LibraryVersionInfo.class);
   }
}
