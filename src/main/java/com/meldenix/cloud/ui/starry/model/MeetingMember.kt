/*
 * Holds one meeting member's account number, optional contact ID, name and isIllegal flag.
 */
package com.meldenix.cloud.ui.starry.model

data class MeetingMember(var accountNo: String
                        , var contactID: String?
                        , var memberName: String? = ""
                        , var isIllegal: Boolean = false)
