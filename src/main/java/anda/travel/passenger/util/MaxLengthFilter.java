/*
 * Caps the number of characters an input field accepts, using the platform's length filter.
 */
package anda.travel.passenger.util;

import android.text.InputFilter;

/**
 * 限制输入的最大字数
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {

    public MaxLengthFilter(int max) {
        super(max);
    }
}
