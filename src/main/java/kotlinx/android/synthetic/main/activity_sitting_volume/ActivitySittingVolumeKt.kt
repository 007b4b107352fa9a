/*
 * Gives Activity and Fragment code direct properties for five controls of this layout: two image
 * buttons, a level label, a seek bar and a note label. Each id has three getters: a private one on
 * AndroidExtensionsBase and public ones on Activity and Fragment. The public getters cast their
 * receiver to AndroidExtensionsBase and pass the id to its findViewByIdCached, so lookup
 * behaviour, including any caching, comes from that implementation rather than from this file.
 */
package kotlinx.android.synthetic.main.activity_sitting_volume

import com.meldenix.cloud.R

/**
 * This getter needs no receiver cast because its receiver type is already AndroidExtensionsBase.
 */
private val com.kanyun.kace.AndroidExtensionsBase.sitting_home_minus_btn: android.widget.ImageView
        inline
    get() = this.findViewByIdCached<android.widget.ImageView>(this, R.id.sitting_home_minus_btn) as android.widget.ImageView

// Activity and Fragment receivers are expected to implement AndroidExtensionsBase for cached lookups.
val android.app.Activity.sitting_home_minus_btn: android.widget.ImageView
        /**
         * An Activity that does not implement AndroidExtensionsBase makes this cast throw
         * ClassCastException on any read, before a lookup runs.
         */
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<android.widget.ImageView>(base, R.id.sitting_home_minus_btn) as android.widget.ImageView }

val androidx.fragment.app.Fragment.sitting_home_minus_btn: android.widget.ImageView
        /**
         * This repeats the Activity logic with only the receiver type changed, so the same
         * implementation requirement and cast failure apply to fragments.
         */
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<android.widget.ImageView>(base, R.id.sitting_home_minus_btn) as android.widget.ImageView }

private val com.kanyun.kace.AndroidExtensionsBase.sitting_home_plus_btn: android.widget.ImageView
        inline
    get() = this.findViewByIdCached<android.widget.ImageView>(this, R.id.sitting_home_plus_btn) as android.widget.ImageView

val android.app.Activity.sitting_home_plus_btn: android.widget.ImageView
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<android.widget.ImageView>(base, R.id.sitting_home_plus_btn) as android.widget.ImageView }

val androidx.fragment.app.Fragment.sitting_home_plus_btn: android.widget.ImageView
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<android.widget.ImageView>(base, R.id.sitting_home_plus_btn) as android.widget.ImageView }

private val com.kanyun.kace.AndroidExtensionsBase.sitting_home_vol_level_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        /**
         * The view with this id must be a MediumBoldTextView or a subclass for the final cast to
         * pass.
         */
        inline
    get() = this.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_home_vol_level_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.app.Activity.sitting_home_vol_level_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.sitting_home_vol_level_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView }

val androidx.fragment.app.Fragment.sitting_home_vol_level_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.sitting_home_vol_level_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView }

private val com.kanyun.kace.AndroidExtensionsBase.seekBar: com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting
        inline
    get() = this.findViewByIdCached<com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting>(this, R.id.seekBar) as com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting

val android.app.Activity.seekBar: com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting
        /**
         * The id is the generic seekBar and the result is cast to BubbleSeekBarSitting, so any
         * other view type carrying that id in the searched layout makes the cast fail.
         */
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting>(base, R.id.seekBar) as com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting }

val androidx.fragment.app.Fragment.seekBar: com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting>(base, R.id.seekBar) as com.meldenix.cloud.ui.component.seekbar.BubbleSeekBarSitting }

private val com.kanyun.kace.AndroidExtensionsBase.sitting_volume_note_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        inline
    get() = this.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(this, R.id.sitting_volume_note_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView

val android.app.Activity.sitting_volume_note_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        /**
         * Reading this twice in one method calls findViewByIdCached twice with the same id;
         * whether the second call skips the view search depends on the AndroidExtensionsBase
         * implementation.
         */
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.sitting_volume_note_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView }

val androidx.fragment.app.Fragment.sitting_volume_note_tv: com.meldenix.cloud.ui.component.MediumBoldTextView
        /**
         * The receiver cast compiles for any Fragment, so a fragment lacking AndroidExtensionsBase
         * fails only at runtime.
         */
        inline
    get() = (this as com.kanyun.kace.AndroidExtensionsBase).let { base -> base.findViewByIdCached<com.meldenix.cloud.ui.component.MediumBoldTextView>(base, R.id.sitting_volume_note_tv) as com.meldenix.cloud.ui.component.MediumBoldTextView }
