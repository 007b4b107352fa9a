/*
 * Mirrors the same View getters for this popup and adds message3; each read searches the receiver
 * and its descendants with findViewById and keeps no reference. These names match the other view
 * package's, so importing both by star makes them ambiguous.
 */
package kotlinx.android.synthetic.main.et_update_fw_popup.view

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

val View.message3: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.message3)

val View.edt: EditText
    get() = findViewById<EditText>(com.meldenix.cloud.R.id.edt)

val View.negative_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.negative_button)

val View.positive_button: TextView
    get() = findViewById<TextView>(com.meldenix.cloud.R.id.positive_button)
