/*
 * Lambda that fetches the UserPreferences instance each time it is called, not at load.
 */
package com.meldenix.cloud.ui.starry.api

import com.meldenix.cloud.preferences.UserPreferences

internal val userPreferences = { UserPreferences.getInstance() }
