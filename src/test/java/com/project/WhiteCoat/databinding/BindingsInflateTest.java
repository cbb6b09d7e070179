package com.project.WhiteCoat.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.project.WhiteCoat.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Every view-binding class in the build finds each of its views, of its type, in its layout. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        String[] classes = new File(FragmentMoreLayoutBinding.class.getResource("FragmentMoreLayoutBinding.class").toURI())
                .getParentFile().list((dir, name) -> name.endsWith("Binding.class") && !name.contains("$"));
        assertTrue(classes.length > 20);
        for (String name : classes) {
            Class<?> type = Class.forName("com.project.WhiteCoat.databinding." + name.replace(".class", ""));
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
        }
    }
}
