/*
 * Abstract name and version entry; create returns a LibraryVersion, which rejects null arguments.
 */
package app.libversion;

import javax.annotation.Nonnull;

abstract class LibraryVersionInfo {
   static LibraryVersionInfo create(String libraryName, String version) {
      return new LibraryVersion(libraryName, version);
   }

   @Nonnull
   public abstract String getLibraryName();

   @Nonnull
   public abstract String getVersion();
}
