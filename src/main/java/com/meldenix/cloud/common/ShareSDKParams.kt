/*
 * Holds the settings for one share request: target platform, content kind, image, site, title,
 * link, text and a result callback. Every setter stores its argument and returns the same instance
 * so calls can be chained, and all fields stay public and nullable, so unset values remain null.
 */
package com.meldenix.cloud.common

import android.graphics.Bitmap

class ShareSDKParams {

    var mPlatform: ShareSDKPlatforms? = null
    var mShareType: ShareSDKType? = null
    var mImageUrl: String? = null
    var mImagePath: String? = null

    var mSite: String? = null
    var mSiteUrl: String? = null
    var mTitle: String? = null
    var mTitleUrl: String? = null

    var mUrl: String? = null
    var mImageData: Bitmap? = null
    var mText: String? = null

    /**
     * Receives completion, error or cancellation through the three ShareSDKCallback methods.
     */
    var mCallback: ShareSDKCallback? = null

    /**
     * Unlike the other setters, this one rejects null, so clear mPlatform by assigning the field
     * directly.
     */
    fun setPlatform(platform: ShareSDKPlatforms): ShareSDKParams {
        mPlatform = platform
        return this
    }

    fun setShareType(shareType: ShareSDKType?): ShareSDKParams {
        mShareType = shareType
        return this
    }

    fun setImageUrl(imageUrl: String?): ShareSDKParams {
        mImageUrl = imageUrl
        return this
    }

    fun setImagePath(imagePath: String?): ShareSDKParams {
        mImagePath = imagePath
        return this
    }

    fun setSite(site: String?): ShareSDKParams {
        mSite = site
        return this
    }

    fun setSiteUrl(siteUrl: String?): ShareSDKParams {
        mSiteUrl = siteUrl
        return this
    }

    fun setTitle(title: String?): ShareSDKParams {
        mTitle = title
        return this
    }

    fun setTitleUrl(titleUrl: String?): ShareSDKParams {
        mTitleUrl = titleUrl
        return this
    }

    fun setUrl(url: String?): ShareSDKParams {
        mUrl = url
        return this
    }

    /**
     * Stores the Bitmap reference itself; no copy is made here.
     */
    fun setImageData(imageData: Bitmap?): ShareSDKParams{
        this.mImageData = imageData
        return this
    }

    fun setText(text: String?): ShareSDKParams{
        this.mText = text
        return this
    }

    fun setCallback(callback: ShareSDKCallback?): ShareSDKParams {
        mCallback = callback
        return this
    }

}
