package com.infomaniak.lib.pdfview.util;

/**
 * Math utils
 */
public abstract class MathUtils {

    /**
     * Clamps value into [min, max], with both bounds inclusive. For example, limit(5, 0, 3)
     * returns 3.
     */
    public static float limit(float value, float min, float max) {
        // The min check runs first, so if min > max the result is min.
        if (value <= min) {
            return min;
        }
        if (value >= max) {
            return max;
        }
        return value;
    }

    public static float max(float number, float max) {
        if (number > max) {
            return max;
        } else {
            return number;
        }
    }

    public static float min(float number, float min) {
        if (number < min) {
            return min;
        } else {
            return number;
        }
    }

    /**
     * Returns the smallest integer that is greater than or equal to {@code x}.
     * Shifts the value into the positive range so that truncation rounds up.
     */
    public static int ceil(float x) {
        // Adding just under 16385 before truncating toward zero makes a fraction round up. For
        // example, ceil(-1.5) is (int)16383.499... - 16384 = -1. This only holds for x above about
        // -16384.
        return (int) (x + 16384.999999999996) - 16384;
    }

    /**
     * Returns the biggest integer that is smaller than or equal to {@code x}.
     * Shifts the value into the positive range so that truncation rounds down.
     */
    public static int floor(float x) {
        // The shift keeps the sum positive, so truncation acts as floor. For example, floor(-1.5)
        // is (int)16382.5 - 16384 = -2. This is valid only for x above -16384.
        return (int) (x + 16384.0) - 16384;
    }
}
