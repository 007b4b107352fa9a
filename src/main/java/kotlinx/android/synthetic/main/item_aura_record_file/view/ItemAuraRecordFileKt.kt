/*
 * Exposes the same six views on any View and calls findViewById on every read, without caching. A
 * missing id makes the non-null getter throw NullPointerException, and a view of another class
 * throws ClassCastException.
 */
package kotlinx.android.synthetic.main.item_aura_record_file.view

import android.view.View

import com.meldenix.cloud.R

public val View.aura_home_popup_rl: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById(R.id.aura_home_popup_rl)

public val View.file_cb: android.widget.CheckBox
    get() = findViewById(R.id.file_cb)

public val View.movie_iv: android.widget.ImageView
    get() = findViewById(R.id.movie_iv)

public val View.file_name_tv: android.widget.TextView
    get() = findViewById(R.id.file_name_tv)

public val View.during_time_tv: android.widget.TextView
    get() = findViewById(R.id.during_time_tv)

public val View.arrow_iv: android.widget.ImageView
    get() = findViewById(R.id.arrow_iv)
