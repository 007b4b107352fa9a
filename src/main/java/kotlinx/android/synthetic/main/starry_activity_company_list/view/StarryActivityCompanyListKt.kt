/*
 * Gives typed, nullable access to the views of a company list screen, including a RecyclerView,
 * through extension properties on View. Reading a property searches the receiver's view tree each
 * time with no caching, so repeated reads in a busy path repeat the search. Null comes back when
 * the receiver neither is nor contains a view with the id.
 */
package kotlinx.android.synthetic.main.starry_activity_company_list.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R

val View.`starry_top_bar_rl`: View?
    get() = findViewById(R.id.starry_top_bar_rl)

/**
 * The RecyclerView type is inferred for findViewById from the declared type, so a view of another
 * class under this id throws ClassCastException instead of returning null.
 */
val View.`recycler_view_company`: RecyclerView?
    get() = findViewById(R.id.recycler_view_company)

val View.`starry_company_list_contacts_rl`: RelativeLayout?
    get() = findViewById(R.id.starry_company_list_contacts_rl)

val View.`starry_home_contacts_iv`: ImageView?
    get() = findViewById(R.id.starry_home_contacts_iv)

val View.`starry_item_company_expried_tv`: TextView?
    get() = findViewById(R.id.starry_item_company_expried_tv)

val View.`starry_company_password_rl`: RelativeLayout?
    get() = findViewById(R.id.starry_company_password_rl)

val View.`starry_comapny_pwd_iv`: ImageView?
    get() = findViewById(R.id.starry_comapny_pwd_iv)

val View.`starry_comapny_pwd_title`: TextView?
    get() = findViewById(R.id.starry_comapny_pwd_title)

val View.`starry_company_refresh`: ImageView?
    get() = findViewById(R.id.starry_company_refresh)

val View.`starry_company_pwd_show`: ImageView?
    get() = findViewById(R.id.starry_company_pwd_show)

val View.`starry_company_right_arrow`: ImageView?
    get() = findViewById(R.id.starry_company_right_arrow)

val View.`starry_meeting_code_pwd_rl`: RelativeLayout?
    get() = findViewById(R.id.starry_meeting_code_pwd_rl)

val View.`starry_meeting_code_pwd_iv`: ImageView?
    get() = findViewById(R.id.starry_meeting_code_pwd_iv)

val View.`starry_meeting_code_title`: TextView?
    get() = findViewById(R.id.starry_meeting_code_title)

val View.`starry_meeting_code_copy`: ImageView?
    get() = findViewById(R.id.starry_meeting_code_copy)

val View.`starry_meeting_share`: ImageView?
    get() = findViewById(R.id.starry_meeting_share)

/**
 * This is a separate id from starry_meeting_code_pwd_rl, and the two getters resolve
 * independently. If an id appears more than once in the tree, the first match in the depth-first
 * search is returned.
 */
val View.`starry_meeting_code_pwd_rl2`: RelativeLayout?
    get() = findViewById(R.id.starry_meeting_code_pwd_rl2)

val View.`starry_meeting_pwd_iv`: ImageView?
    get() = findViewById(R.id.starry_meeting_pwd_iv)

val View.`starry_meeting_pwd_title`: TextView?
    get() = findViewById(R.id.starry_meeting_pwd_title)

val View.`starry_meeting_pwd_refresh`: ImageView?
    get() = findViewById(R.id.starry_meeting_pwd_refresh)

val View.`starry_meeting_code_pwd_show`: ImageView?
    get() = findViewById(R.id.starry_meeting_code_pwd_show)

/**
 * Declared as plain View, so its getter accepts whatever view class holds this id.
 */
val View.`space_view`: View?
    get() = findViewById(R.id.space_view)
