/*
 * Mirrors the floating chat accessors for a View receiver, reading each widget with a plain
 * findViewById on every access instead of the cached path. Because the property names match those
 * in the parent package, the import decides whether a call uses the View form or the Activity and
 * Fragment forms.
 */
package kotlinx.android.synthetic.main.starry_fragment_chat_float.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

/**
 * chat_main_cl: android.widget.FrameLayout?
 */
public val View.chat_main_cl: FrameLayout?
    get() {
        // Yields null if the receiver's subtree lacks R.id.chat_main_cl, for instance when called
        // on a child such as chatRv rather than on the layout root.
        return findViewById<FrameLayout>(R.id.chat_main_cl)
    }

/**
 * guidelineTitle: androidx.constraintlayout.widget.Guideline?
 */
public val View.guidelineTitle: Guideline?
    get() {
        return findViewById<Guideline>(R.id.guidelineTitle)
    }

/**
 * chatTitleTv: TextView?
 */
public val View.chatTitleTv: TextView?
    get() {
        return findViewById<TextView>(R.id.chatTitleTv)
    }

/**
 * btnCloseIv: ImageView?
 */
public val View.btnCloseIv: ImageView?
    get() {
        return findViewById<ImageView>(R.id.btnCloseIv)
    }

/**
 * chatRv: androidx.recyclerview.widget.RecyclerView?
 */
public val View.chatRv: RecyclerView?
    get() {
        return findViewById<RecyclerView>(R.id.chatRv)
    }

/**
 * guidelineBottom: androidx.constraintlayout.widget.Guideline?
 */
public val View.guidelineBottom: Guideline?
    get() {
        return findViewById<Guideline>(R.id.guidelineBottom)
    }

/**
 * chatInputEt: EditText?
 */
public val View.chatInputEt: EditText?
    get() {
        return findViewById<EditText>(R.id.chatInputEt)
    }

/**
 * btn_send_tv: TextView?
 */
public val View.btn_send_tv: TextView?
    get() {
        return findViewById<TextView>(R.id.btn_send_tv)
    }
