/*
 * Pairs a total count with a list of call records, empty by default.
 */
package com.meldenix.cloud.ui.starry.model

import java.io.Serializable

data class StarryCallRecordDataModel(
    var total: Int = 0,
    var callRecords: List<StarryCallRecordModel> = emptyList()
) : Serializable
