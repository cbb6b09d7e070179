/*
 * Lists the generated view-binding classes that sit next to FragmentMoreLayoutBinding and calls
 * each one's static inflate through reflection; any exception a binding throws fails the test.
 */
package com.project.WhiteCoat.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.project.WhiteCoat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every view-binding class in the build finds each of its views, of its type, in its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater's context carries AppTheme, so layouts that resolve theme attributes can
        // inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Nested classes contain "$" in their file names and are skipped, which leaves only the
        // top-level bindings.
        String[] classes = new File(FragmentMoreLayoutBinding.class.getResource("FragmentMoreLayoutBinding.class").toURI())
                .getParentFile().list((dir, name) -> name.endsWith("Binding.class") && !name.contains("$"));
        // Requiring more than 20 classes keeps an empty or wrong directory from passing without
        // checking anything.
        assertTrue(classes.length > 20);
        for (String name : classes) {
            Class<?> type = Class.forName("com.project.WhiteCoat.databinding." + name.replace(".class", ""));
            type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        }
    }
}
