/*
 * Exposes views of the custom list dialog layout as nullable extension properties on any View, so
 * code holding the inflated root can reach the title, list and two buttons by id. Each read runs a
 * fresh findViewById, with no caching between calls.
 */
package kotlinx.android.synthetic.main.starry_custom_list_dialog.view

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.meldenix.cloud.R

/**
 * dialog_title: TextView?
 */
public val View.dialog_title: TextView?
    get() {
        // Returns null when neither the receiver nor any of its descendants carries this id, such
        // as when called on a view from another layout.
        return findViewById<TextView>(R.id.dialog_title)
    }

/**
 * guideline2: androidx.constraintlayout.widget.Guideline?
 */
public val View.guideline2: Guideline?
    get() {
        return findViewById<Guideline>(R.id.guideline2)
    }

/**
 * recycleList: androidx.recyclerview.widget.RecyclerView?
 */
public val View.recycleList: RecyclerView?
    get() {
        return findViewById<RecyclerView>(R.id.recycleList)
    }

/**
 * guideline3: androidx.constraintlayout.widget.Guideline?
 */
public val View.guideline3: Guideline?
    get() {
        return findViewById<Guideline>(R.id.guideline3)
    }

/**
 * negative_button: TextView?
 */
public val View.negative_button: TextView?
    get() {
        return findViewById<TextView>(R.id.negative_button)
    }

/**
 * positive_button: TextView?
 */
public val View.positive_button: TextView?
    get() {
        return findViewById<TextView>(R.id.positive_button)
    }
