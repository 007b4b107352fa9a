/*
 * Response envelope with a status code, a message, and both data and dataList typed T.
 */
package com.meldenix.cloud.ui.starry.meeting.model

data class StarryHttpResData<T>(val code: Int, val data: T, val dataList: T, val msg: String)
