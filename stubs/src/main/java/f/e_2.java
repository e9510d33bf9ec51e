/*
 * Stand-in for the class f.e_2 of an outside, obfuscated library, which no registry here serves:
 * VersionUtils reads its static field i, the version of the Java runtime that the code runs on.
 */
package f;

public final class e_2 {
   public static final Runtime.Version i = Runtime.version();
}
