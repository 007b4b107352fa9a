/*
 * Public View-receiver counterparts of the internal Activity and Fragment properties for the same
 * four ids. Each inline getter calls findViewById on the receiver at every read, so it finds only
 * views inside that receiver's own hierarchy.
 */
package kotlinx.android.synthetic.main.activity_et_change_device_name.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.normal_back_btn: ImageView
  get() = findViewById<android.widget.ImageView>(R.id.normal_back_btn)

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.change_device_name_btn: TextView
  get() = findViewById<android.widget.TextView>(R.id.change_device_name_btn)

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.device_real_name_tv: TextView
  get() = findViewById<android.widget.TextView>(R.id.device_real_name_tv)

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.change_device_name_edt: EditText
  get() = findViewById<android.widget.EditText>(R.id.change_device_name_edt)
