/*
 * Gives Kotlin code typed access to the meeting control bar's views by adding one extension
 * property on View for each R.id, each one a findViewById call on the receiver at read time.
 * Results are not stored, so each read repeats the search through the receiver and its
 * descendants. Callers must read these properties on the bar's root or on an ancestor of it.
 */
package kotlinx.android.synthetic.main.starry_fragment_meeting_control_bar.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.BulletLayout
import com.meldenix.cloud.ui.starry.meeting.widget.VolumeView

// Property types are left inferred (platform types) so a missing view yields null instead of throwing.

public val View.layout_bottom
    get() = findViewById<ConstraintLayout>(R.id.layout_bottom)

public val View.bulletLayout
    get() = findViewById<BulletLayout>(R.id.bulletLayout)

public val View.controlActionBar
    get() = findViewById<ConstraintLayout>(R.id.controlActionBar)

public val View.controlBarBg
    get() = findViewById<View>(R.id.controlBarBg)

public val View.tabMicLl
    get() = findViewById<LinearLayout>(R.id.tabMicLl)

/**
 * micIv is typed as the project's VolumeView rather than ImageView, so callers get VolumeView's
 * members directly.
 */
public val View.micIv
    get() = findViewById<VolumeView>(R.id.micIv)

public val View.micTv
    get() = findViewById<TextView>(R.id.micTv)

public val View.tabCamLl
    get() = findViewById<LinearLayout>(R.id.tabCamLl)

public val View.cameraIv
    get() = findViewById<ImageView>(R.id.cameraIv)

public val View.cameraTv
    get() = findViewById<TextView>(R.id.cameraTv)

/**
 * tabCamRl, cameraIvRL and cameraTvRL use ids distinct from tabCamLl, cameraIv and cameraTv, and
 * each getter looks up only its own id.
 */
public val View.tabCamRl
    get() = findViewById<RelativeLayout>(R.id.tabCamRl)

public val View.cameraIvRL
    get() = findViewById<ImageView>(R.id.cameraIvRL)

public val View.cameraTvRL
    get() = findViewById<TextView>(R.id.cameraTvRL)

public val View.tabShareLl
    get() = findViewById<LinearLayout>(R.id.tabShareLl)

public val View.shareScreenIv
    get() = findViewById<ImageView>(R.id.shareScreenIv)

public val View.shareScreenTv
    get() = findViewById<TextView>(R.id.shareScreenTv)

public val View.tabMemberLl
    get() = findViewById<LinearLayout>(R.id.tabMemberLl)

public val View.showMembersIv
    get() = findViewById<ImageView>(R.id.showMembersIv)

public val View.showMembersTv
    get() = findViewById<TextView>(R.id.showMembersTv)

public val View.tabChatLl
    get() = findViewById<LinearLayout>(R.id.tabChatLl)

public val View.showMsgIv
    get() = findViewById<ImageView>(R.id.showMsgIv)

public val View.unreadCountTv
    get() = findViewById<TextView>(R.id.unreadCountTv)

public val View.showMsgTv
    get() = findViewById<TextView>(R.id.showMsgTv)

/**
 * These properties return androidx Guideline views, which ConstraintLayout uses only as
 * positioning anchors and does not draw.
 */
public val View.guidelineNav
    get() = findViewById<Guideline>(R.id.guidelineNav)

public val View.guideline12
    get() = findViewById<Guideline>(R.id.guideline12)

public val View.guideline13
    get() = findViewById<Guideline>(R.id.guideline13)

public val View.guideline14
    get() = findViewById<Guideline>(R.id.guideline14)

public val View.guideline15
    get() = findViewById<Guideline>(R.id.guideline15)

/**
 * The property is typed as ImageView, so image calls such as setImageResource work on the result
 * without a cast.
 */
public val View.mainBottomRotateBtn
    get() = findViewById<ImageView>(R.id.mainBottomRotateBtn)
