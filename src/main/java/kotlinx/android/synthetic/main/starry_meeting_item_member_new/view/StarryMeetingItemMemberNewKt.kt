/*
 * Exposes the children of a meeting member list row as typed extension properties on any View.
 * Code that holds an inflated row can reach its avatar, name, status, audio, video and more views
 * by name. Each getter runs findViewById on its receiver at every read, with no cache, so repeated
 * reads repeat the search.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_member_new.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView

/**
 * The receiver must be the row root or an ancestor of it. The declared type is only cast by the
 * generic findViewById, so it must match the view in the layout.
 */
public val View.itemMemberHeadIv: HeadImageView
    get() = findViewById(R.id.itemMemberHeadIv)

public val View.itemMemberAdminIv: ImageView
    get() = findViewById(R.id.itemMemberAdminIv)

public val View.itemMemberNickNameTv: TextView
    get() = findViewById(R.id.itemMemberNickNameTv)

public val View.name_edit_btn: ImageView
    get() = findViewById(R.id.name_edit_btn)

public val View.itemMemberStatusTv: TextView
    get() = findViewById(R.id.itemMemberStatusTv)

public val View.itemMemberNetworkErrorTv: TextView
    get() = findViewById(R.id.itemMemberNetworkErrorTv)

public val View.itemMemberAudioIcon: ImageView
    get() = findViewById(R.id.itemMemberAudioIcon)

public val View.itemMemberVideoIcon: ImageView
    get() = findViewById(R.id.itemMemberVideoIcon)

public val View.itemMemberAdminTv: TextView
    get() = findViewById(R.id.itemMemberAdminTv)

public val View.itemMemberRemindIcon: LinearLayout
    get() = findViewById(R.id.itemMemberRemindIcon)

/**
 * The more action has two ids: this LinearLayout and the ImageView read by the next property.
 */
public val View.itemMemberMoreIconLL: LinearLayout
    get() = findViewById(R.id.itemMemberMoreIconLL)

public val View.itemMemberMoreIcon: ImageView
    get() = findViewById(R.id.itemMemberMoreIcon)
