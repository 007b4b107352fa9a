/*
 * Gives any View typed properties for a version-edit dialog's current-version label, version input
 * and btn_ensure button, each searched again by findViewById on every access.
 */
package kotlinx.android.synthetic.main.dialog_version_edit.view

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.meldenix.cloud.R

public inline val View.tv_current_version: TextView
    get() = this.findViewById(R.id.tv_current_version)

public inline val View.et_version: EditText
    get() = this.findViewById(R.id.et_version)

public inline val View.btn_ensure: Button
    get() = this.findViewById(R.id.btn_ensure)
