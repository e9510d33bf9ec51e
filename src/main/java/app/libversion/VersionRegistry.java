/*
 * Process-wide, lock-guarded set of library name and version entries, which UserAgentProvider
 * reads on every user agent request.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class VersionRegistry {
   private static volatile VersionRegistry instance;
   /**
    * Entries compare by name and version, so registering the same pair twice keeps a single entry.
    */
   private final Set<LibraryVersionInfo> libraries = new HashSet<>();

   VersionRegistry() {
   }

   // Lazily created singleton with double-checked locking
   public static VersionRegistry getInstance() {
      VersionRegistry registry = instance;
      if (registry == null) {
         synchronized(VersionRegistry.class) {
            registry = instance;
            if (registry == null) {
               registry = new VersionRegistry();
               instance = registry;
            }
         }
      }

      return registry;
   }

   // A null name or version throws NullPointerException, from LibraryVersionInfo.create
   public void registerLibrary(String libraryName, String version) {
      synchronized(this.libraries) {
         this.libraries.add(LibraryVersionInfo.create(libraryName, version));
      }
   }

   /**
    * Returns a read-only view backed by the live set, so libraries registered later show up
    * through a view that was obtained earlier.
    */
   Set<LibraryVersionInfo> getLibraries() {
      synchronized(this.libraries) {
         return Collections.unmodifiableSet(this.libraries);
      }
   }
}
