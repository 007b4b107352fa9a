/*
 * Gives any View typed getters for the same select-company-list ids as the Activity and Fragment
 * properties. Each getter is a fresh findViewById search of the receiver and its descendants, with
 * no AndroidExtensionsBase requirement.
 */
package kotlinx.android.synthetic.main.starry_item_select_company_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

public val View.starry_item_company_rl: RelativeLayout
  get() = findViewById(R.id.starry_item_company_rl)

public val View.starry_item_company_icon: TextView
  get() = findViewById(R.id.starry_item_company_icon)

public val View.starry_item_company_title: TextView
  get() = findViewById(R.id.starry_item_company_title)

public val View.starry_item_company_join_ll: LinearLayout
  get() = findViewById(R.id.starry_item_company_join_ll)

public val View.starry_item_company_expried_tv: TextView
  get() = findViewById(R.id.starry_item_company_expried_tv)

public val View.starry_item_company_arrow: ImageView
  get() = findViewById(R.id.starry_item_company_arrow)
