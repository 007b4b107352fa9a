/*
 * Extension properties that let any View reach widgets of the member-list layout by resource id.
 * Each getter calls findViewById on its receiver every time it is read and keeps nothing between
 * reads. findViewById searches the receiver and its descendants, so the receiver must be the
 * layout's root or an ancestor of the widget.
 */
package kotlinx.android.synthetic.main.starry_fragment_members_list_float.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.baselib.widget.WordIndexView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout

/**
 * The declared property type sets the type findViewById returns, so it must match the widget class
 * in the layout or the cast fails at the call site.
 */
val View.memberListContainer: BLConstraintLayout
    get() = findViewById(R.id.memberListContainer)
val View.guidelineTitle: Guideline
    get() = findViewById(R.id.guidelineTitle)
val View.memberTitleTv: TextView
    get() = findViewById(R.id.memberTitleTv)
val View.btnCloseIv: ImageView
    get() = findViewById(R.id.btnCloseIv)
val View.adminControlGroup: Group
    get() = findViewById(R.id.adminControlGroup)
/**
 * Each read repeats the tree search, so code that uses this list often, such as inside a loop,
 * should keep the returned reference.
 */
val View.itemMemberRv: RecyclerView
    get() = findViewById(R.id.itemMemberRv)
val View.guidelineBottom: Guideline
    get() = findViewById(R.id.guidelineBottom)
/**
 * The properties below come in triples of LinearLayout, ImageView and TextView. Each is a separate
 * lookup from the receiver, so reading one does not fetch the others.
 */
val View.user_bottom_bar_add_ll_company: LinearLayout
    get() = findViewById(R.id.user_bottom_bar_add_ll_company)
val View.user_bottom_bar_add_iv_company: ImageView
    get() = findViewById(R.id.user_bottom_bar_add_iv_company)
val View.user_bottom_bar_add_company: TextView
    get() = findViewById(R.id.user_bottom_bar_add_company)
val View.user_bottom_bar_mic_off_ll: LinearLayout
    get() = findViewById(R.id.user_bottom_bar_mic_off_ll)
val View.user_bottom_bar_mic_off_iv: ImageView
    get() = findViewById(R.id.user_bottom_bar_mic_off_iv)
val View.user_bottom_bar_mic_off_tv: TextView
    get() = findViewById(R.id.user_bottom_bar_mic_off_tv)
val View.user_bottom_bar_mic_on_ll: LinearLayout
    get() = findViewById(R.id.user_bottom_bar_mic_on_ll)
val View.user_bottom_bar_mic_on_iv: ImageView
    get() = findViewById(R.id.user_bottom_bar_mic_on_iv)
val View.user_bottom_bar_mic_on_tv: TextView
    get() = findViewById(R.id.user_bottom_bar_mic_on_tv)
val View.user_bottom_bar_lock_ll: LinearLayout
    get() = findViewById(R.id.user_bottom_bar_lock_ll)
val View.user_bottom_bar_lock_iv: ImageView
    get() = findViewById(R.id.user_bottom_bar_lock_iv)
val View.user_bottom_bar_lock: TextView
    get() = findViewById(R.id.user_bottom_bar_lock)
val View.user_bottom_bar_add_ll: LinearLayout
    get() = findViewById(R.id.user_bottom_bar_add_ll)
val View.user_bottom_bar_add_iv: ImageView
    get() = findViewById(R.id.user_bottom_bar_add_iv)
val View.user_bottom_bar_add: TextView
    get() = findViewById(R.id.user_bottom_bar_add)
val View.chooseMemberContainer: BLFrameLayout
    get() = findViewById(R.id.chooseMemberContainer)
/**
 * Typed as WordIndexView, so the widget with this id must be that class.
 */
val View.memberListIndexBar: WordIndexView
    get() = findViewById(R.id.memberListIndexBar)
