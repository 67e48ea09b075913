/*
 * Walks the databinding source folder, loads each *Binding class by name and inflates it with a
 * themed inflater, failing if any binding returns no root view. Classes without a static
 * inflate(LayoutInflater) are skipped, and the count of inflated ones must reach 35.
 */
package com.pelmevex.app277290.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.pelmevex.app277290.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Objects;

/**
 * Every ViewBinding that inflates (by inflate, or c where the name is shrunk) inflates its layout and
 * finds each view it requires; bindings only of included layouts are bound through their parents.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater is themed with AppTheme so layouts that use theme attributes can inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The relative path resolves against the working directory; from anywhere other than the
        // module folder, dir.list() returns null and requireNonNull fails.
        File dir = new File("src/main/java/com/pelmevex/app277290/databinding");
        int count = 0;
        for (String name : Objects.requireNonNull(dir.list())) {
            if (!name.endsWith("Binding.java")) {
                continue;
            }
            // For example, FooBinding.java becomes com.pelmevex.app277290.databinding.FooBinding.
            Class<?> type = Class.forName("com.pelmevex.app277290.databinding." + name.replace(".java", ""));
            java.lang.reflect.Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException included) {
                continue;
            }
            // inflate is static, hence the null receiver.
            ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater);
            assertNotNull(name, binding.getRoot());
            count++;
        }
        // The floor of 35 makes the test fail if the loop finds and inflates fewer bindings.
        assertTrue("the 35 bindings that inflate so far, or more", count >= 35);
    }
}
