/*
 * Fills an object's annotated fields with the views found by their ids under one root view. The
 * one-argument inject picks the root from the kind of target and passes it to the two-argument
 * inject, which walks the target's class and then each superclass. For every field, the first
 * annotation present among InjectView, InjectById and ViewInject gives the id and says whether a
 * missing view is allowed. The view is then written into the field through reflection, whether the
 * field is private or not.
 */
package com.lantalio.utils.inject;

import android.app.Activity;
import android.view.View;

import com.lantalio.framework.utils.inject.ViewInject;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with InjectView, InjectById or ViewInject with the views of their ids,
 * in the target's class and its superclasses.
 */
public final class ViewInjector {

    /**
     * Looks the views up in the target itself: an activity, a view, or a fragment's view.
     */
    public static void inject(Object target) {
        View root;
        if (target instanceof Activity) {
            root = ((Activity) target).getWindow().getDecorView();
        } else if (target instanceof View) {
            root = (View) target;
        } else if (target instanceof android.support.v4.app.Fragment) {
            // A fragment's getView is null until its view is created; then root stays null, every
            // lookup gives null, and any field that is not optional throws.
            root = ((android.support.v4.app.Fragment) target).getView();
        } else if (target instanceof android.app.Fragment) {
            root = ((android.app.Fragment) target).getView();
        } else {
            throw new IllegalArgumentException("no views in " + target.getClass().getName());
        }
        inject(target, root);
    }

    /**
     * Looks the views up under root, e.g. a view holder's row.
     */
    public static void inject(Object target, View root) {
        // The walk stops at the first class whose name starts with android. or java., so
        // Activity's and View's own fields are never scanned, while fields declared in the app's
        // own base classes are filled.
        for (Class<?> clazz = target.getClass(); clazz != null && !isFrameworkClass(clazz);
                clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                int id;
                boolean optional;
                InjectView injectView = field.getAnnotation(InjectView.class);
                InjectById injectById = field.getAnnotation(InjectById.class);
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (injectView != null) {
                    // A nonzero value wins; @InjectView(id = X) leaves value at 0 and so falls
                    // back to id.
                    id = injectView.value() != 0 ? injectView.value() : injectView.id();
                    optional = injectView.optional();
                } else if (injectById != null) {
                    id = injectById.value();
                    optional = false;
                } else if (viewInject != null) {
                    id = viewInject.value() != 0 ? viewInject.value() : viewInject.id();
                    // ViewInject fields are always optional, so a missing view leaves them null
                    // instead of throwing.
                    optional = true;
                } else {
                    continue;
                }
                View view = root == null ? null : root.findViewById(id);
                if (view == null && !optional) {
                    throw new IllegalStateException("view for " + clazz.getSimpleName() + "." + field.getName()
                            + " not found");
                }
                try {
                    field.setAccessible(true);
                    // An optional field whose view is missing is still written with null, which
                    // clears any earlier value.
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean isFrameworkClass(Class<?> clazz) {
        String name = clazz.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }
}
