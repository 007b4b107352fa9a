/*
 * Gives any View typed getters for the popup's title, message lines, edit field and two buttons;
 * each read runs findViewById again and stores nothing, with title and message ids taken from the
 * imported R and the rest fully qualified.
 */
package kotlinx.android.synthetic.main.et_new_popup.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lihang.R

val View.title: TextView
    get() = findViewById<TextView>(R.id.title)

val View.message: TextView
    get() = findViewById<TextView>(R.id.message)

val View.message1: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.message1)

val View.message2: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.message2)

val View.edt: EditText
    get() = findViewById<EditText>(com.meldenix.cloud.R.id.edt)

val View.negative_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.negative_button)

val View.positive_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.positive_button)
