/*
 * Shows a full-screen white overlay that blocks touches while something loads, then fades it away.
 * startLoading makes it opaque and visible at once, but the centered image appears only through a
 * task 300 ms later, and only if loading is still on. stopLoading fades the image and the whole
 * overlay to transparent over 500 ms. isLoading and isSyncLoading always change together, and
 * isCallback lets the finish listener be posted at most once per startLoading, normally when the
 * fade drops below 0.3 alpha, with the fade's end as a fallback.
 */
package com.meldenix.cloud.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadingView extends RelativeLayout {

    private Context context;
    private Activity activity;

    private WeakHandler handler;
    private ImageView cat;
    /**
     * Set by startLoading and cleared once the fade drops below 0.3 alpha or ends; isSyncLoading
     * carries the same value.
     */
    public boolean isLoading;
    private boolean isCallback;
    private AnimationDrawable animationDrawable;
    private AtomicBoolean isSyncLoading;
    private long sleepTime;
    private ObjectAnimator fadeAnimator;

    public void setLoadingTime(long time) {
        sleepTime = time;
    }

    /**
     * Only this constructor keeps the Activity, and addFullScreen uses it; the XML constructor
     * leaves activity null.
     */
    public LoadingView(Activity context) {
        super(context);
        this.context = context;
        activity = context;
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        isSyncLoading = new AtomicBoolean(false);
        handler = new WeakHandler();
        setVisibility(GONE);
        // Because the overlay is clickable, it consumes taps while visible and the views under it
        // get none.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        cat = new ImageView(context);
        cat.setImageResource(R.mipmap.loading);
        int imgWidth = SizeUtils.dp2px(52);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, imgWidth);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        addView(cat, layoutParams);
    }

    /**
     * 将LoadingView添加到根View
     */
    public static LoadingView addFullScreen(Activity activity, ViewGroup rootView) {
        LoadingView loadingView = new LoadingView(activity);
        rootView.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return loadingView;
    }

    public void startLoading() {
        // A repeat start is ignored while loading, but isLoading is cleared partway through a
        // fade, so a start late in a fade gets through and cancels it below.
        if (isLoading) return;
        isSyncLoading.set(true);
        isLoading = true;
        isCallback = false;
        if (fadeAnimator != null) {
            // Listeners are removed before cancel because cancelling fires onAnimationEnd, which
            // would hide the overlay and clear the flags that were just set.
            fadeAnimator.removeAllListeners();
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        // A cancelled fade would otherwise leave the overlay partly transparent.
        setAlpha(1f);
        setVisibility(VISIBLE);
        cat.setVisibility(GONE);
        // The image appears 300 ms later, so a load that is cleared before then never shows it.
        HandlerDelayedTask task = new HandlerDelayedTask();
        handler.postDelayed(task, 300);
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * The same AtomicBoolean is returned each time, so a caller can keep it and read the live
     * state later, even from another thread.
     */
    public AtomicBoolean isSyncLoading() {
        return isSyncLoading;
    }

    public void stopLoading() {
        ObjectAnimator catAnim = ObjectAnimator.ofFloat(cat, "alpha", 1.0f, 0.0f);
        catAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        catAnim.setDuration(500);
        catAnim.start();
        // With accelerate-decelerate easing over 500 ms, alpha drops below 0.3 at about 315 ms, so
        // the listener is told before the overlay is fully gone.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        fadeAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (isCallback) return;
                Object value = animation.getAnimatedValue();
                if ((float) value < 0.3f) {
                    isCallback = true;
                    isLoading = false;
                    isSyncLoading.set(false);
                    // A Handler made with no argument uses the looper of the thread running the
                    // animation, and posting runs the listener after this animation frame rather
                    // than inside it.
                    Handler handler=new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(onLoadingFinishListener!=null) onLoadingFinishListener.onFinish();
                        }
                    });
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setVisibility(GONE);
                isLoading = false;
                isSyncLoading.set(false);
                activity = null;
                // Posts only if the update callback never saw a value below 0.3 for this start.
                if (!isCallback) {
                    Handler handler=new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(onLoadingFinishListener!=null) onLoadingFinishListener.onFinish();
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private class HandlerDelayedTask implements Runnable {

        @Override
        public void run() {
            // Loading may already have been cleared during the 300 ms wait.
            if (isLoading) {
                cat.setVisibility(VISIBLE);
                Animation translateAnim = AnimationUtils.loadAnimation(context,
                        R.anim.et_dialog_anim);
                cat.startAnimation(translateAnim);
            }
        }
    }

    private OnLoadingFinish onLoadingFinishListener;

    public void setOnLoadingFinishListener(OnLoadingFinish onLoadingFinishListener) {
        this.onLoadingFinishListener = onLoadingFinishListener;
    }

    public interface OnLoadingFinish {
        void onFinish();
    }
}
