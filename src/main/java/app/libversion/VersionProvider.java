/*
 * Supplies a user agent string built from library names and versions.
 */
package app.libversion;

public interface VersionProvider {
   String getUserAgent();
}
