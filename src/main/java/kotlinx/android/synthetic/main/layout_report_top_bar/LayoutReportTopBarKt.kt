/*
 * Gives Activities and Fragments typed access to the report top bar's container, back button,
 * title and share button. Each id has one private inline getter on AndroidExtensionsBase that
 * calls findViewByIdCached, and two public getters, one for Activity and one for Fragment, that
 * cast the receiver and inline that lookup. The sitting report package declares the same property
 * names for the same R.id values, so the import a caller chooses decides which set it gets.
 */
package kotlinx.android.synthetic.main.layout_report_top_bar

import com.meldenix.cloud.R

/**
 * Private and inline, so its body is copied into the two public getters below and cannot be called
 * from outside this file.
 */
private inline val com.kanyun.kace.AndroidExtensionsBase.user_top_bar: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.user_top_bar)

public val android.app.Activity.user_top_bar: android.widget.RelativeLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_top_bar

public val androidx.fragment.app.Fragment.user_top_bar: android.widget.RelativeLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_top_bar

private inline val com.kanyun.kace.AndroidExtensionsBase.user_back_btn: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.user_back_btn)

public val android.app.Activity.user_back_btn: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_back_btn

public val androidx.fragment.app.Fragment.user_back_btn: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_back_btn

private inline val com.kanyun.kace.AndroidExtensionsBase.user_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.user_title)

public val android.app.Activity.user_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_title

public val androidx.fragment.app.Fragment.user_title: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_title

private inline val com.kanyun.kace.AndroidExtensionsBase.user_share_btn: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.user_share_btn)

public val android.app.Activity.user_share_btn: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_share_btn

public val androidx.fragment.app.Fragment.user_share_btn: android.widget.ImageView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).user_share_btn
