/*
 * Suspends for three seconds, then always returns true.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import kotlinx.coroutines.delay

internal class DelayTimeTask {

    suspend fun run(): Boolean {
        delay(3000)
        return true
    }
}
