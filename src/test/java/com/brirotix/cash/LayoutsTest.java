package com.brirotix.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding inflates its layout and binds it: a missing id or a view of the wrong type
 * fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup parent = new FrameLayout(activity);
        URL dir = getClass().getClassLoader().getResource("com/brirotix/cash/databinding");
        String[] names = new File(dir.toURI()).list();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String name : names) {
            // activity_main_navigation holds a NavHostFragment that would start the home screen
            if (!name.endsWith("Binding.class") || name.equals("ActivityMainNavigationBinding.class")) {
                continue;
            }
            Class<?> c = Class.forName("com.brirotix.cash.databinding." + name.replace(".class", ""));
            Method inflate = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                inflate.invoke(null, inflater, parent, false);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(bound > 300);
    }
}
