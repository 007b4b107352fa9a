/*
 * Gives any View typed access to the add-user layout's input field, search button, title and list.
 * Each read calls findViewById on the receiver, which searches that View and its descendants.
 */
package kotlinx.android.synthetic.main.activity_aura_mate_add_user.view

import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView

public val View.et_add_user_edt: EditText
    get() = findViewById(R.id.et_add_user_edt)

public val View.et_add_user_search_btn: MediumBoldTextView
    get() = findViewById(R.id.et_add_user_search_btn)

public val View.search_title: MediumBoldTextView
    get() = findViewById(R.id.search_title)

public val View.et_add_recyclerView: RecyclerView
    get() = findViewById(R.id.et_add_recyclerView)
