/*
 * Looks up sitting_device_name_edt and iv_del by id on any View, searching again on every read.
 */
package kotlinx.android.synthetic.main.activity_sitting_devicename.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.meldenix.cloud.R

public val View.sitting_device_name_edt
  get() = findViewById<EditText>(R.id.sitting_device_name_edt)

public val View.iv_del
  get() = findViewById<ImageView>(R.id.iv_del)
