/*
 * Exposes three LinearLayout views of the dialog_login_bottom_sheet layout on Activity and
 * Fragment. Each public getter casts its receiver to AndroidExtensionsBase, looks the view up with
 * findViewByIdCached and casts the result to LinearLayout; the private variants do the same on a
 * receiver already typed as AndroidExtensionsBase.
 */
package kotlinx.android.synthetic.main.dialog_login_bottom_sheet

import android.app.Activity
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.weixin_account: LinearLayout?
    get() = findViewByIdCached(this, R.id.weixin_account) as LinearLayout?

public val Activity.weixin_account: LinearLayout?
    get() {
        // Throws ClassCastException when the Activity is not an AndroidExtensionsBase, instead of
        // returning null.
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.weixin_account) as LinearLayout?
    }

public val Fragment.weixin_account: LinearLayout?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.weixin_account) as LinearLayout?
    }

private val AndroidExtensionsBase.qq_account: LinearLayout?
    get() = findViewByIdCached(this, R.id.qq_account) as LinearLayout?

public val Activity.qq_account: LinearLayout?
    get() {
        val receiver = this as AndroidExtensionsBase
        // A view under R.id.qq_account that is not a LinearLayout also throws ClassCastException
        // on this cast.
        return receiver.findViewByIdCached(receiver, R.id.qq_account) as LinearLayout?
    }

public val Fragment.qq_account: LinearLayout?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.qq_account) as LinearLayout?
    }

private val AndroidExtensionsBase.weibo_account: LinearLayout?
    get() = findViewByIdCached(this, R.id.weibo_account) as LinearLayout?

public val Activity.weibo_account: LinearLayout?
    get() {
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.weibo_account) as LinearLayout?
    }

public val Fragment.weibo_account: LinearLayout?
    get() {
        // Fragment hosts must implement AndroidExtensionsBase too; a lookup that finds nothing
        // returns null through the nullable cast.
        val receiver = this as AndroidExtensionsBase
        return receiver.findViewByIdCached(receiver, R.id.weibo_account) as LinearLayout?
    }
