/*
 * Immutable name and version pair behind LibraryVersionInfo, with value equality so a set of
 * entries keeps one copy of each pair.
 */
package app.libversion;

import javax.annotation.Nonnull;

final class LibraryVersion extends LibraryVersionInfo {
   private final String libraryName;
   private final String version;

   /**
    * Both arguments are required: a null libraryName or a null version throws NullPointerException
    * before that field is stored.
    */
   LibraryVersion(String libraryName, String version) {
      if (libraryName == null) {
         throw new NullPointerException("Null libraryName");
      } else {
         this.libraryName = libraryName;
         if (version == null) {
            throw new NullPointerException("Null version");
         } else {
            this.version = version;
         }
      }
   }

   @Override
   @Nonnull
   public String getLibraryName() {
      return this.libraryName;
   }

   @Override
   @Nonnull
   public String getVersion() {
      return this.version;
   }

   /**
    * Compares against any LibraryVersionInfo through its getters, so equality does not depend on
    * the concrete class of the other object.
    */
   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LibraryVersionInfo) {
         LibraryVersionInfo info = (LibraryVersionInfo)other;
         return this.libraryName.equals(info.getLibraryName()) && this.version.equals(info.getVersion());
      } else {
         return false;
      }
   }

   /**
    * Mixes both hashes using the multiplier 1000003, so equal name and version always give equal
    * codes, matching equals.
    */
   @Override
   public int hashCode() {
      return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
   }

   @Override
   public String toString() {
      return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
   }
}
