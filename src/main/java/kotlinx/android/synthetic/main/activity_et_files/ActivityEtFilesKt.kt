/*
 * Gives each view ID from one layout a typed property on Activity and on Fragment, so callers read
 * a widget by property name instead of calling a lookup with an R.id constant. Every public getter
 * casts its receiver to AndroidExtensionsBase and hands that same object, plus the ID, to
 * findViewByIdCached, which returns the widget as the class named in the type argument. Each ID
 * gets three declarations (a file-private one on AndroidExtensionsBase, one on Activity, one on
 * Fragment). These must change together whenever an ID is renamed or its widget class changes.
 */
package kotlinx.android.synthetic.main.activity_et_files

import com.meldenix.cloud.R
import com.kanyun.kace.AndroidExtensionsBase

/**
 * Needs no cast because the receiver already is AndroidExtensionsBase, so this getter passes
 * itself as the first argument; being private, it is visible only inside this file.
 */
private val AndroidExtensionsBase.`rl_top_bar`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.rl_top_bar)
/**
 * The unchecked cast throws ClassCastException when the Activity does not implement
 * AndroidExtensionsBase, so every Activity reading these properties must implement it; let binds
 * the cast result once so it serves as both call receiver and first argument.
 */
val android.app.Activity.`rl_top_bar`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.rl_top_bar)
    }
/**
 * Extension properties resolve by static receiver type and a Fragment is not an Activity, so this
 * separate declaration is needed. The fragment itself, not its host activity, is cast and passed,
 * so the Fragment subclass must implement AndroidExtensionsBase or the cast fails.
 */
val androidx.fragment.app.Fragment.`rl_top_bar`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.rl_top_bar)
    }

/**
 * The type argument and the property type must name the same class, because the lookup result is
 * returned as the property value unconverted.
 */
private val AndroidExtensionsBase.`et_files_back_btn`: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.et_files_back_btn)
/**
 * Returns ImageView, so ImageView members such as setImageResource are reachable without a cast at
 * the call site.
 */
val android.app.Activity.`et_files_back_btn`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_files_back_btn)
    }
val androidx.fragment.app.Fragment.`et_files_back_btn`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_files_back_btn)
    }

/**
 * Renaming this ID in the layout would break all three declarations at once, since each refers to
 * R.id.et_files_unselected_top_bar_rl from the imported com.meldenix.cloud.R.
 */
private val AndroidExtensionsBase.`et_files_unselected_top_bar_rl`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.et_files_unselected_top_bar_rl)
/**
 * Declared as RelativeLayout, so callers get ViewGroup members such as child access; a different
 * container class in the layout would need this type and the type argument updated together.
 */
val android.app.Activity.`et_files_unselected_top_bar_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_files_unselected_top_bar_rl)
    }
val androidx.fragment.app.Fragment.`et_files_unselected_top_bar_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_files_unselected_top_bar_rl)
    }

/**
 * Same file-private, cast-free form as the other AndroidExtensionsBase getters.
 */
private val AndroidExtensionsBase.`et_files_title_img`: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.et_files_title_img)
/**
 * Typed as ImageView; only the declared class is promised to callers, whatever subclass the layout
 * may actually inflate.
 */
val android.app.Activity.`et_files_title_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_files_title_img)
    }
val androidx.fragment.app.Fragment.`et_files_title_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_files_title_img)
    }

/**
 * The multi-select control is typed as RelativeLayout rather than a button class, so clicks on it
 * are handled through plain View listener methods.
 */
private val AndroidExtensionsBase.`et_files_multi_select_btn`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.et_files_multi_select_btn)
/**
 * As with every Activity getter here, each read repeats the cast and the findViewByIdCached call
 * rather than storing the result in this file.
 */
val android.app.Activity.`et_files_multi_select_btn`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_files_multi_select_btn)
    }
val androidx.fragment.app.Fragment.`et_files_multi_select_btn`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_files_multi_select_btn)
    }

/**
 * MediumBoldTextView comes from the app's own component package, so this property depends on that
 * class remaining assignable from what the layout inflates for this ID.
 */
