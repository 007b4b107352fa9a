/*
 * Declares four top-level lowercase transfer status strings: download, pause, done and fail.
 */
package com.meldenix.cloud.ui.belnenex.common

const val DOWNLOAD = "download"
const val PAUSE = "pause"
const val DONE = "done"
const val FAIL = "fail"
