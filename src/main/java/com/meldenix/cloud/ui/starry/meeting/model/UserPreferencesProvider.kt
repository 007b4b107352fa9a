/*
 * Function object that supplies UserPreferences.getInstance() wherever a () -> UserPreferences is
 * expected.
 */
package com.meldenix.cloud.ui.starry.meeting.model

import com.meldenix.cloud.preferences.UserPreferences

internal object UserPreferencesProvider : () -> UserPreferences {

    override fun invoke(): UserPreferences = UserPreferences.getInstance()
}