private val AndroidExtensionsBase.`et_files_no_title_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_files_no_title_tv)
/**
 * Returns MediumBoldTextView, so any members that class adds beyond its supertypes are usable
 * directly.
 */
val android.app.Activity.`et_files_no_title_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_no_title_tv)
    }
val androidx.fragment.app.Fragment.`et_files_no_title_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_no_title_tv)
    }

/**
 * et_files_title_tv and et_files_no_title_tv are distinct IDs of the same class; each has its own
 * property, so reading one never yields the other.
 */
private val AndroidExtensionsBase.`et_files_title_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_files_title_tv)
/**
 * Activity form for the title text; its receiver-side rules match the other Activity getters.
 */
val android.app.Activity.`et_files_title_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_title_tv)
    }
val androidx.fragment.app.Fragment.`et_files_title_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_title_tv)
    }

/**
 * The cancel control is a MediumBoldTextView rather than a button type.
 */
private val AndroidExtensionsBase.`et_files_cancel_btn`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_files_cancel_btn)
/**
 * Requires the same AndroidExtensionsBase cast as every Activity getter.
 */
val android.app.Activity.`et_files_cancel_btn`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_cancel_btn)
    }
val androidx.fragment.app.Fragment.`et_files_cancel_btn`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_cancel_btn)
    }

/**
 * Select-all is also a MediumBoldTextView; this ID is separate from the cancel one, so each
 * control gets its own lookup.
 */
private val AndroidExtensionsBase.`et_files_select_all_btn`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_files_select_all_btn)
/**
 * Activity form for the select-all text; it is typed identically to the cancel getter.
 */
val android.app.Activity.`et_files_select_all_btn`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_select_all_btn)
    }
val androidx.fragment.app.Fragment.`et_files_select_all_btn`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_files_select_all_btn)
    }

/**
 * Typed with SmartRefreshLayout from the com.scwang.smartrefresh library, so this file compiles
 * only while that library is on the classpath.
 */
private val AndroidExtensionsBase.`refresh_layout`: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)
/**
 * The ID has no et_ prefix, but it still resolves through the same imported R class as the others.
 */
val android.app.Activity.`refresh_layout`: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(base, R.id.refresh_layout)
    }
val androidx.fragment.app.Fragment.`refresh_layout`: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.scwang.smartrefresh.layout.SmartRefreshLayout>(base, R.id.refresh_layout)
    }

/**
 * Empty-state container typed as RelativeLayout; this file does not govern its visibility.
 */
private val AndroidExtensionsBase.`et_files_empty_rl`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.et_files_empty_rl)
/**
 * Activity form of the empty-state container; like the others, it throws on a receiver that is not
 * an AndroidExtensionsBase.
 */
val android.app.Activity.`et_files_empty_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_files_empty_rl)
    }
val androidx.fragment.app.Fragment.`et_files_empty_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_files_empty_rl)
    }

/**
 * RecyclerView comes from androidx, matching the androidx Fragment receiver used by the Fragment
 * getters.
 */
private val AndroidExtensionsBase.`et_files_recyclerView`: androidx.recyclerview.widget.RecyclerView
    get() = findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(this, R.id.et_files_recyclerView)
/**
 * Returns the RecyclerView itself, so adapter and layout-manager setup stay with the caller.
 */
val android.app.Activity.`et_files_recyclerView`: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(base, R.id.et_files_recyclerView)
    }
val androidx.fragment.app.Fragment.`et_files_recyclerView`: androidx.recyclerview.widget.RecyclerView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<androidx.recyclerview.widget.RecyclerView>(base, R.id.et_files_recyclerView)
    }

/**
 * The bottom bar is the only LinearLayout in this layout; changing it to another container means
 * editing this type in all three declarations.
 */
private val AndroidExtensionsBase.`et_folder_bottom_ll`: android.widget.LinearLayout
    get() = findViewByIdCached<android.widget.LinearLayout>(this, R.id.et_folder_bottom_ll)
/**
 * Activity form of the bottom bar container; its cast rule is the same as elsewhere.
 */
val android.app.Activity.`et_folder_bottom_ll`: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.LinearLayout>(base, R.id.et_folder_bottom_ll)
    }
val androidx.fragment.app.Fragment.`et_folder_bottom_ll`: android.widget.LinearLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.LinearLayout>(base, R.id.et_folder_bottom_ll)
    }

