/*
 * Gives Activity and Fragment receivers typed access to the six views of the bind-email screen.
 * Each view has a private inline getter on AndroidExtensionsBase that hands the receiver and the
 * id to findViewByIdCached. It also has an Activity getter and a Fragment getter that cast their
 * receiver to that interface and call the private getter. All three paths therefore end at the
 * same lookup, and because the private getter is inline it is expanded into each public one.
 */
package kotlinx.android.synthetic.main.activity_user_bind_email

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

// Activities and fragments are expected to implement AndroidExtensionsBase, which caches view lookups.
private inline val AndroidExtensionsBase.user_bind_email_top_bar
    /**
     * Typed as plain View, so callers get no subclass members and must cast the value themselves.
     */
    @JvmName("getUser_bind_email_top_bar")
    get() = findViewByIdCached<View>(this, R.id.user_bind_email_top_bar)

/**
 * Fails with ClassCastException if the Activity does not implement AndroidExtensionsBase, and the
 * same holds for every public getter here.
 */
public val Activity.user_bind_email_top_bar
    @JvmName("getUser_bind_email_top_bar")
    get() = (this as AndroidExtensionsBase).user_bind_email_top_bar

/**
 * This getter has the same JVM name as the Activity getter. It still compiles because their
 * receiver parameter types differ.
 */
public val Fragment.user_bind_email_top_bar
    @JvmName("getUser_bind_email_top_bar")
    get() = (this as AndroidExtensionsBase).user_bind_email_top_bar

/**
 * Typed as LinearLayout, so callers reach its layout members without casting.
 */
private inline val AndroidExtensionsBase.user_bind_email_ll
    @JvmName("getUser_bind_email_ll")
    get() = findViewByIdCached<LinearLayout>(this, R.id.user_bind_email_ll)

public val Activity.user_bind_email_ll
    @JvmName("getUser_bind_email_ll")
    get() = (this as AndroidExtensionsBase).user_bind_email_ll

public val Fragment.user_bind_email_ll
    @JvmName("getUser_bind_email_ll")
    get() = (this as AndroidExtensionsBase).user_bind_email_ll

/**
 * This property and user_bind_email_code_edt are both EditText. Swapping the two getters by
 * mistake still compiles, so only the id tells them apart.
 */
private inline val AndroidExtensionsBase.user_bind_email_edt
    @JvmName("getUser_bind_email_edt")
    get() = findViewByIdCached<EditText>(this, R.id.user_bind_email_edt)

public val Activity.user_bind_email_edt
    @JvmName("getUser_bind_email_edt")
    get() = (this as AndroidExtensionsBase).user_bind_email_edt

public val Fragment.user_bind_email_edt
    @JvmName("getUser_bind_email_edt")
    get() = (this as AndroidExtensionsBase).user_bind_email_edt

private inline val AndroidExtensionsBase.user_bind_email_code_edt
    @JvmName("getUser_bind_email_code_edt")
    get() = findViewByIdCached<EditText>(this, R.id.user_bind_email_code_edt)

public val Activity.user_bind_email_code_edt
    @JvmName("getUser_bind_email_code_edt")
    get() = (this as AndroidExtensionsBase).user_bind_email_code_edt

public val Fragment.user_bind_email_code_edt
    @JvmName("getUser_bind_email_code_edt")
    get() = (this as AndroidExtensionsBase).user_bind_email_code_edt

private inline val AndroidExtensionsBase.user_bind_email_send_code_tv
    @JvmName("getUser_bind_email_send_code_tv")
    get() = findViewByIdCached<TextView>(this, R.id.user_bind_email_send_code_tv)

public val Activity.user_bind_email_send_code_tv
    @JvmName("getUser_bind_email_send_code_tv")
    get() = (this as AndroidExtensionsBase).user_bind_email_send_code_tv

public val Fragment.user_bind_email_send_code_tv
    @JvmName("getUser_bind_email_send_code_tv")
    get() = (this as AndroidExtensionsBase).user_bind_email_send_code_tv

/**
 * Typed as the app's own ProgressButton rather than a stock widget, so callers reach its members
 * directly.
 */
private inline val AndroidExtensionsBase.user_bind_email_btn
    @JvmName("getUser_bind_email_btn")
    get() = findViewByIdCached<ProgressButton>(this, R.id.user_bind_email_btn)

public val Activity.user_bind_email_btn
    @JvmName("getUser_bind_email_btn")
    get() = (this as AndroidExtensionsBase).user_bind_email_btn

public val Fragment.user_bind_email_btn
    @JvmName("getUser_bind_email_btn")
    get() = (this as AndroidExtensionsBase).user_bind_email_btn
