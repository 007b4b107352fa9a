/*
 * Gives any View nullable getters for a custom toast's container, image and message, each calling
 * findViewById on that View at every access.
 */
package kotlinx.android.synthetic.main.starry_common_custom_toast.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldenix.cloud.R

val View.starry_custom_toast_ll: LinearLayout? get() = findViewById(R.id.starry_custom_toast_ll)
val View.image: ImageView? get() = findViewById(com.lihang.R.id.image)
val View.message: TextView? get() = findViewById(com.lihang.R.id.message)