/**
 * The bottom bar's pdf, move and delete entries each follow one pattern: a RelativeLayout
 * container, an ImageView and a MediumBoldTextView.
 */
private val AndroidExtensionsBase.`et_folder_pdf_rl`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.et_folder_pdf_rl)
/**
 * The container of the pdf entry is exposed separately from its icon and label, so each of the
 * three can be reached on its own.
 */
val android.app.Activity.`et_folder_pdf_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_folder_pdf_rl)
    }
val androidx.fragment.app.Fragment.`et_folder_pdf_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_folder_pdf_rl)
    }

/**
 * The pdf icon is typed as ImageView, like the other two bottom-bar icons.
 */
private val AndroidExtensionsBase.`et_folder_pdf_img`: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.et_folder_pdf_img)
val android.app.Activity.`et_folder_pdf_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_folder_pdf_img)
    }
val androidx.fragment.app.Fragment.`et_folder_pdf_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_folder_pdf_img)
    }

/**
 * The pdf label uses the same MediumBoldTextView class as the other bottom-bar labels.
 */
private val AndroidExtensionsBase.`et_folder_pdf_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_folder_pdf_tv)
val android.app.Activity.`et_folder_pdf_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_folder_pdf_tv)
    }
val androidx.fragment.app.Fragment.`et_folder_pdf_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_folder_pdf_tv)
    }

/**
 * Container of the move entry, in the same three-part shape as the pdf entry.
 */
private val AndroidExtensionsBase.`et_folder_move_rl`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.et_folder_move_rl)
val android.app.Activity.`et_folder_move_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_folder_move_rl)
    }
val androidx.fragment.app.Fragment.`et_folder_move_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_folder_move_rl)
    }

/**
 * The move icon is an ImageView under its own ID.
 */
private val AndroidExtensionsBase.`et_folder_move_img`: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.et_folder_move_img)
val android.app.Activity.`et_folder_move_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_folder_move_img)
    }
val androidx.fragment.app.Fragment.`et_folder_move_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_folder_move_img)
    }

/**
 * The move label is a MediumBoldTextView; it is looked up by its own ID, not through its
 * container.
 */
private val AndroidExtensionsBase.`et_folder_move_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_folder_move_tv)
val android.app.Activity.`et_folder_move_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_folder_move_tv)
    }
val androidx.fragment.app.Fragment.`et_folder_move_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_folder_move_tv)
    }

/**
 * Container of the delete entry, the last of the three bottom-bar groups.
 */
private val AndroidExtensionsBase.`et_folder_delete_rl`: android.widget.RelativeLayout
    get() = findViewByIdCached<android.widget.RelativeLayout>(this, R.id.et_folder_delete_rl)
val android.app.Activity.`et_folder_delete_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_folder_delete_rl)
    }
val androidx.fragment.app.Fragment.`et_folder_delete_rl`: android.widget.RelativeLayout
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.RelativeLayout>(base, R.id.et_folder_delete_rl)
    }

/**
 * The delete icon is an ImageView, consistent with the move and pdf icons.
 */
private val AndroidExtensionsBase.`et_folder_delete_img`: android.widget.ImageView
    get() = findViewByIdCached<android.widget.ImageView>(this, R.id.et_folder_delete_img)
val android.app.Activity.`et_folder_delete_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_folder_delete_img)
    }
val androidx.fragment.app.Fragment.`et_folder_delete_img`: android.widget.ImageView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<android.widget.ImageView>(base, R.id.et_folder_delete_img)
    }

/**
 * The delete label completes the last triple. Adding another bottom-bar entry would follow this
 * same pattern of three declarations for each of its three IDs.
 */
private val AndroidExtensionsBase.`et_folder_delete_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.et_folder_delete_tv)
val android.app.Activity.`et_folder_delete_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_folder_delete_tv)
    }
/**
 * The Fragment form casts the fragment itself to AndroidExtensionsBase, the same rule as every
 * other Fragment getter in this file.
 */
val androidx.fragment.app.Fragment.`et_folder_delete_tv`: com.meldenix.cloud.ui.component.MediumBoldTextView
    get() = (this as AndroidExtensionsBase).let { base ->
      base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.et_folder_delete_tv)
    }
