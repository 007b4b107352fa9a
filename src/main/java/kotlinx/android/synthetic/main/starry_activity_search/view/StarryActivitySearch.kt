/*
 * Each extension property here looks up one child of a View by its R.id, using plain findViewById
 * on the receiver. Every read searches the receiver's view tree again and keeps no cached result.
 * The receiver must be the inflated search layout, or an ancestor of it, for the ids to resolve.
 */
package kotlinx.android.synthetic.main.starry_activity_search.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public inline val View.starry_search_rl: RelativeLayout
    get() = findViewById(R.id.starry_search_rl)

public inline val View.starry_search_et: EditText
    get() = findViewById(R.id.starry_search_et)

public inline val View.starry_search_del_iv: ImageView
    get() = findViewById(R.id.starry_search_del_iv)

public inline val View.starry_search_tv: TextView
    get() = findViewById(R.id.starry_search_tv)

public inline val View.starry_search_result_tv: TextView
    get() = findViewById(R.id.starry_search_result_tv)

public inline val View.starry_no_search_result_tv: TextView
    get() = findViewById(R.id.starry_no_search_result_tv)

/**
 * Unlike the company-contact layout, this layout's list is reached through the id
 * recycler_view_search_result.
 */
public inline val View.recycler_view_search_result: RecyclerView
    get() = findViewById(R.id.recycler_view_search_result)
