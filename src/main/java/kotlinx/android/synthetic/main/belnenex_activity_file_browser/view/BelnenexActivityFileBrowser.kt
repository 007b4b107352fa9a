/*
 * Gives any View typed, nullable properties for the views of a file-browser layout: a top bar,
 * then five ConstraintLayout entries, each followed by an ImageView and a TextView property. Every
 * getter calls findViewById on its receiver at each access, so nothing is cached and the
 * receiver's subtree is searched again every time; null comes back when no view with that id is
 * found there.
 */
package kotlinx.android.synthetic.main.belnenex_activity_file_browser.view

import android.view.View

import com.meldenix.cloud.R

/**
 * Typed only as View, so callers that need a specific subclass must cast the result themselves.
 */
public val View.belnenex_layout_top_bar_rl: android.view.View?
    get() = this.findViewById(R.id.belnenex_layout_top_bar_rl)

public val View.local_file_cl: androidx.constraintlayout.widget.ConstraintLayout?
    get() = this.findViewById(R.id.local_file_cl)

/**
 * icon_iv and file_name_tv have no entry prefix, unlike the later ImageView and TextView pairs,
 * but they follow local_file_cl in the same way.
 */
public val View.icon_iv: android.widget.ImageView?
    get() = this.findViewById(R.id.icon_iv)

public val View.file_name_tv: android.widget.TextView?
    get() = this.findViewById(R.id.file_name_tv)

public val View.download_file_cl: androidx.constraintlayout.widget.ConstraintLayout?
    get() = this.findViewById(R.id.download_file_cl)

public val View.download_file_iv: android.widget.ImageView?
    get() = this.findViewById(R.id.download_file_iv)

public val View.download_file_tv: android.widget.TextView?
    get() = this.findViewById(R.id.download_file_tv)

public val View.czur_wma_cl: androidx.constraintlayout.widget.ConstraintLayout?
    get() = this.findViewById(R.id.czur_wma_cl)

public val View.czur_wma_iv: android.widget.ImageView?
    get() = this.findViewById(R.id.czur_wma_iv)

public val View.czur_wma_tv: android.widget.TextView?
    get() = this.findViewById(R.id.czur_wma_tv)

public val View.meeting_record_cl: androidx.constraintlayout.widget.ConstraintLayout?
    get() = this.findViewById(R.id.meeting_record_cl)

public val View.meeting_record_iv: android.widget.ImageView?
    get() = this.findViewById(R.id.meeting_record_iv)

public val View.meeting_record_tv: android.widget.TextView?
    get() = this.findViewById(R.id.meeting_record_tv)

public val View.photo_cl: androidx.constraintlayout.widget.ConstraintLayout?
    get() = this.findViewById(R.id.photo_cl)

public val View.photo_iv: android.widget.ImageView?
    get() = this.findViewById(R.id.photo_iv)

/**
 * The receiver is the search root, so calling these on a view outside this layout's hierarchy
 * returns null and does not raise an error.
 */
public val View.photo_tv: android.widget.TextView?
    get() = this.findViewById(R.id.photo_tv)
