package com.meldenix.cloud.ui.starry.meeting.baselib.utils

object IndexUtils {
    /**
     * The letters of the contact index: A to Z, then '#' for everything else.
     */
    val INDEX_WORDS: List<Char> = ('A'..'Z').toList() + '#'
}
