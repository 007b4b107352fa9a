/*
 * Exposes each view of the contact detail layout as a read-only extension property on any View, so
 * code holding the inflated root, or any ancestor of these views, can write root.contact_mobile
 * instead of calling findViewById. Each getter calls View.findViewById with the matching R.id on
 * the receiver every time it is read, with no caching. The receiver must therefore be the layout
 * root or a parent that contains the target id. The declared property type fixes the type that
 * findViewById returns, so it must match the widget class used in the layout.
 */
package kotlinx.android.synthetic.main.starry_activity_contact_detail.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView

/**
 * Typed only as View, so callers get no widget-specific methods and must cast at the use site if
 * the top bar's own class is needed.
 */
internal val View.starry_layout_top_bar_rl: View
    get() {
        return this.findViewById(R.id.starry_layout_top_bar_rl)
    }
internal val View.content_ll: LinearLayout
    get() {
        return this.findViewById(R.id.content_ll)
    }
internal val View.contact_user_name_rl: RelativeLayout
    get() {
        return this.findViewById(R.id.contact_user_name_rl)
    }
internal val View.contact_user_name: TextView
    get() {
        return this.findViewById(R.id.contact_user_name)
    }
/**
 * An EditText with the same prefix as the TextView contact_user_name. Each read searches the tree
 * again, so keep it in a local when it is used inside a loop or a listener.
 */
internal val View.contact_user_name_ed: EditText
    get() {
        return this.findViewById(R.id.contact_user_name_ed)
    }
internal val View.contact_user_name_edit_btn: ImageView
    get() {
        return this.findViewById(R.id.contact_user_name_edit_btn)
    }
internal val View.contact_nickname_rl: RelativeLayout
    get() {
        return this.findViewById(R.id.contact_nickname_rl)
    }
internal val View.contact_nickname_line: View
    get() {
        return this.findViewById(R.id.contact_nickname_line)
    }
internal val View.contact_nickname_title: TextView
    get() {
        return this.findViewById(R.id.contact_nickname_title)
    }
internal val View.contact_nickname: TextView
    get() {
        return this.findViewById(R.id.contact_nickname)
    }
internal val View.contact_mobile_rl: RelativeLayout
    get() {
        return this.findViewById(R.id.contact_mobile_rl)
    }
internal val View.contact_mobile_line: View
    get() {
        return this.findViewById(R.id.contact_mobile_line)
    }
internal val View.contact_mobile_title: TextView
    get() {
        return this.findViewById(R.id.contact_mobile_title)
    }
internal val View.contact_mobile: TextView
    get() {
        return this.findViewById(R.id.contact_mobile)
    }
internal val View.contact_detail_company_out_ll: LinearLayout
    get() {
        return this.findViewById(R.id.contact_detail_company_out_ll)
    }
internal val View.contact_detail_company_name_ll: LinearLayout
    get() {
        return this.findViewById(R.id.contact_detail_company_name_ll)
    }
internal val View.contact_detail_company_icon_iv: ImageView
    get() {
        return this.findViewById(R.id.contact_detail_company_icon_iv)
    }
internal val View.contact_detail_company_name: TextView
    get() {
        return this.findViewById(R.id.contact_detail_company_name)
    }
/**
 * This id is separate from contact_detail_company_name, and both properties are TextViews.
 * Swapping the two ids still compiles but reads the wrong field.
 */
internal val View.contact_detail_company_name_old: TextView
    get() {
        return this.findViewById(R.id.contact_detail_company_name_old)
    }
internal val View.contact_detail_company_change_btn: ImageView
    get() {
        return this.findViewById(R.id.contact_detail_company_change_btn)
    }
internal val View.contact_detail_company_name_rl: RelativeLayout
    get() {
        return this.findViewById(R.id.contact_detail_company_name_rl)
    }
internal val View.contact_detail_company_name_tv: TextView
    get() {
        return this.findViewById(R.id.contact_detail_company_name_tv)
    }
internal val View.contact_detail_company_name_value_tv: TextView
    get() {
        return this.findViewById(R.id.contact_detail_company_name_value_tv)
    }
internal val View.contact_detail_company_title_rl: RelativeLayout
    get() {
        return this.findViewById(R.id.contact_detail_company_title_rl)
    }
internal val View.contact_detail_company_title_tv: TextView
    get() {
        return this.findViewById(R.id.contact_detail_company_title_tv)
    }
internal val View.contact_detail_company_title_value_tv: TextView
    get() {
        return this.findViewById(R.id.contact_detail_company_title_value_tv)
    }
internal val View.contact_save_to_btn: TextView
    get() {
        return this.findViewById(R.id.contact_save_to_btn)
    }
internal val View.contact_add_to_btn: TextView
    get() {
        return this.findViewById(R.id.contact_add_to_btn)
    }
/**
 * Typed as the custom DrawableCenterOneLineTextView. If the layout puts a plain TextView under
 * this id, reading the property fails with a ClassCastException instead of returning the view.
 */
internal val View.contact_new_call_btn: DrawableCenterOneLineTextView
    get() {
        return this.findViewById(R.id.contact_new_call_btn)
    }
/**
 * Like every getter here, it searches from the receiver downward. It has to be called on a view
 * whose subtree contains not_get_content_ll, not on a sibling or child outside it.
 */
internal val View.not_get_content_ll: LinearLayout
    get() {
        return this.findViewById(R.id.not_get_content_ll)
    }
