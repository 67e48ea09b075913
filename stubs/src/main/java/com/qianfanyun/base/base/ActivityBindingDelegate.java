// Stand-in for the maker's base library: the view binding of a screen, made on first use (`by binding<X>()`).
package com.qianfanyun.base.base;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import kotlin.reflect.KProperty;

/**
 * The first read of the property inflates the binding class the property is declared with
 * (its static {@code inflate(LayoutInflater)}) and makes its root the screen's content view;
 * later reads return the same binding.
 */
public final class ActivityBindingDelegate<T extends ViewBinding> {

    private final Activity activity;
    private T binding;

    ActivityBindingDelegate(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        if (binding == null) {
            Class<?> type = bindingClass(thisRef.getClass(), property.getName());
            try {
                binding = (T) type.getMethod("inflate", LayoutInflater.class).invoke(null, activity.getLayoutInflater());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot inflate " + type.getName(), e);
            }
            activity.setContentView(binding.getRoot());
        }
        return binding;
    }

    /** The binding type of the property: the return type of its getter. */
    private static Class<?> bindingClass(Class<?> owner, String name) {
        String getter = "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(getter) && m.getParameterCount() == 0 && ViewBinding.class.isAssignableFrom(m.getReturnType())) {
                    return m.getReturnType();
                }
            }
        }
        throw new IllegalStateException("no ViewBinding property " + name + " in " + owner.getName());
    }
}
