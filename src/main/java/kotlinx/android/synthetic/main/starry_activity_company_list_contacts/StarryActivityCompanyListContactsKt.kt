/*
 * Exposes each view of the company contact list layout as an extension property, so calling code
 * can write a view id as if it were a field on an Activity or Fragment. Every view id gets three
 * getters: a private one on AndroidExtensionsBase, and public ones on Activity and on Fragment.
 * The public getters cast their receiver to AndroidExtensionsBase. They then call
 * findViewByIdCached on it, passing that same object as the first argument along with the R.id
 * constant. All getters are inline, so every read expands into that lookup at the call site, and
 * this file holds no state of its own.
 */
package kotlinx.android.synthetic.main.starry_activity_company_list_contacts

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.starry.component.DrawableCenterOneLineTextView
import com.meldenix.cloud.ui.starry.component.LetterViewNew
import com.meldenix.cloud.ui.starry.component.SearchView
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Private, so it is visible only inside this file; the public getters below repeat the same lookup
 * instead of calling it.
 */
private val AndroidExtensionsBase.`select_company_contact_top_bar`: RelativeLayout
	inline get() = findViewByIdCached(this, R.id.select_company_contact_top_bar)

/**
 * Precondition: the Activity must implement AndroidExtensionsBase, otherwise the cast throws
 * ClassCastException before any lookup runs.
 */
public val Activity.`select_company_contact_top_bar`: RelativeLayout
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.select_company_contact_top_bar)
	}

/**
 * The base is the Fragment itself, not its host Activity, so the Fragment must implement
 * AndroidExtensionsBase and the lookup goes through the Fragment's own findViewByIdCached.
 */
public val Fragment.`select_company_contact_top_bar`: RelativeLayout
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.select_company_contact_top_bar)
	}

private val AndroidExtensionsBase.`user_back_btn`: ImageView
	inline get() = findViewByIdCached(this, R.id.user_back_btn)

public val Activity.`user_back_btn`: ImageView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.user_back_btn)
	}

public val Fragment.`user_back_btn`: ImageView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.user_back_btn)
	}

private val AndroidExtensionsBase.`user_back_btn_bg`: ImageView
	inline get() = findViewByIdCached(this, R.id.user_back_btn_bg)

public val Activity.`user_back_btn_bg`: ImageView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.user_back_btn_bg)
	}

public val Fragment.`user_back_btn_bg`: ImageView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.user_back_btn_bg)
	}

/**
 * The same three-getter pattern holds for each remaining id; only the R.id constant and the
 * declared view type change.
 */
private val AndroidExtensionsBase.`msg_top_select_title`: MediumBoldTextView
	inline get() = findViewByIdCached(this, R.id.msg_top_select_title)

public val Activity.`msg_top_select_title`: MediumBoldTextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.msg_top_select_title)
	}

public val Fragment.`msg_top_select_title`: MediumBoldTextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.msg_top_select_title)
	}

private val AndroidExtensionsBase.`msg_top_select_cancel`: TextView
	inline get() = findViewByIdCached(this, R.id.msg_top_select_cancel)

public val Activity.`msg_top_select_cancel`: TextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.msg_top_select_cancel)
	}

public val Fragment.`msg_top_select_cancel`: TextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.msg_top_select_cancel)
	}

/**
 * Typed as the SearchView imported from the starry component package, not the platform
 * android.widget.SearchView, so callers get that class's members.
 */
private val AndroidExtensionsBase.`contacts_search_rl`: SearchView
	inline get() = findViewByIdCached(this, R.id.contacts_search_rl)

public val Activity.`contacts_search_rl`: SearchView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contacts_search_rl)
	}

public val Fragment.`contacts_search_rl`: SearchView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contacts_search_rl)
	}

private val AndroidExtensionsBase.`recycler_view_contacts`: RecyclerView
	inline get() = findViewByIdCached(this, R.id.recycler_view_contacts)

public val Activity.`recycler_view_contacts`: RecyclerView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.recycler_view_contacts)
	}

public val Fragment.`recycler_view_contacts`: RecyclerView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.recycler_view_contacts)
	}

/**
 * Typed as LetterViewNew from the starry component package; a read on a receiver that does not
 * implement AndroidExtensionsBase fails with the same cast error as above.
 */
private val AndroidExtensionsBase.`letter_view`: LetterViewNew
	inline get() = findViewByIdCached(this, R.id.letter_view)

public val Activity.`letter_view`: LetterViewNew
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.letter_view)
	}

public val Fragment.`letter_view`: LetterViewNew
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.letter_view)
	}

private val AndroidExtensionsBase.`bottom_btn_ll`: RelativeLayout
	inline get() = findViewByIdCached(this, R.id.bottom_btn_ll)

public val Activity.`bottom_btn_ll`: RelativeLayout
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.bottom_btn_ll)
	}

public val Fragment.`bottom_btn_ll`: RelativeLayout
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.bottom_btn_ll)
	}

/**
 * Each read makes a fresh findViewByIdCached call; the result is not kept in a field here, so
 * callers that read it repeatedly depend on that method for any reuse.
 */
private val AndroidExtensionsBase.`contacts_selected_count_tv`: TextView
	inline get() = findViewByIdCached(this, R.id.contacts_selected_count_tv)

public val Activity.`contacts_selected_count_tv`: TextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contacts_selected_count_tv)
	}

public val Fragment.`contacts_selected_count_tv`: TextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contacts_selected_count_tv)
	}

/**
 * Typed as DrawableCenterOneLineTextView, while contact_add_btn below is a plain TextView, so the
 * two buttons expose different member sets.
 */
private val AndroidExtensionsBase.`contact_new_call_btn`: DrawableCenterOneLineTextView
	inline get() = findViewByIdCached(this, R.id.contact_new_call_btn)

public val Activity.`contact_new_call_btn`: DrawableCenterOneLineTextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contact_new_call_btn)
	}

public val Fragment.`contact_new_call_btn`: DrawableCenterOneLineTextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contact_new_call_btn)
	}

/**
 * Because the getter is inline, the R.id.contact_add_btn constant and the cast are compiled into
 * each calling site rather than reached through a call to this property.
 */
private val AndroidExtensionsBase.`contact_add_btn`: TextView
	inline get() = findViewByIdCached(this, R.id.contact_add_btn)

public val Activity.`contact_add_btn`: TextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contact_add_btn)
	}

public val Fragment.`contact_add_btn`: TextView
	inline get() {
		val base = this as AndroidExtensionsBase
		return base.findViewByIdCached(base, R.id.contact_add_btn)
	}
