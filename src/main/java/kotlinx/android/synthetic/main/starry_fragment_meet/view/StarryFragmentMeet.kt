/*
 * Exposes the views of a meeting home screen layout as read-only extension properties on View,
 * each resolving one R.id through findViewById on the receiver. Nothing is cached, so every read
 * searches the receiver's subtree again, and callers that use a view repeatedly can keep the
 * result in a local. The receiver sets the search scope, so a property must be read on the view
 * that holds the id or on an ancestor of it.
 */
package kotlinx.android.synthetic.main.starry_fragment_meet.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Property types are left inferred (platform types) so a missing view yields null instead of throwing.

public val View.starry_tab_meeting
    get() = findViewById<RelativeLayout>(R.id.starry_tab_meeting)

/**
 * starry_home_user and starry_home_user1 are separate ids, and each getter looks up only its own,
 * so reading one never returns the other.
 */
public val View.starry_home_user
    get() = findViewById<RelativeLayout>(R.id.starry_home_user)

public val View.starry_home_user1
    get() = findViewById<RelativeLayout>(R.id.starry_home_user1)

/**
 * The type argument is the project's HeadImageView, so callers get that class's members without
 * casting the result themselves.
 */
public val View.starry_home_user_iv
    get() = findViewById<HeadImageView>(R.id.starry_home_user_iv)

public val View.home_user_title_rl
    get() = findViewById<RelativeLayout>(R.id.home_user_title_rl)

public val View.home_user_account_title
    get() = findViewById<MediumBoldTextView>(R.id.home_user_account_title)

public val View.home_user_account_no
    get() = findViewById<MediumBoldTextView>(R.id.home_user_account_no)

public val View.starry_home_message_rl
    get() = findViewById<RelativeLayout>(R.id.starry_home_message_rl)

public val View.starry_home_message_btn
    get() = findViewById<ImageView>(R.id.starry_home_message_btn)

/**
 * This is typed as plain View, so only View members such as visibility are available without a
 * further cast.
 */
public val View.starry_home_top_red_point
    get() = findViewById<View>(R.id.starry_home_top_red_point)

public val View.starry_home_btn_rl
    get() = findViewById<LinearLayout>(R.id.starry_home_btn_rl)

public val View.home_join_btn_ll
    get() = findViewById<LinearLayout>(R.id.home_join_btn_ll)

public val View.home_join_iv
    get() = findViewById<ImageView>(R.id.home_join_iv)

public val View.home_join_tv
    get() = findViewById<TextView>(R.id.home_join_tv)

public val View.home_start_btn_ll
    get() = findViewById<LinearLayout>(R.id.home_start_btn_ll)

public val View.home_start_iv
    get() = findViewById<ImageView>(R.id.home_start_iv)

public val View.home_start_tv
    get() = findViewById<TextView>(R.id.home_start_tv)

public val View.home_belnenex_btn_ll
    get() = findViewById<LinearLayout>(R.id.home_belnenex_btn_ll)

public val View.home_belnenex_iv
    get() = findViewById<ImageView>(R.id.home_belnenex_iv)

public val View.home_belnenex_tv
    get() = findViewById<TextView>(R.id.home_belnenex_tv)

public val View.show_permission_status_rl
    get() = findViewById<RelativeLayout>(R.id.show_permission_status_rl)

public val View.show_permission_status_tv
    get() = findViewById<TextView>(R.id.show_permission_status_tv)

public val View.starry_home_company_rl
    get() = findViewById<RelativeLayout>(R.id.starry_home_company_rl)

public val View.starry_home_company_iv
    get() = findViewById<ImageView>(R.id.starry_home_company_iv)

public val View.starry_home_company_tv
    get() = findViewById<TextView>(R.id.starry_home_company_tv)

/**
 * refresh_layout and recycler_view_company are separate lookups, and neither is reached through
 * the other, so each read costs its own tree search.
 */
public val View.refresh_layout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)

public val View.recycler_view_company
    get() = findViewById<RecyclerView>(R.id.recycler_view_company)

public val View.starry_home_company_none
    get() = findViewById<RelativeLayout>(R.id.starry_home_company_none)

/**
 * The starry_item_company_* properties work on any receiver, including an inflated row view,
 * because the search starts from whichever View they are called on.
 */
public val View.starry_item_company_icon
    get() = findViewById<TextView>(R.id.starry_item_company_icon)

public val View.starry_item_company_title
    get() = findViewById<TextView>(R.id.starry_item_company_title)

public val View.starry_item_company_desc
    get() = findViewById<TextView>(R.id.starry_item_company_desc)

public val View.starry_home_contacts_rl
    get() = findViewById<RelativeLayout>(R.id.starry_home_contacts_rl)

public val View.starry_home_contacts_iv
    get() = findViewById<ImageView>(R.id.starry_home_contacts_iv)

public val View.company_list_line
    get() = findViewById<View>(R.id.company_list_line)

/**
 * Like every property here it has only a getter, so callers cannot assign a different view through
 * it and must change the layout instead.
 */
public val View.newStartMeeting
    get() = findViewById<ImageView>(R.id.newStartMeeting)
