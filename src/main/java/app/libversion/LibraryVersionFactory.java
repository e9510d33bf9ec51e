/*
 * One shared factory that builds a UserAgentProvider from the container's full set of
 * LibraryVersionInfo, paired with the process-wide VersionRegistry; UserAgentProvider.create hands
 * it to the builder.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class LibraryVersionFactory implements ComponentFactory {
   private static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

   private LibraryVersionFactory() {
   }

   public static ComponentFactory getInstance() {
      return INSTANCE;
   }

   @Override
   public Object create(ComponentContainer container) {
      return new UserAgentProvider(container.setOf(LibraryVersionInfo.class), VersionRegistry.getInstance());
   }
}
