/*
 * Exposes the widgets of the dialog_ip_edit layout as nullable properties on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase, calls
 * findViewByIdCached on it with the widget's resource id, and casts the result to the widget type,
 * so the host class must implement AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.dialog_ip_edit

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Does the same lookup for a receiver already typed as AndroidExtensionsBase; being private, only
 * this file can call it.
 */
private val AndroidExtensionsBase.tv_current_ip: TextView?
    get() = findViewByIdCached(this, R.id.tv_current_ip) as TextView?

public val Activity.tv_current_ip: TextView?
    get() {
        // An Activity that does not implement AndroidExtensionsBase makes this cast throw
        // ClassCastException rather than return null.
        val receiver = this as AndroidExtensionsBase
        // The receiver is passed both as call target and as argument; a null result passes through
        // the nullable cast, while a view of another class throws ClassCastException.
        return receiver.findViewByIdCached(receiver, R.id.tv_current_ip) as TextView?
    }

public val Fragment.tv_current_ip: TextView?
    get() {
        // Same precondition for fragments: the Fragment subclass itself must implement
        // AndroidExtensionsBase.
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.tv_current_ip) as TextView?
    }

private val AndroidExtensionsBase.et_ip: EditText?
    get() = findViewByIdCached(this, R.id.et_ip) as EditText?

public val Activity.et_ip: EditText?
    get() {
        val receiver = this as AndroidExtensionsBase
        // The cast to EditText throws if R.id.et_ip resolves to a view of another class in the
        // current layout.
        return receiver.findViewByIdCached(receiver, R.id.et_ip) as EditText?
    }

public val Fragment.et_ip: EditText?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.et_ip) as EditText?
    }

private val AndroidExtensionsBase.tv_current_port: TextView?
    get() = findViewByIdCached(this, R.id.tv_current_port) as TextView?

public val Activity.tv_current_port: TextView?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.tv_current_port) as TextView?
    }

public val Fragment.tv_current_port: TextView?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.tv_current_port) as TextView?
    }

private val AndroidExtensionsBase.et_port: EditText?
    get() = findViewByIdCached(this, R.id.et_port) as EditText?

public val Activity.et_port: EditText?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.et_port) as EditText?
    }

public val Fragment.et_port: EditText?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.et_port) as EditText?
    }

private val AndroidExtensionsBase.btn_ensure: Button?
    get() = findViewByIdCached(this, R.id.btn_ensure) as Button?

public val Activity.btn_ensure: Button?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.btn_ensure) as Button?
    }

public val Fragment.btn_ensure: Button?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.btn_ensure) as Button?
    }

/**
 * As with each widget here, three getters share one lookup: the private base one, the Activity one
 * and the Fragment one.
 */
private val AndroidExtensionsBase.btn_reset: Button?
    get() = findViewByIdCached(this, R.id.btn_reset) as Button?

public val Activity.btn_reset: Button?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.btn_reset) as Button?
    }

public val Fragment.btn_reset: Button?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.btn_reset) as Button?
    }
