/*
 * Exposes the views of one layout, the ocr_* ids of R.id, as read-only extension properties so an
 * Activity or a Fragment can reach each view by name instead of looking it up by id. Every public
 * getter casts its receiver to AndroidExtensionsBase, then calls findViewByIdCached on that base,
 * passing the same base as the first argument along with the matching R.id constant and the
 * expected view class as the type argument. None of the properties has a backing field, so each
 * read runs the lookup again and this file keeps no state of its own; any reuse of a found view
 * depends on findViewByIdCached. The file-private AndroidExtensionsBase properties at the end make
 * the same lookups for a receiver that already has the base type, so they need no cast.
 */
package kotlinx.android.synthetic.main.dialog_et_ocr_bottom_sheet

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Activity getter for the container of the Chinese option. RelativeLayout is both the declared
 * type and the type argument of the lookup, so callers get the view already typed and need no cast
 * of their own.
 */
public val Activity.ocr_chinese_btn: RelativeLayout
    get() {
        // The cast is a precondition: the Activity must implement AndroidExtensionsBase, or this
        // line throws ClassCastException before any lookup is attempted.
        val base = this as AndroidExtensionsBase
        // base is both the receiver and the first argument of findViewByIdCached. Whatever that
        // call yields for R.id.ocr_chinese_btn is returned unchanged, with no null check or
        // fallback here.
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_chinese_btn)
    }

/**
 * Fragment counterpart with the same id. The Fragment itself, not its host Activity, is cast and
 * passed on, so the lookup is made on the Fragment's own base object.
 */
public val Fragment.ocr_chinese_btn: RelativeLayout
    get() {
        // A Fragment that does not implement AndroidExtensionsBase makes this cast throw
        // ClassCastException, even when its Activity does implement it.
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_chinese_btn)
    }

/**
 * Text view paired with ocr_chinese_btn. The Activity and Fragment getters both ask for
 * R.id.ocr_chinese_tv; only the object the lookup runs on differs.
 */
public val Activity.ocr_chinese_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_chinese_tv)
    }

public val Fragment.ocr_chinese_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_chinese_tv)
    }

/**
 * Image view of the Chinese option, typed ImageView. Like every property here it has only a get()
 * and no stored field, so two reads in a row make two findViewByIdCached calls.
 */
public val Activity.ocr_chinese_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_chinese_img)
    }

public val Fragment.ocr_chinese_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_chinese_img)
    }

/**
 * The Taiwan group repeats the btn, tv and img triple of the Chinese group with its own ids. Each
 * option in this file takes six public getters (three views, each for Activity and for Fragment)
 * plus three private ones further down.
 */
public val Activity.ocr_chinese_taiwan_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        // The id and the property name are spelled the same. Renaming one without the other still
        // compiles only if the R.id constant exists, so both must change together.
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_chinese_taiwan_btn)
    }

public val Fragment.ocr_chinese_taiwan_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_chinese_taiwan_btn)
    }

/**
 * Text view of the Taiwan option; same cast-then-lookup path as its Chinese counterpart, differing
 * only in the id.
 */
public val Activity.ocr_chinese_taiwan_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_chinese_taiwan_tv)
    }

public val Fragment.ocr_chinese_taiwan_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_chinese_taiwan_tv)
    }

/**
 * Image view of the Taiwan option. The type argument ImageView must match what the getter
 * declares, as in every other _img property.
 */
public val Activity.ocr_chinese_taiwan_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_chinese_taiwan_img)
    }

public val Fragment.ocr_chinese_taiwan_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_chinese_taiwan_img)
    }

/**
 * English option trio begins. Ids follow the pattern ocr_<name>_btn, _tv and _img, with
 * RelativeLayout, TextView and ImageView as the types in that order.
 */
public val Activity.ocr_english_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_english_btn)
    }

public val Fragment.ocr_english_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_english_btn)
    }

/**
 * English text view; the Activity form casts the Activity, and the Fragment form below casts the
 * Fragment.
 */
public val Activity.ocr_english_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_english_tv)
    }

public val Fragment.ocr_english_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_english_tv)
    }

/**
 * English image view, looked up by R.id.ocr_english_img each time the property is read.
 */
public val Activity.ocr_english_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_english_img)
    }

public val Fragment.ocr_english_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_english_img)
    }

/**
 * French option trio: the same three view types and the same receiver pairs as the groups above.
 */
public val Activity.ocr_french_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_french_btn)
    }

public val Fragment.ocr_french_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_french_btn)
    }

