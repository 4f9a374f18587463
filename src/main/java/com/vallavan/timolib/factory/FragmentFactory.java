package com.vallavan.timolib.factory;

import android.support.v4.app.Fragment;

/**
 * Creates a fragment from its class; the class needs a public no-argument constructor.
 */
public class FragmentFactory {

    public static Fragment getInstance(Class<?> cls) {
        try {
            return (Fragment) cls.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot create " + cls.getName(), e);
        }
    }
}
