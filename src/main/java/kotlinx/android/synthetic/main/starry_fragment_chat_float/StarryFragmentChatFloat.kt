/*
 * Gives Activity and Fragment receivers typed, nullable access to the widgets of the floating chat
 * layout. Each public getter casts its receiver to AndroidExtensionsBase and reads the matching
 * private inline property, which passes that receiver and the id to findViewByIdCached, so the
 * Activity and Fragment forms share one lookup path. The receiver must implement
 * AndroidExtensionsBase, because the `as` cast throws ClassCastException otherwise.
 */
package kotlinx.android.synthetic.main.starry_fragment_chat_float

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

// Cached lookups shared by the Activity and Fragment accessors below
private inline val AndroidExtensionsBase.chat_main_cl: FrameLayout?
    get() {
        // Passes the receiver itself as the first argument, so findViewByIdCached sees the same
        // object that the Activity or Fragment getter cast.
        return findViewByIdCached<FrameLayout>(this, R.id.chat_main_cl)
    }

/**
 * Being private and inline, these accessors add no public symbol, and their bodies are copied into
 * each public getter below.
 */
private inline val AndroidExtensionsBase.guidelineTitle: Guideline?
    get() {
        return findViewByIdCached<Guideline>(this, R.id.guidelineTitle)
    }

private inline val AndroidExtensionsBase.chatTitleTv: TextView?
    get() {
        return findViewByIdCached<TextView>(this, R.id.chatTitleTv)
    }

private inline val AndroidExtensionsBase.btnCloseIv: ImageView?
    get() {
        return findViewByIdCached<ImageView>(this, R.id.btnCloseIv)
    }

private inline val AndroidExtensionsBase.chatRv: RecyclerView?
    get() {
        return findViewByIdCached<RecyclerView>(this, R.id.chatRv)
    }

private inline val AndroidExtensionsBase.guidelineBottom: Guideline?
    get() {
        return findViewByIdCached<Guideline>(this, R.id.guidelineBottom)
    }

private inline val AndroidExtensionsBase.chatInputEt: EditText?
    get() {
        return findViewByIdCached<EditText>(this, R.id.chatInputEt)
    }

private inline val AndroidExtensionsBase.btn_send_tv: TextView?
    get() {
        return findViewByIdCached<TextView>(this, R.id.btn_send_tv)
    }

/**
 * chat_main_cl: FrameLayout!
 */
public val Activity.chat_main_cl: FrameLayout?
    get() {
        // The cast is what selects the private extension, because the receiver type becomes
        // AndroidExtensionsBase. Without it, the call would resolve back to Activity.chat_main_cl
        // and recurse without end.
        return (this as AndroidExtensionsBase).chat_main_cl
    }

/**
 * guidelineTitle: Guideline!
 */
public val Activity.guidelineTitle: Guideline?
    get() {
        return (this as AndroidExtensionsBase).guidelineTitle
    }

/**
 * chatTitleTv: TextView!
 */
public val Activity.chatTitleTv: TextView?
    get() {
        return (this as AndroidExtensionsBase).chatTitleTv
    }

/**
 * btnCloseIv: ImageView!
 */
public val Activity.btnCloseIv: ImageView?
    get() {
        return (this as AndroidExtensionsBase).btnCloseIv
    }

/**
 * chatRv: RecyclerView!
 */
public val Activity.chatRv: RecyclerView?
    get() {
        return (this as AndroidExtensionsBase).chatRv
    }

/**
 * guidelineBottom: Guideline!
 */
public val Activity.guidelineBottom: Guideline?
    get() {
        return (this as AndroidExtensionsBase).guidelineBottom
    }

/**
 * chatInputEt: EditText!
 */
public val Activity.chatInputEt: EditText?
    get() {
        return (this as AndroidExtensionsBase).chatInputEt
    }

/**
 * btn_send_tv: TextView!
 */
public val Activity.btn_send_tv: TextView?
    get() {
        // Fails with ClassCastException for an Activity that does not implement
        // AndroidExtensionsBase, before any view lookup is attempted.
        return (this as AndroidExtensionsBase).btn_send_tv
    }

/**
 * chat_main_cl: FrameLayout!
 */
public val Fragment.chat_main_cl: FrameLayout?
    get() {
        // The Fragment form goes through the same private accessor as the Activity form, so both
        // share one lookup routine, and which view is found depends only on the receiver handed to
        // findViewByIdCached.
        return (this as AndroidExtensionsBase).chat_main_cl
    }

/**
 * guidelineTitle: Guideline!
 */
public val Fragment.guidelineTitle: Guideline?
    get() {
        return (this as AndroidExtensionsBase).guidelineTitle
    }

/**
 * chatTitleTv: TextView!
 */
public val Fragment.chatTitleTv: TextView?
    get() {
        return (this as AndroidExtensionsBase).chatTitleTv
    }

/**
 * btnCloseIv: ImageView!
 */
public val Fragment.btnCloseIv: ImageView?
    get() {
        return (this as AndroidExtensionsBase).btnCloseIv
    }

/**
 * chatRv: RecyclerView!
 */
public val Fragment.chatRv: RecyclerView?
    get() {
        return (this as AndroidExtensionsBase).chatRv
    }

/**
 * guidelineBottom: Guideline!
 */
public val Fragment.guidelineBottom: Guideline?
    get() {
        return (this as AndroidExtensionsBase).guidelineBottom
    }

/**
 * chatInputEt: EditText!
 */
public val Fragment.chatInputEt: EditText?
    get() {
        return (this as AndroidExtensionsBase).chatInputEt
    }

/**
 * btn_send_tv: TextView!
 */
public val Fragment.btn_send_tv: TextView?
    get() {
        // Like every getter here, the result is nullable, so callers must handle null, for example
        // with btn_send_tv?.setOnClickListener.
        return (this as AndroidExtensionsBase).btn_send_tv
    }
