/*
 * View-receiver lookup of the character TextView, repeated through findViewById on every access.
 */
package kotlinx.android.synthetic.main.starry_item_character.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.character
    get() = findViewById<TextView>(R.id.character)
