/*
 * Gives any View the same five dialog lookups as plain findViewById calls, with no host cast and
 * no cache, so each read searches the receiver and its descendants again.
 */
package kotlinx.android.synthetic.main.starry_change_nickname_input_dialog.view

import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lihang.R

val View.title: TextView
    get() = findViewById<TextView>(R.id.title)

val View.message: TextView
    get() = findViewById<TextView>(R.id.message)

val View.edit_nickname: EditText
    get() = findViewById<EditText>(com.meldenix.cloud.R.id.edit_nickname)

val View.negative_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.negative_button)

val View.positive_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.positive_button)
