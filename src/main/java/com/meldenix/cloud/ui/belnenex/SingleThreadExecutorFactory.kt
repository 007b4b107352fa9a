/*
 * Zero-argument function that creates a new single-thread executor on every invocation.
 */
package com.meldenix.cloud.ui.belnenex

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object SingleThreadExecutorFactory : Function0<ExecutorService> {
    override fun invoke(): ExecutorService = Executors.newSingleThreadExecutor()

}
