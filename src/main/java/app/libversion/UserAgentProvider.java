/*
 * Builds a space-separated list of name/version entries: the component set is joined once at
 * construction, and libraries registered in VersionRegistry are appended on every getUserAgent
 * call.
 */
package app.libversion;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements VersionProvider {
   private final String userAgent;
   private final VersionRegistry registry;

   UserAgentProvider(Set<LibraryVersionInfo> libraryVersions, VersionRegistry registry) {
      // The component set is read only here, so its entries are fixed after construction; an empty
      // set gives an empty string.
      this.userAgent = buildUserAgent(libraryVersions);
      this.registry = registry;
   }

   // Joins the entries as "name/version", separated by spaces
   private static String buildUserAgent(Set<LibraryVersionInfo> libraryVersions) {
      StringBuilder builder = new StringBuilder();
      Iterator<LibraryVersionInfo> iterator = libraryVersions.iterator();

      while(iterator.hasNext()) {
         LibraryVersionInfo info = iterator.next();
         builder.append(info.getLibraryName());
         builder.append('/');
         builder.append(info.getVersion());
         if (iterator.hasNext()) {
            builder.append(' ');
         }
      }

      return builder.toString();
   }

   /**
    * Declares a VersionProvider that depends on the whole set of LibraryVersionInfo components and
    * is built by LibraryVersionFactory.
    */
   public static Component<VersionProvider> create() {
      Component.Builder<VersionProvider> builder = Component.builder(VersionProvider.class);
      builder.add(Dependency.setOf(LibraryVersionInfo.class));
      builder.factory(LibraryVersionFactory.getInstance());
      return builder.build();
   }

   @Override
   public String getUserAgent() {
      // Example: a stored "a/1" plus a registered "b/2" gives "a/1 b/2"; with nothing registered,
      // the stored string is returned unchanged.
      if (this.registry.getLibraries().isEmpty()) {
         return this.userAgent;
      } else {
         return this.userAgent + ' ' + buildUserAgent(this.registry.getLibraries());
      }
   }
}
