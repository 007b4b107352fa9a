/*
 * Gives any View typed shortcuts to the child views of a meeting-member list item. Each one is a
 * getter that calls findViewById on the receiver at every access, so nothing is stored between
 * reads.
 */
package kotlinx.android.synthetic.main.starry_meeting_item_member.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView

/**
 * Works on any View, not only the item root, because the lookup searches the receiver and its
 * descendants. The generic findViewById takes HeadImageView from the declared property type.
 */
val View.itemMemberHeadIv: HeadImageView
    get() = findViewById(R.id.itemMemberHeadIv)

val View.itemMemberAdminIv: ImageView
    get() = findViewById(R.id.itemMemberAdminIv)

val View.itemMemberNickNameTv: TextView
    get() = findViewById(R.id.itemMemberNickNameTv)

val View.itemMemberAudioIcon: ImageView
    get() = findViewById(R.id.itemMemberAudioIcon)

val View.itemMemberVideoIcon: ImageView
    get() = findViewById(R.id.itemMemberVideoIcon)

val View.itemMemberMoreIconLL: LinearLayout
    get() = findViewById(R.id.itemMemberMoreIconLL)

val View.itemMemberMoreIcon: ImageView
    get() = findViewById(R.id.itemMemberMoreIcon)

val View.itemMemberStatusTv: TextView
    get() = findViewById(R.id.itemMemberStatusTv)

val View.itemMemberNetworkErrorTv: TextView
    get() = findViewById(R.id.itemMemberNetworkErrorTv)

val View.itemMemberAdminTv: TextView
    get() = findViewById(R.id.itemMemberAdminTv)

val View.itemMemberRemindIcon: LinearLayout
    get() = findViewById(R.id.itemMemberRemindIcon)
