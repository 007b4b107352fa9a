/*
 * Interface with a single execute callback and no arguments.
 */
package com.meldenix.cloud.util

interface PermissionCallBack {
    fun execute()
}
