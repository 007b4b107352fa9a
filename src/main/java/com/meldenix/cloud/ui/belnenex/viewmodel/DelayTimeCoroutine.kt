/*
 * Suspends the caller for 3000 ms, then returns true.
 */
package com.meldenix.cloud.ui.belnenex.viewmodel

import kotlinx.coroutines.delay

internal class DelayTimeCoroutine() {
    suspend operator fun invoke():Boolean {
        delay(3000)
        return true
    }
}
