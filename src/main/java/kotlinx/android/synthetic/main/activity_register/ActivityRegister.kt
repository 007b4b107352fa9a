/*
 * Exposes the register screen's views as typed properties on Activity and Fragment, resolved
 * through findViewByIdCached on AndroidExtensionsBase rather than a direct findViewById. Each
 * public getter casts its receiver to AndroidExtensionsBase, so the hosting Activity or Fragment
 * must implement that type or every access throws ClassCastException. The lookup gets the same
 * object as receiver and as argument, and its result is then cast to the declared widget type.
 * Each id has one private AndroidExtensionsBase variant plus an Activity and a Fragment variant
 * that repeat the same call.
 */
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.NoHintEditText
import com.meldenix.cloud.ui.component.ProgressButton
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Visible only within this file, and it reads from the receiver itself, so it applies to any
 * AndroidExtensionsBase, not just an Activity or Fragment.
 */
private val AndroidExtensionsBase.login_top_bar: View
    get() = findViewByIdCached(this, R.id.login_top_bar)


/**
 * Typed as plain View, so no widget cast follows the lookup; callers that need a subtype must cast
 * the result themselves.
 */
public val Activity.login_top_bar: View
    get() {
        // This unchecked cast is the precondition for every public getter here: an Activity that
        // does not implement AndroidExtensionsBase fails at this line, before any view is
        // searched.
        val base = this as AndroidExtensionsBase
        // The base is both the receiver and the first argument of findViewByIdCached.
        return base.findViewByIdCached(base, R.id.login_top_bar)
    }


public val Fragment.login_top_bar: View
    get() {
        // The lookup is keyed on the fragment object itself, not on its host Activity, so the
        // Fragment must implement AndroidExtensionsBase too.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.login_top_bar)
    }


private val AndroidExtensionsBase.chose_country_title: TextView
    get() = findViewByIdCached(this, R.id.chose_country_title) as android.widget.TextView


public val Activity.chose_country_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        // A fully qualified cast to TextView; if the layout declares a different class for this
        // id, this line throws ClassCastException.
        return base.findViewByIdCached(base, R.id.chose_country_title) as android.widget.TextView
    }


public val Fragment.chose_country_title: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.chose_country_title) as android.widget.TextView
    }


private val AndroidExtensionsBase.chose_country_Rl: RelativeLayout
    get() = findViewByIdCached(this, R.id.chose_country_Rl) as android.widget.RelativeLayout


public val Activity.chose_country_Rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        // The property name and the id are both written chose_country_Rl, with this exact casing,
        // and must match.
        return base.findViewByIdCached(base, R.id.chose_country_Rl) as android.widget.RelativeLayout
    }


public val Fragment.chose_country_Rl: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.chose_country_Rl) as android.widget.RelativeLayout
    }


private val AndroidExtensionsBase.chosen_country_tv: TextView
    get() = findViewByIdCached(this, R.id.chosen_country_tv) as android.widget.TextView


public val Activity.chosen_country_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.chosen_country_tv) as android.widget.TextView
    }


public val Fragment.chosen_country_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.chosen_country_tv) as android.widget.TextView
    }


private val AndroidExtensionsBase.register_account_edt: NoHintEditText
    get() = findViewByIdCached(this, R.id.register_account_edt) as com.meldenix.cloud.ui.component.NoHintEditText


public val Activity.register_account_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        // NoHintEditText is an app component, so the layout must declare that class or a subclass
        // for this id for the cast to succeed.
        return base.findViewByIdCached(base, R.id.register_account_edt) as com.meldenix.cloud.ui.component.NoHintEditText
    }


public val Fragment.register_account_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.register_account_edt) as com.meldenix.cloud.ui.component.NoHintEditText
    }


private val AndroidExtensionsBase.register_password_edt: NoHintEditText
    get() = findViewByIdCached(this, R.id.register_password_edt) as com.meldenix.cloud.ui.component.NoHintEditText


public val Activity.register_password_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.register_password_edt) as com.meldenix.cloud.ui.component.NoHintEditText
    }


public val Fragment.register_password_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.register_password_edt) as com.meldenix.cloud.ui.component.NoHintEditText
    }


