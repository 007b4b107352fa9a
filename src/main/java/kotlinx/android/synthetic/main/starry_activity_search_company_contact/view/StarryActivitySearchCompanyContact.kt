/*
 * View extension properties resolve the company-contact search layout's children from a view by
 * id, each read calling findViewById anew. They share names with the Activity and Fragment
 * properties in the parent package and differ only in receiver, so the import decides which lookup
 * runs.
 */
package kotlinx.android.synthetic.main.starry_activity_search_company_contact.view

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
 * Unlike the plain search layout, this list lives under recycler_view_search_result_company.
 */
public inline val View.recycler_view_search_result_company: RecyclerView
    get() = findViewById(R.id.recycler_view_search_result_company)

/**
 * space_view returns a plain View, so callers get no widget-specific members without a cast.
 */
public inline val View.space_view: View
    get() = findViewById(R.id.space_view)
