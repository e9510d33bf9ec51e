/*
 * Runs DataCollectionConfig under Robolectric to pin the order isEnabled follows: a flag stored in
 * device-protected shared preferences for the persistence key wins, then the application's
 * manifest meta-data, then enabled. Each test builds a fresh config on the application context,
 * with an empty ComponentInitializer as the interface declares nothing.
 */
package app.datacollection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import app.firebase.common.components.ComponentInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCollectionConfigTest {
    private static final String KEY = "firebase_data_collection_default_enabled";
    private final Context context = RuntimeEnvironment.getApplication();
    private final ComponentInitializer initializer = new ComponentInitializer() { };

    @Test
    public void enabledByDefault() {
        assertTrue(new DataCollectionConfig(context, "app", initializer).isEnabled());
    }

    @Test
    public void storedPreferenceWinsOverTheManifest() {
        // The manifest says true here, so a false result can only come from the stored flag.
        setManifestValue(true);
        // stored in device-protected storage, which is readable before the user unlocks the device
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0)
                .edit().putBoolean(KEY, false).commit();
        assertFalse(new DataCollectionConfig(context, "app", initializer).isEnabled());
        // each persistence key keeps its own stored flag
        assertTrue(new DataCollectionConfig(context, "other", initializer).isEnabled());
    }

    @Test
    public void manifestMetaDataWhenNothingIsStored() {
        setManifestValue(false);
        assertFalse(new DataCollectionConfig(context, "app", initializer).isEnabled());
    }

    /**
     * Replaces the whole application meta-data bundle in Robolectric's package info, which is what
     * a manifest meta-data entry would fill.
     */
    private void setManifestValue(boolean enabled) {
        Bundle metaData = new Bundle();
        metaData.putBoolean(KEY, enabled);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }
}
