package com.ixtano.wuliu.activity.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters typed into a plate number field as capitals.
 */
public class Transformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
