/*
 * Gives any View the same-named item accessors, each read calling findViewById on the receiver
 * rather than findViewByIdCached; the import picks which set applies.
 */
package kotlinx.android.synthetic.main.starry_contact_detail_change_company_item.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

val View.starry_contact_detail_company_change_cl : RelativeLayout
    get() = findViewById(R.id.starry_contact_detail_company_change_cl)
val View.title_tv : TextView
    get() = findViewById(R.id.title_tv)
val View.select_iv : ImageView
    get() = findViewById(R.id.select_iv)
