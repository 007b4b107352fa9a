/*
 * Exposes the same four ids as the Activity and Fragment properties above, but on any View
 * receiver. Each public inline getter runs findViewById on that View, so it needs no
 * AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.activity_et_add_user.view

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.et_add_user_edt: EditText
  get() = findViewById<android.widget.EditText>(R.id.et_add_user_edt)

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.et_add_user_search_btn: MediumBoldTextView
  get() = findViewById<MediumBoldTextView>(R.id.et_add_user_search_btn)

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.et_search_divider: android.view.View
  get() = findViewById<android.view.View>(R.id.et_search_divider)

@kotlin.Suppress("UNCHECKED_CAST")
public inline val View.et_add_recyclerView: RecyclerView
  get() = findViewById<RecyclerView>(R.id.et_add_recyclerView)
