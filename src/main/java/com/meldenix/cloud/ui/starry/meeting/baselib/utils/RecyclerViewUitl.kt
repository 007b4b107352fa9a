package com.meldenix.cloud.ui.starry.meeting.baselib.utils

import androidx.recyclerview.widget.RecyclerView

fun safeUpdate(recyclerView: RecyclerView?, str: () -> Unit) {
    // Defer the update while the RecyclerView is computing its layout
    if (recyclerView != null && recyclerView.isComputingLayout) {
        recyclerView.post { str() }
    } else {
        str()
    }
}
