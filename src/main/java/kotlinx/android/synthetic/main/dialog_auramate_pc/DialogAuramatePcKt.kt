/*
 * Exposes three dialog widgets as properties on Activity and Fragment. Each public getter casts
 * its receiver to AndroidExtensionsBase and then calls a private getter that resolves the id
 * through findViewByIdCached. The receiver must therefore implement AndroidExtensionsBase, or the
 * cast throws ClassCastException.
 */
package kotlinx.android.synthetic.main.dialog_auramate_pc

import android.app.Activity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.kanyun.kace.AndroidExtensionsBase

private val AndroidExtensionsBase.btn_back get() = findViewByIdCached<ImageView>(this, R.id.btn_back)

public val Activity.btn_back
	get() = (this as AndroidExtensionsBase).btn_back

public val Fragment.btn_back
	get() = (this as AndroidExtensionsBase).btn_back

/**
 * The message id is taken from com.lihang.R, unlike the other two ids here.
 */
private val AndroidExtensionsBase.message get() = findViewByIdCached<MediumBoldTextView>(this, com.lihang.R.id.message)

public val Activity.message
	get() = (this as AndroidExtensionsBase).message

public val Fragment.message
	get() = (this as AndroidExtensionsBase).message

private val AndroidExtensionsBase.btn_done get() = findViewByIdCached<MediumBoldTextView>(this, R.id.btn_done)

public val Activity.btn_done
	get() = (this as AndroidExtensionsBase).btn_done

public val Fragment.btn_done
	get() = (this as AndroidExtensionsBase).btn_done
