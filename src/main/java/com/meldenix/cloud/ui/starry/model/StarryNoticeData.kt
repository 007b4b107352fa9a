/*
 * Pairs a list of notices with a total count, defaulting to empty and zero.
 */
package com.meldenix.cloud.ui.starry.model

data class StarryNoticeData(
        val notices: List<Notice> = emptyList<Notice>(),
        val total: Int = 0
)