public val Activity.ocr_french_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_french_tv)
    }

/**
 * Fragment getter for the French text view. If the Fragment is not an AndroidExtensionsBase,
 * reading it fails on the cast, not in the lookup.
 */
public val Fragment.ocr_french_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_french_tv)
    }

public val Activity.ocr_french_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_french_img)
    }

public val Fragment.ocr_french_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_french_img)
    }

/**
 * Italian option trio, built the same way. Only the R.id constants tell these groups apart.
 */
public val Activity.ocr_italian_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_italian_btn)
    }

public val Fragment.ocr_italian_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_italian_btn)
    }

public val Activity.ocr_italian_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_italian_tv)
    }

public val Fragment.ocr_italian_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_italian_tv)
    }

/**
 * Italian image view for an Activity receiver; the Fragment version that follows differs only in
 * the receiver type.
 */
public val Activity.ocr_italian_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_italian_img)
    }

public val Fragment.ocr_italian_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_italian_img)
    }

/**
 * Spanish option trio. Container, label and image share the ocr_spanish_ prefix.
 */
public val Activity.ocr_spanish_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_spanish_btn)
    }

public val Fragment.ocr_spanish_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_spanish_btn)
    }

public val Activity.ocr_spanish_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_spanish_tv)
    }

public val Fragment.ocr_spanish_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_spanish_tv)
    }

public val Activity.ocr_spanish_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_spanish_img)
    }

public val Fragment.ocr_spanish_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_spanish_img)
    }

/**
 * Portuguese option trio; each getter performs a single cast and a single lookup.
 */
public val Activity.ocr_portuguese_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_portuguese_btn)
    }

public val Fragment.ocr_portuguese_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_portuguese_btn)
    }

public val Activity.ocr_portuguese_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_portuguese_tv)
    }

public val Fragment.ocr_portuguese_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_portuguese_tv)
    }

public val Activity.ocr_portuguese_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_portuguese_img)
    }

public val Fragment.ocr_portuguese_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_portuguese_img)
    }

/**
 * Swedish option trio, typed RelativeLayout, TextView and ImageView like the others.
 */
public val Activity.ocr_swedish_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_swedish_btn)
    }

public val Fragment.ocr_swedish_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_swedish_btn)
    }

public val Activity.ocr_swedish_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_swedish_tv)
    }

public val Fragment.ocr_swedish_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_swedish_tv)
    }

public val Activity.ocr_swedish_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_swedish_img)
    }

public val Fragment.ocr_swedish_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_swedish_img)
    }

/**
 * Danish option trio; the pattern and casting precondition are the same as for every option above.
 */
public val Activity.ocr_danish_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_danish_btn)
    }

public val Fragment.ocr_danish_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_danish_btn)
    }

public val Activity.ocr_danish_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_danish_tv)
    }

public val Fragment.ocr_danish_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_danish_tv)
    }

public val Activity.ocr_danish_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_danish_img)
    }

public val Fragment.ocr_danish_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_danish_img)
    }

/**
 * Russian option trio; each getter returns whatever findViewByIdCached yields for its id.
 */
public val Activity.ocr_russian_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_russian_btn)
    }

public val Fragment.ocr_russian_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_russian_btn)
    }

public val Activity.ocr_russian_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_russian_tv)
    }

public val Fragment.ocr_russian_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_russian_tv)
    }

public val Activity.ocr_russian_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_russian_img)
    }

public val Fragment.ocr_russian_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_russian_img)
    }

/**
 * The prefix ocr_japaneses_ is used as it stands in both the property names and the R.id
 * constants, so code that reads these views must use the same spelling.
 */
public val Activity.ocr_japaneses_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_japaneses_btn)
    }

public val Fragment.ocr_japaneses_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_japaneses_btn)
    }

public val Activity.ocr_japaneses_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_japaneses_tv)
    }

public val Fragment.ocr_japaneses_tv: TextView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<TextView>(base, R.id.ocr_japaneses_tv)
    }

public val Activity.ocr_japaneses_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_japaneses_img)
    }

public val Fragment.ocr_japaneses_img: ImageView
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<ImageView>(base, R.id.ocr_japaneses_img)
    }

/**
 * Cancel and confirm are RelativeLayouts like the option containers, but they have no _tv or _img
 * ids, so each appears only as a single Activity and Fragment pair.
 */
public val Activity.ocr_cancel_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_cancel_btn)
    }

public val Fragment.ocr_cancel_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_cancel_btn)
    }

/**
 * Confirm container. It is found in the same way as cancel, and only the id differs.
 */
