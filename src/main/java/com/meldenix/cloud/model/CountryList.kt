/*
 * Groups country entries with country and ip strings, all defaulting to empty.
 */
package com.meldenix.cloud.model

data class CountryList(
        val countryList: List<CountryCode> = listOf(),
        val country: String = "",
        val ip: String = ""
)
