/*
 * Unchecked exception holding an API error code and its message.
 */
package com.meldenix.cloud.ui.starry.api

data class ApiException(
    val code: Int,
    override val message: String,
) : RuntimeException()
