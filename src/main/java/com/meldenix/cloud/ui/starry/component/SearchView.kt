package com.meldenix.cloud.ui.starry.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * The search bar of the contact lists: a tappable box (icon and hint come from the layout) that
 * opens the search screen.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
