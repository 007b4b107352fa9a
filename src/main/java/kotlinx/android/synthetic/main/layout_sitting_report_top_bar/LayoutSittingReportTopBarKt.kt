/*
 * Typed accessors for the sitting report top bar's container, back button, title and share button
 * on Activities and Fragments. Every public getter casts its receiver to AndroidExtensionsBase and
 * inlines a private getter that calls findViewByIdCached with that receiver and the R.id. Names,
 * types and ids match the report top bar package one for one. A file that star-imports both
 * packages gets an ambiguity error when it uses these names.
 */
package kotlinx.android.synthetic.main.layout_sitting_report_top_bar

import com.meldenix.cloud.R

private inline val com.kanyun.kace.AndroidExtensionsBase.user_top_bar: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.user_top_bar)

/**
 * Throws ClassCastException for an Activity that does not implement AndroidExtensionsBase.
 */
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

/**
 * The title is typed as the app's MediumBoldTextView, so callers get that class without a cast of
 * their own.
 */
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
