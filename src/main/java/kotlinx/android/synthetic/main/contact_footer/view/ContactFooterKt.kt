/*
 * Finds the footer TextView under any View, querying again on each read.
 */
package kotlinx.android.synthetic.main.contact_footer.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

inline val View.footer
      get() = findViewById<TextView>(R.id.footer)
