package com.meldenix.cloud.ui.belnenex

import com.meldenix.cloud.preferences.BelneNexPreferences

/**
 * Each invocation calls BelneNexPreferences.getInstance() rather than holding a reference.
 */
internal object BelneNexPreferenceProvider : () -> BelneNexPreferences {
    override fun invoke() = BelneNexPreferences.getInstance()
}
