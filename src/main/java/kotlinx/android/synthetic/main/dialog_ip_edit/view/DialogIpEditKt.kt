/*
 * Finds the dialog_ip_edit widgets under any View by resource id, calling findViewById on every
 * read, which searches the view and its children and returns null if nothing matches.
 */
package kotlinx.android.synthetic.main.dialog_ip_edit.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.meldenix.cloud.R

public val View.tv_current_ip: TextView?
    get() = findViewById<TextView>(R.id.tv_current_ip)

public val View.et_ip: EditText?
    get() = findViewById<EditText>(R.id.et_ip)

public val View.tv_current_port: TextView?
    get() = findViewById<TextView>(R.id.tv_current_port)

public val View.et_port: EditText?
    get() = findViewById<EditText>(R.id.et_port)

public val View.btn_ensure: Button?
    get() = findViewById<Button>(R.id.btn_ensure)

public val View.btn_reset: Button?
    get() = findViewById<Button>(R.id.btn_reset)
