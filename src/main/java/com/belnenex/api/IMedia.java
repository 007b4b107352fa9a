package com.belnenex.api;

import com.belnenex.api.callback.MediaStateCallback;

/**
 * Media calls, reached through BelneNexAPI.media().
 */
public interface IMedia {
    void getMediaState(MediaStateCallback callback);
}
