/*
 * Holds small helpers: an emptiness test over texts, collections and maps, conversions between px
 * and dp or sp using the display metrics of the application context, and random picks from one
 * shared Random.
 */
package com.vallavan.timolib.utils.math;

import android.util.DisplayMetrics;

import com.vallavan.timolib.manager.MyApplication;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MathUtils {

    private static MathUtils instance;

    private final Random random = new Random();

    public static synchronized MathUtils getInstance() {
        if (instance == null) {
            instance = new MathUtils();
        }
        return instance;
    }

    /**
     * False for null, an empty text, an empty collection or map; true for anything else.
     */
    public boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() > 0;
        }
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        if (o instanceof Map) {
            return !((Map<?, ?>) o).isEmpty();
        }
        // Any other object, arrays and the number zero included, counts as not empty.
        return true;
    }

    private DisplayMetrics metrics() {
        return MyApplication.getInstance().getContext().getResources().getDisplayMetrics();
    }

    public int px2dp(float px) {
        // Adding 0.5 before the cast rounds positive values to the nearest whole number: with
        // density 2.0, 15 px gives 7.5 + 0.5 = 8 dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public int dp2px(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    public int px2sp(float px) {
        return (int) (px / metrics().scaledDensity + 0.5f);
    }

    public int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public <T> T getRandom(List<T> list) {
        // The list must not be empty, since nextInt(0) throws.
        return list.get(random.nextInt(list.size()));
    }

    /**
     * A random int from min to max, both included.
     */
    public int getRandomInt(int min, int max) {
        // max must not be below min; for 3 to 5, nextInt(3) gives 0 to 2, so the result is 3 to 5.
        return min + random.nextInt(max - min + 1);
    }
}
