/*
 * Pairs an enterprise id with a code; either may be null.
 */
package com.meldenix.cloud.ui.starry.model

data class StarryCompanyInviterModel(val enterpriseId: String?,val code:Int?)
