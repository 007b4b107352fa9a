/*
 * Exposes the views of a company detail screen as nullable extension properties on any View. Each
 * getter calls findViewById on the receiver, searching it and its descendants afresh on every
 * read, and yields null when no view has that id.
 */
package kotlinx.android.synthetic.main.starry_activity_company_detail.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldenix.cloud.R

/**
 * Typed as plain View, so any view class under this id passes without a cast.
 */
val View.`starry_layout_top_bar_rl`: View?
    get() = findViewById(R.id.starry_layout_top_bar_rl)

/**
 * findViewById infers TextView from the declared type, so a view of another class under this id
 * throws ClassCastException rather than yielding null.
 */
val View.`company_name`: TextView?
    get() = findViewById(R.id.company_name)

val View.`company_name_old`: TextView?
    get() = findViewById(R.id.company_name_old)

val View.`company_count_title`: TextView?
    get() = findViewById(R.id.company_count_title)

val View.`company_count`: TextView?
    get() = findViewById(R.id.company_count)

val View.`contact_detail_company_title_rl`: RelativeLayout?
    get() = findViewById(R.id.contact_detail_company_title_rl)

val View.`company_admin_name_title`: TextView?
    get() = findViewById(R.id.company_admin_name_title)

val View.`company_admin_name`: TextView?
    get() = findViewById(R.id.company_admin_name)

val View.`company_admin_account_title`: TextView?
    get() = findViewById(R.id.company_admin_account_title)

val View.`company_admin_account`: TextView?
    get() = findViewById(R.id.company_admin_account)

val View.`company_exit_btn_ll`: LinearLayout?
    get() = findViewById(R.id.company_exit_btn_ll)

val View.`company_exit_btn`: TextView?
    get() = findViewById(R.id.company_exit_btn)

val View.`company_jion_btn_ll`: LinearLayout?
    get() = findViewById(R.id.company_jion_btn_ll)

val View.`company_join_btn`: TextView?
    get() = findViewById(R.id.company_join_btn)

val View.`company_reject_btn`: TextView?
    get() = findViewById(R.id.company_reject_btn)
