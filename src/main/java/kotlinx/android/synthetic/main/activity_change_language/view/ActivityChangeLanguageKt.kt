/*
 * Same id as the Activity version, but read from any View with plain findViewById.
 */
package kotlinx.android.synthetic.main.activity_change_language.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

public inline val View.language_recyclerView: RecyclerView
    get() = findViewById(R.id.language_recyclerView)
