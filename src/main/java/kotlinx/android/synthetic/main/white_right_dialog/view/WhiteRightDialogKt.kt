/*
 * Uncached View lookups of child views by id, returning null when no match exists.
 */
package kotlinx.android.synthetic.main.white_right_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.meldenix.cloud.R

public fun View.getImg(): ImageView? {
  return findViewById<ImageView>(R.id.img);
}

public fun View.getTitle(): TextView? {
  // This id comes from com.lihang's R class, not the app's R.
  return findViewById<TextView>(com.lihang.R.id.title);
}
