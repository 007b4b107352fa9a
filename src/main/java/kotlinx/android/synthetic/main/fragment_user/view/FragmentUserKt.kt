/*
 * Exposes the user page's widgets as nullable properties on any View, and each getter resolves its
 * id through findViewById on the receiver at the moment it is read. The ids form repeated rows: a
 * container layout, a leading ImageView, MediumBoldTextView labels or values, and often a trailing
 * arrow ImageView. Code handling one row therefore usually reads several properties from the same
 * root. Because nothing is stored, reading from a root that does not contain this layout yields
 * null rather than a stale view.
 */
package kotlinx.android.synthetic.main.fragment_user.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.progressbar.RoundedRectProgressBar
import com.meldenix.cloud.ui.starry.meeting.widget.HeadImageView

/**
 * Keep each declared type in step with the widget class the layout inflates for that id, since
 * callers receive the value already typed and use it without a cast.
 */
public val View.user_login_ll: LinearLayout?
    get() = findViewById(R.id.user_login_ll)

/**
 * Typed as the project's HeadImageView rather than a platform class, so callers reach that
 * widget's own members directly.
 */
public val View.user_head_img: HeadImageView?
    get() = findViewById(R.id.user_head_img)

public val View.user_head_img3: ImageView?
    get() = findViewById(R.id.user_head_img3)

public val View.user_name_tv: MediumBoldTextView?
    get() = findViewById(R.id.user_name_tv)

public val View.user_name_tv_right_arrow: ImageView?
    get() = findViewById(R.id.user_name_tv_right_arrow)

public val View.user_id_tv: MediumBoldTextView?
    get() = findViewById(R.id.user_id_tv)

public val View.user_capacity_ll: LinearLayout?
    get() = findViewById(R.id.user_capacity_ll)

/**
 * A null result means no view with this id sits under the receiver, so callers must handle null
 * before setting progress.
 */
public val View.user_progress: RoundedRectProgressBar?
    get() = findViewById(R.id.user_progress)

public val View.user_used_space: MediumBoldTextView?
    get() = findViewById(R.id.user_used_space)

public val View.user_gross_capacity: MediumBoldTextView?
    get() = findViewById(R.id.user_gross_capacity)

/**
 * The phone and email rows each keep the label and the value in separate views, so setting one
 * text leaves the other unchanged.
 */
public val View.user_bind_phone_rl: RelativeLayout?
    get() = findViewById(R.id.user_bind_phone_rl)

public val View.user_bind_phone_img: ImageView?
    get() = findViewById(R.id.user_bind_phone_img)

public val View.tv_bind_phone: MediumBoldTextView?
    get() = findViewById(R.id.tv_bind_phone)

public val View.user_phone_tv: MediumBoldTextView?
    get() = findViewById(R.id.user_phone_tv)

public val View.user_bind_phone_right_arrow: ImageView?
    get() = findViewById(R.id.user_bind_phone_right_arrow)

public val View.user_bind_email_rl: RelativeLayout?
    get() = findViewById(R.id.user_bind_email_rl)

public val View.user_bind_email_img: ImageView?
    get() = findViewById(R.id.user_bind_email_img)

public val View.tv_bind_email: MediumBoldTextView?
    get() = findViewById(R.id.tv_bind_email)

public val View.user_email_tv: MediumBoldTextView?
    get() = findViewById(R.id.user_email_tv)

public val View.user_bind_email_right_arrow: ImageView?
    get() = findViewById(R.id.user_bind_email_right_arrow)

public val View.user_change_password_rl: RelativeLayout?
    get() = findViewById(R.id.user_change_password_rl)

public val View.user_change_password_img: ImageView?
    get() = findViewById(R.id.user_change_password_img)

public val View.user_about_rl: RelativeLayout?
    get() = findViewById(R.id.user_about_rl)

public val View.user_about_img: ImageView?
    get() = findViewById(R.id.user_about_img)

public val View.user_about_has_new_version_tv: MediumBoldTextView?
    get() = findViewById(R.id.user_about_has_new_version_tv)

public val View.user_about_right_arrow: ImageView?
    get() = findViewById(R.id.user_about_right_arrow)

public val View.user_account_rl: RelativeLayout?
    get() = findViewById(R.id.user_account_rl)

public val View.user_logout_iv: ImageView?
    get() = findViewById(R.id.user_logout_iv)

public val View.user_feedback_rl: RelativeLayout?
    get() = findViewById(R.id.user_feedback_rl)

public val View.user_feedback_img: ImageView?
    get() = findViewById(R.id.user_feedback_img)

public val View.user_clear_cache_rl: RelativeLayout?
    get() = findViewById(R.id.user_clear_cache_rl)

public val View.user_clear_cache_img: ImageView?
    get() = findViewById(R.id.user_clear_cache_img)

public val View.user_cache_tv: MediumBoldTextView?
    get() = findViewById(R.id.user_cache_tv)

public val View.user_privacy_rl: RelativeLayout?
    get() = findViewById(R.id.user_privacy_rl)

public val View.user_privacy_img: ImageView?
    get() = findViewById(R.id.user_privacy_img)

/**
 * Two ids concern logging out, user_logout_iv as an ImageView and user_logout_btn as a
 * MediumBoldTextView, so pick the property whose type fits the call needed.
 */
public val View.user_logout_ll: LinearLayout?
    get() = findViewById(R.id.user_logout_ll)

public val View.user_logout_btn: MediumBoldTextView?
    get() = findViewById(R.id.user_logout_btn)