private val AndroidExtensionsBase.register_identifying_code_edt: NoHintEditText
    get() = findViewByIdCached(this, R.id.register_identifying_code_edt) as com.meldenix.cloud.ui.component.NoHintEditText


public val Activity.register_identifying_code_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        // Uses the same pattern for the code field. The get_code_btn getter below returns a
        // TextView, not a button class, so it is found and cast as a TextView.
        return base.findViewByIdCached(base, R.id.register_identifying_code_edt) as com.meldenix.cloud.ui.component.NoHintEditText
    }


public val Fragment.register_identifying_code_edt: NoHintEditText
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.register_identifying_code_edt) as com.meldenix.cloud.ui.component.NoHintEditText
    }


private val AndroidExtensionsBase.get_code_btn: TextView
    get() = findViewByIdCached(this, R.id.get_code_btn) as android.widget.TextView


public val Activity.get_code_btn: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.get_code_btn) as android.widget.TextView
    }


public val Fragment.get_code_btn: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.get_code_btn) as android.widget.TextView
    }


private val AndroidExtensionsBase.user_privacy_ll: LinearLayout
    get() = findViewByIdCached(this, R.id.user_privacy_ll) as android.widget.LinearLayout


public val Activity.user_privacy_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        // Cast to LinearLayout, so if the container's layout type changes, this getter and its
        // Fragment twin must change as well.
        return base.findViewByIdCached(base, R.id.user_privacy_ll) as android.widget.LinearLayout
    }


public val Fragment.user_privacy_ll: LinearLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_privacy_ll) as android.widget.LinearLayout
    }


private val AndroidExtensionsBase.user_privacy_img: ImageView
    get() = findViewByIdCached(this, R.id.user_privacy_img) as android.widget.ImageView


public val Activity.user_privacy_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        // This image is fetched by its own id, separately from its container user_privacy_ll, and
        // neither getter depends on the other.
        return base.findViewByIdCached(base, R.id.user_privacy_img) as android.widget.ImageView
    }


public val Fragment.user_privacy_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_privacy_img) as android.widget.ImageView
    }


private val AndroidExtensionsBase.user_privacy_tv1: TextView
    get() = findViewByIdCached(this, R.id.user_privacy_tv1) as android.widget.TextView


public val Activity.user_privacy_tv1: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_privacy_tv1) as android.widget.TextView
    }


public val Fragment.user_privacy_tv1: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_privacy_tv1) as android.widget.TextView
    }


private val AndroidExtensionsBase.user_terms_url_tv: TextView
    get() = findViewByIdCached(this, R.id.user_terms_url_tv) as android.widget.TextView


public val Activity.user_terms_url_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_terms_url_tv) as android.widget.TextView
    }


public val Fragment.user_terms_url_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_terms_url_tv) as android.widget.TextView
    }


private val AndroidExtensionsBase.user_privacy_tv2: TextView
    get() = findViewByIdCached(this, R.id.user_privacy_tv2) as android.widget.TextView


public val Activity.user_privacy_tv2: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_privacy_tv2) as android.widget.TextView
    }


public val Fragment.user_privacy_tv2: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached(base, R.id.user_privacy_tv2) as android.widget.TextView
    }


private val AndroidExtensionsBase.register_btn: ProgressButton
    get() = findViewByIdCached(this, R.id.register_btn) as com.meldenix.cloud.ui.component.ProgressButton


public val Activity.register_btn: ProgressButton
    get() {
        val base = this as AndroidExtensionsBase
        // ProgressButton is an app component, so the layout must declare that class for
        // register_btn or this cast throws.
        return base.findViewByIdCached(base, R.id.register_btn) as com.meldenix.cloud.ui.component.ProgressButton
    }


public val Fragment.register_btn: ProgressButton
    get() {
        val base = this as AndroidExtensionsBase
        // This Fragment variant of the last getter also needs the fragment to implement
        // AndroidExtensionsBase. It repeats the cast instead of calling the private property
        // above.
        return base.findViewByIdCached(base, R.id.register_btn) as com.meldenix.cloud.ui.component.ProgressButton
    }
