/*
 * Drives every generated view binding through reflection, calling its static
 * inflate(LayoutInflater, ViewGroup, boolean) and its getRootView, so one loop covers all thirteen
 * layouts. It checks that each public field holds a view reachable from the root by its id, that
 * attach decides whether the root joins the parent, and that bind throws NullPointerException
 * naming a missing required id.
 */
package com.obbelia.calendar99.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final Class<?>[] BINDINGS = {
        DialogEmailBinding.class, EventsTabContentBinding.class, FragmentAboutBinding.class,
        FragmentCalendarBinding.class, FragmentCompassBinding.class, FragmentConverterBinding.class,
        FragmentDeviceInfoBinding.class, FragmentLevelBinding.class, FragmentMonthBinding.class,
        FragmentSettingsBinding.class, ListItemCityNameBinding.class, MonthOverviewDialogBinding.class,
        MonthOverviewItemBinding.class};

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * inflate is static, so invoke gets null as its receiver.
     */
    private Object inflate(Class<?> type, ViewGroup parent, boolean attach) throws Exception {
        return type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, LayoutInflater.from(context), parent, attach);
    }

    private static View root(Object binding) throws Exception {
        return (View) binding.getClass().getMethod("getRootView").invoke(binding);
    }

    @Test
    public void everyBindingInflatesItsLayoutWithEveryView() throws Exception {
        for (Class<?> type : BINDINGS) {
            Object binding = inflate(type, new FrameLayout(context), false);
            View root = root(binding);
            // With attach false the parent only supplies layout parameters, so the root must come
            // back without a parent.
            assertNull(type.getSimpleName(), root.getParent());
            // getFields sees public fields only, inherited ones included; each is cast to View.
            for (Field field : type.getFields()) {
                View view = (View) field.get(binding);
                assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                // findViewById returns the first match, so this also fails if an earlier view
                // shares the field's id.
                assertSame(view, root.findViewById(view.getId()));
            }
        }
    }

    @Test
    public void inflateAttachesTheRootWhenAsked() throws Exception {
        FrameLayout parent = new FrameLayout(context);
        Object binding = inflate(FragmentMonthBinding.class, parent, true);
        // The root itself must be the only child, not a copy or a wrapper.
        assertEquals(1, parent.getChildCount());
        assertSame(root(binding), parent.getChildAt(0));
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        FragmentCompassBinding binding = FragmentCompassBinding.inflate(LayoutInflater.from(context), null, false);
        // With fab gone, bind's lookup by that id comes back empty.
        binding.getRootView().removeView(binding.fab);
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> FragmentCompassBinding.bind(binding.getRootView()));
        assertEquals("Missing required view with ID: fab", e.getMessage());
        // An empty FrameLayout holds none of the views; the message names holidays, the first id
        // this binding checks.
        e = assertThrows(NullPointerException.class, () -> MonthOverviewItemBinding.bind(new FrameLayout(context)));
        assertEquals("Missing required view with ID: holidays", e.getMessage());
    }
}
