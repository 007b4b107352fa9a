/*
 * Finds the popup's RecyclerView under any View, searching the receiver afresh on each read.
 */
package kotlinx.android.synthetic.main.starry_contact_detail_change_company_popup_layout.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

val View.rvList : RecyclerView
    get() = findViewById(R.id.rvList)
