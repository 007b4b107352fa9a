/*
 * Immutable data class holding a single string value, noUse.
 */
package com.meldenix.cloud.netty.bean

data class CommonModel(
        val noUse:String
)
