/*
 * Orders strings by their uppercased first character alone, so later characters never break ties;
 * an empty string throws.
 */
package com.meldenix.cloud.ui.starry.utils

import java.util.Comparator
import java.util.Locale

class ContactComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        // A one-character string's hashCode is its char code, so "b" gives 66.
        val f1: Int = ("" + o1[0]).uppercase(Locale.getDefault()).hashCode()
        val f2: Int = ("" + o2[0]).uppercase(Locale.getDefault()).hashCode()
        // Entries starting with A-Z sort before all others
        val b1 = f1 < 65 || f1 > 90
        val b2 = f2 < 65 || f2 > 90
        return if (b1 && !b2) 1 else if (!b1 && b2) -1 else f1 - f2
    }
}
