package com.meldenix.cloud.ui.user;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceAndNewlineCharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ") || source.equals("\n") || source.equals("\r")) {
            // An empty result drops the input, while null accepts it as typed.
            return "";
        }
        return null;
    }
}
