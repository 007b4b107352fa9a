/*
 * Exposes the widgets of a company list item as extension properties on any View, so code holding
 * a row's root view can reach its title, buttons or arrow without calling findViewById itself.
 * Each getter searches the receiver and its descendants by resource id on every read, with no
 * caching. Code that touches one widget repeatedly should keep the returned reference in a local.
 */
package kotlinx.android.synthetic.main.starry_item_company.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R

public val View.starry_item_company_rl: RelativeLayout
    get() = findViewById<RelativeLayout>(R.id.starry_item_company_rl)

public val View.starry_item_company_icon: TextView
    get() = findViewById<TextView>(R.id.starry_item_company_icon)

public val View.starry_item_company_title: TextView
    get() = findViewById<TextView>(R.id.starry_item_company_title)

public val View.starry_item_company_join_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.starry_item_company_join_ll)

public val View.starry_item_company_btn_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.starry_item_company_btn_ll)

public val View.starry_item_company_reject_btn: TextView
    get() = findViewById<TextView>(R.id.starry_item_company_reject_btn)

public val View.starry_item_company_join_btn: TextView
    get() = findViewById<TextView>(R.id.starry_item_company_join_btn)

public val View.starry_item_company_expried_tv: TextView
    get() = findViewById<TextView>(R.id.starry_item_company_expried_tv)

public val View.starry_item_company_arrow: ImageView
    get() = findViewById<ImageView>(R.id.starry_item_company_arrow)

/**
 * Typed as plain View, so only View members are reachable here without a further cast.
 */
public val View.company_list_line: android.view.View
    get() = findViewById<View>(R.id.company_list_line)