public val Activity.ocr_confirm_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_confirm_btn)
    }

public val Fragment.ocr_confirm_btn: RelativeLayout
    get() {
        val base = this as AndroidExtensionsBase
        return base.findViewByIdCached<RelativeLayout>(base, R.id.ocr_confirm_btn)
    }

/**
 * File-private variant whose receiver is AndroidExtensionsBase itself, so no cast is needed; this
 * serves as both the receiver and the first argument. Being private, it can be used only inside
 * this file.
 */
private val AndroidExtensionsBase.ocr_chinese_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_chinese_btn)
    }

/**
 * Private lookup of the Chinese text view on a base receiver; the id matches the public getters,
 * so it resolves the same view when given the same base.
 */
private val AndroidExtensionsBase.ocr_chinese_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_chinese_tv)
    }

private val AndroidExtensionsBase.ocr_chinese_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_chinese_img)
    }

private val AndroidExtensionsBase.ocr_chinese_taiwan_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_chinese_taiwan_btn)
    }

private val AndroidExtensionsBase.ocr_chinese_taiwan_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_chinese_taiwan_tv)
    }

private val AndroidExtensionsBase.ocr_chinese_taiwan_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_chinese_taiwan_img)
    }

/**
 * Private English trio starts here. Like every private property, it is written as a direct return
 * with no local variable.
 */
private val AndroidExtensionsBase.ocr_english_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_english_btn)
    }

private val AndroidExtensionsBase.ocr_english_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_english_tv)
    }

private val AndroidExtensionsBase.ocr_english_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_english_img)
    }

private val AndroidExtensionsBase.ocr_french_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_french_btn)
    }

private val AndroidExtensionsBase.ocr_french_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_french_tv)
    }

private val AndroidExtensionsBase.ocr_french_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_french_img)
    }

private val AndroidExtensionsBase.ocr_italian_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_italian_btn)
    }

private val AndroidExtensionsBase.ocr_italian_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_italian_tv)
    }

private val AndroidExtensionsBase.ocr_italian_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_italian_img)
    }

/**
 * Private Spanish trio; each one makes the same call as its public twin, just without the cast.
 */
private val AndroidExtensionsBase.ocr_spanish_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_spanish_btn)
    }

private val AndroidExtensionsBase.ocr_spanish_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_spanish_tv)
    }

private val AndroidExtensionsBase.ocr_spanish_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_spanish_img)
    }

private val AndroidExtensionsBase.ocr_portuguese_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_portuguese_btn)
    }

private val AndroidExtensionsBase.ocr_portuguese_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_portuguese_tv)
    }

private val AndroidExtensionsBase.ocr_portuguese_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_portuguese_img)
    }

private val AndroidExtensionsBase.ocr_swedish_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_swedish_btn)
    }

private val AndroidExtensionsBase.ocr_swedish_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_swedish_tv)
    }

private val AndroidExtensionsBase.ocr_swedish_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_swedish_img)
    }

private val AndroidExtensionsBase.ocr_danish_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_danish_btn)
    }

private val AndroidExtensionsBase.ocr_danish_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_danish_tv)
    }

private val AndroidExtensionsBase.ocr_danish_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_danish_img)
    }

private val AndroidExtensionsBase.ocr_russian_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_russian_btn)
    }

private val AndroidExtensionsBase.ocr_russian_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_russian_tv)
    }

private val AndroidExtensionsBase.ocr_russian_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_russian_img)
    }

/**
 * Private lookups for the ocr_japaneses_ ids, spelled as in the public getters.
 */
private val AndroidExtensionsBase.ocr_japaneses_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_japaneses_btn)
    }

private val AndroidExtensionsBase.ocr_japaneses_tv: TextView
    get() {
        return findViewByIdCached<TextView>(this, R.id.ocr_japaneses_tv)
    }

private val AndroidExtensionsBase.ocr_japaneses_img: ImageView
    get() {
        return findViewByIdCached<ImageView>(this, R.id.ocr_japaneses_img)
    }

/**
 * Private cancel lookup. Like the public cancel getters, it has no text or image partner.
 */
private val AndroidExtensionsBase.ocr_cancel_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_cancel_btn)
    }

/**
 * Private confirm lookup. This is the last of the 35 private properties, one for each view id that
 * the public getters expose.
 */
private val AndroidExtensionsBase.ocr_confirm_btn: RelativeLayout
    get() {
        return findViewByIdCached<RelativeLayout>(this, R.id.ocr_confirm_btn)
    }
