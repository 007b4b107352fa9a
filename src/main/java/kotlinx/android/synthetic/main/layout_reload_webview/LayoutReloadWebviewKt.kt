/*
 * Exposes the reload overlay's container and button to Activities and Fragments. A private getter
 * looks up each id through findViewByIdCached on an AndroidExtensionsBase receiver. Each public
 * getter casts its receiver to that type and delegates to the private getter.
 */
package kotlinx.android.synthetic.main.layout_reload_webview

import com.meldenix.cloud.R

private inline val com.kanyun.kace.AndroidExtensionsBase.reload_webview_rl: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.reload_webview_rl)

/**
 * The cast throws ClassCastException when the Activity does not implement AndroidExtensionsBase.
 */
public val android.app.Activity.reload_webview_rl: android.widget.RelativeLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).reload_webview_rl

public val androidx.fragment.app.Fragment.reload_webview_rl: android.widget.RelativeLayout
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).reload_webview_rl

private inline val com.kanyun.kace.AndroidExtensionsBase.reload_btn: android.widget.TextView
    get() = findViewByIdCached<android.widget.TextView>(this, R.id.reload_btn)

public val android.app.Activity.reload_btn: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).reload_btn

public val androidx.fragment.app.Fragment.reload_btn: android.widget.TextView
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).reload_btn
