/*
 * Gives an Activity or Fragment the footer TextView by id. The receiver is cast to
 * AndroidExtensionsBase, so a host that does not implement it fails with ClassCastException on
 * access.
 */
package kotlinx.android.synthetic.main.contact_footer

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.footer: TextView
      inline get() = findViewByIdCached<TextView>(this, R.id.footer)

inline val Activity.footer: TextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.footer)
      }

inline val Fragment.footer: TextView
      get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.footer)
      }
