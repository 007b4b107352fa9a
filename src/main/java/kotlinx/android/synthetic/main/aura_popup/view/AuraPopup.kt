/*
 * Gives any View typed access to the views of the aura_popup layout by id. Each read calls
 * findViewById again, with no caching, so callers should keep the result rather than re-read it.
 */
package kotlinx.android.synthetic.main.aura_popup.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lihang.R

/**
 * Id comes from com.lihang.R; every other id in this file comes from com.meldenix.cloud.R.
 */
public val View.title: TextView
    get() = findViewById<TextView>(R.id.title)

/**
 * R here is the imported com.lihang.R, so this id is resolved the same way as title.
 */
public val View.message: TextView
    get() = findViewById<TextView>(R.id.message)

public val View.message1: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.message1)

public val View.message2: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.message2)

/**
 * Typed as EditText, so callers can read or set the entered text without a cast.
 */
public val View.edt: EditText
    get() = findViewById<EditText>(com.meldenix.cloud.R.id.edt)

public val View.negative_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.negative_button)

public val View.positive_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.positive_button)
