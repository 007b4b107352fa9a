/*
 * Small helpers for the meeting screens: coroutine launchers bound to a lifecycle or view model
 * scope, dp to pixel conversion, hiding the soft keyboard, and thread and network checks.
 */
package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import android.content.Context
import android.content.res.Resources
import android.os.IBinder
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a coroutine tied to the activity's or fragment's lifecycle (cancelled when it is destroyed).
 */
fun LifecycleOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(context, block = block)

/**
 * Starts a coroutine tied to the view model (cancelled when it is cleared).
 */
fun ViewModel.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5
 * + 0.5 = 28.
 */
fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The JVM name keeps this extension from clashing with the two-argument function above, which has
 * the same signature on the JVM.
 */
@JvmName("dp2pxOf")
fun Context.dp2px(dp: Float): Int = dp2px(this, dp)

/**
 * Uses the system display metrics, so it needs no context.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun hideKeyboard(windowToken: IBinder?) {
    val imm = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun inMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

fun isNetworkConnected(): Boolean = NetworkUtils.isConnected()
