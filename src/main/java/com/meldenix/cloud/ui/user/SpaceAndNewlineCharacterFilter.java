package com.meldenix.cloud.ui.user;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceAndNewlineCharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c != ' ' && c != '\n' && c != '\r') {
                kept.append(c);
            }
        }
        if (kept.length() != end - start) {
            // A returned result replaces the input without those characters, while null accepts it as typed.
            return kept.toString();
        }
        return null;
    }
}
