/*
 * Checks that the VersionProvider made by UserAgentProvider joins each library version component
 * as name/version with single spaces, then appends libraries registered in VersionRegistry
 * afterwards; that LibraryVersionInfo.create names the null field in its exception message; and
 * that VersionUtils reports the Kotlin standard library's version.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.components.ComponentRuntime;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.KotlinVersion;

import org.junit.Test;

public class UserAgentTest {

    @Test
    public void userAgentJoinsComponentsThenRegisteredLibraries() {
        ComponentRuntime container = ComponentRuntime.builder(Runnable::run)
                .addComponent(LibraryVersionComponents.createComponent("calendar", "1.0"))
                .addComponent(LibraryVersionComponents.createComponent("astro", "2.1"))
                .addComponent(UserAgentProvider.create())
                .build();
        VersionProvider provider = container.get(VersionProvider.class);
        String joined = provider.getUserAgent();
        // Compared as sets so the test does not depend on the order the runtime hands the
        // components over.
        assertEquals(new HashSet<>(Arrays.asList("calendar/1.0", "astro/2.1")),
                new HashSet<>(Arrays.asList(joined.split(" "))));
        // the registry is read on every call, so a later registration is seen
        VersionRegistry.getInstance().registerLibrary("runtime", "17");
        // The later library is appended after the component versions, after one space.
        assertEquals(joined + " runtime/17", provider.getUserAgent());
    }

    @Test
    public void libraryVersionRejectsNulls() {
        assertEquals("Null libraryName",
                assertThrows(NullPointerException.class, () -> LibraryVersionInfo.create(null, "1")).getMessage());
        assertEquals("Null version",
                assertThrows(NullPointerException.class, () -> LibraryVersionInfo.create("a", null)).getMessage());
    }

    @Test
    public void kotlinVersionIsTheStandardLibrarys() {
        assertEquals(KotlinVersion.CURRENT.toString(), VersionUtils.getKotlinVersion());
    }
}
