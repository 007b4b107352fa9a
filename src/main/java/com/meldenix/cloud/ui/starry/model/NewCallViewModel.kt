package com.meldenix.cloud.ui.starry.model

import android.app.Application
import android.media.MediaPlayer
import androidx.lifecycle.AndroidViewModel
import com.meldenix.cloud.R

/**
 * The ringtone of an incoming call: looping from playRing until pauseRing.
 */
class NewCallViewModel(application: Application) : AndroidViewModel(application) {

    private var mediaPlayer: MediaPlayer? = null

    fun playRing() {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getApplication(), R.raw.bright_60s)?.apply { isLooping = true }
        }
        mediaPlayer?.start()
    }

    fun pauseRing() {
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    override fun onCleared() {
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
