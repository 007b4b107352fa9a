/*
 * Country entry in which every property has a default, giving a no-argument constructor; only
 * defaultCountry is mutable.
 */
package com.meldenix.cloud.model

data class CountryCode(
        val code: String = "",
        val countryCode: String = "",
        val countryName: String = "",
        val countryNameTw: String = "",
        val countryNameUs: String = "",
        var defaultCountry: Boolean = false,
        val id: Int = 0,
        val sort: Int = 0
)
