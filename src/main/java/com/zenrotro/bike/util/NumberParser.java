/*
 * Converts text to float or double and returns 0 in place of throwing.
 */
package com.zenrotro.bike.util;

import android.text.TextUtils;

public class NumberParser {
    /**
     * 将字符串转换为float数值，若转换失败，则返回0；
     */
    public static float parseFloatOrZero(String string) {
        float input = 0;
        if (!TextUtils.isEmpty(string)) {
            try {
                input = Float.parseFloat(string);
            } catch (NumberFormatException e) {

            }
        }
        return input;
    }

    /**
     * Null, empty or malformed input gives 0, so "2.5" gives 2.5 and "abc" gives 0. A real value
     * of 0 cannot be told apart from a failure.
     */
    public static double parseDoubleOrZero(String string) {
        double input = 0;
        if (!TextUtils.isEmpty(string)) {
            try {
                input = Double.parseDouble(string);
            } catch (NumberFormatException e) {

            }
        }
        return input;
    }
}
