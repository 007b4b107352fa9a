/*
 * Exposes views of an inflated layout as extension properties on any View, each resolving its id
 * with findViewById on the receiver every time it is read, with no caching. The receiver must be
 * the layout root or an ancestor, because the search covers only the receiver and its descendants.
 * A missing id yields null, and the platform types pass that null to the caller unchecked. Most
 * entries come in groups of four sharing a key: a LinearLayout, a selection ImageView, a has_added
 * RelativeLayout and a MediumBoldTextView.
 */
package kotlinx.android.synthetic.main.activity_add_equipment.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.component.MediumBoldTextView
import com.meldenix.cloud.ui.component.damping.VerticalScrollView

/**
 * Typed as plain View, so callers get only View members and must cast for anything more specific;
 * reading it twice runs two separate tree searches.
 */
public val View.select_equipment_rl
    get() = findViewById<View>(R.id.select_equipment_rl)

/**
 * Resolved against the receiver's subtree, so it returns null when read on a view that sits below
 * or beside the scroll view rather than above it.
 */
public val View.home_list
    get() = findViewById<VerticalScrollView>(R.id.home_list)

/**
 * Starts the starry group; the same four-view pattern repeats for belnenex, aura, et, ets,
 * sitting, aura_mate and books, each key bound to its own ids.
 */
public val View.equipment_starry_ll
    get() = findViewById<LinearLayout>(R.id.equipment_starry_ll)

public val View.add_equipment_starry_selection
    get() = findViewById<ImageView>(R.id.add_equipment_starry_selection)

public val View.add_equipment_starry_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_starry_has_added_rl)

public val View.equipment_starry_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_starry_tv)

public val View.equipment_belnenex_ll
    get() = findViewById<LinearLayout>(R.id.equipment_belnenex_ll)

public val View.add_equipment_belnenex_selection
    get() = findViewById<ImageView>(R.id.add_equipment_belnenex_selection)

public val View.add_equipment_belnenex_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_belnenex_has_added_rl)

public val View.equipment_belnenex_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_belnenex_tv)

public val View.equipment_aura_ll
    get() = findViewById<LinearLayout>(R.id.equipment_aura_ll)

public val View.add_equipment_aura_selection
    get() = findViewById<ImageView>(R.id.add_equipment_aura_selection)

public val View.add_equipment_aura_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_aura_has_added_rl)

public val View.equipment_aura_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_aura_tv)

public val View.equipment_et_ll
    get() = findViewById<LinearLayout>(R.id.equipment_et_ll)

public val View.add_equipment_et_selection
    get() = findViewById<ImageView>(R.id.add_equipment_et_selection)

public val View.add_equipment_et_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_et_has_added_rl)

public val View.equipment_et_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_et_tv)

public val View.equipment_ets_ll
    get() = findViewById<LinearLayout>(R.id.equipment_ets_ll)

public val View.add_equipment_ets_selection
    get() = findViewById<ImageView>(R.id.add_equipment_ets_selection)

public val View.add_equipment_ets_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_ets_has_added_rl)

public val View.equipment_ets_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_ets_tv)

public val View.equipment_sitting_ll
    get() = findViewById<LinearLayout>(R.id.equipment_sitting_ll)

public val View.add_equipment_sitting_selection
    get() = findViewById<ImageView>(R.id.add_equipment_sitting_selection)

public val View.add_equipment_sitting_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_sitting_has_added_rl)

public val View.equipment_sitting_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_sitting_tv)

/**
 * aura_mate has ids distinct from aura, so the two groups never share views even though one key
 * contains the other.
 */
public val View.equipment_aura_mate_ll
    get() = findViewById<LinearLayout>(R.id.equipment_aura_mate_ll)

public val View.add_equipment_aura_mate_selection
    get() = findViewById<ImageView>(R.id.add_equipment_aura_mate_selection)

public val View.add_equipment_aura_mate_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_aura_mate_has_added_rl)

public val View.equipment_aura_mate_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_aura_mate_tv)

public val View.equipment_books_ll
    get() = findViewById<LinearLayout>(R.id.equipment_books_ll)

public val View.add_equipment_books_selection
    get() = findViewById<ImageView>(R.id.add_equipment_books_selection)

public val View.add_equipment_books_has_added_rl
    get() = findViewById<RelativeLayout>(R.id.add_equipment_books_has_added_rl)

public val View.equipment_books_tv
    get() = findViewById<MediumBoldTextView>(R.id.equipment_books_tv)

public val View.select_btn_ll
    get() = findViewById<LinearLayout>(R.id.select_btn_ll)

/**
 * Typed as MediumBoldTextView, so any click behaviour comes from a listener set on the returned
 * view; each read does a fresh lookup, so keeping the result avoids repeated searches.
 */
public val View.chose_equipment_btn
    get() = findViewById<MediumBoldTextView>(R.id.chose_equipment_btn)
