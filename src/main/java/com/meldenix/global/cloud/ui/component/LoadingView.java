/*
 * Shows a full-screen, white, clickable overlay whose centered image appears and animates after a
 * short delay, then fades the whole overlay away and notifies one listener. showLoading makes the
 * overlay visible and posts ShowAnimationTask 300 ms later; hideLoading fades image and overlay
 * over 500 ms. The loading and finished flags are shared between these calls and the animator
 * callbacks. loading blocks a second show and keeps the delayed task from showing the image once a
 * hide has cleared it. finished limits each hide to one notification.
 */
package com.meldenix.global.cloud.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badoo.mobile.util.WeakHandler;
import com.blankj.utilcode.util.o;
import com.meldenix.global.cloud.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadingView extends RelativeLayout {
    private Context context;
    public boolean loading;
    private boolean finished;

    private long loadingTime;

    private ImageView loadingImage;

    private OnLoadingFinishListener finishListener;

    private Activity activity;

    private WeakHandler delayer;

    /**
     * Follows loading: true from showLoading until the fade clears it.
     */
    private AtomicBoolean running;

    /**
     * Only this constructor records the activity; the AttributeSet constructor leaves it null.
     */
    public LoadingView(final Activity context) {
        super(context);
        this.context = context;
        this.activity=context;
        initViews();
    }

    public void setLoadingTime(long loadingTime) {
        this.loadingTime = loadingTime;
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        running=new AtomicBoolean(false);
        delayer=new WeakHandler();
        setVisibility(GONE);
        // Being clickable, the overlay consumes taps instead of passing them to the views beneath
        // it.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(R.mipmap.loading);
        int loadingImageSize = o.a(52);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, loadingImageSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(loadingImage, params);
    }

    public static LoadingView createAndAttach(Activity activity, ViewGroup parent) {
        LoadingView loadingView = new LoadingView(activity);
        // MATCH_PARENT on both axes makes the overlay cover the whole parent.
        parent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return loadingView;
    }

    public void showLoading() {
        // A call while already loading does nothing, so the image task is posted once per show.
        if (!loading) {
            running.set(true);
            loading = true;
            finished = false;
            // Alpha and finished are reset because the previous hideLoading left the view at alpha
            // 0 with finished true.
            setAlpha(1f);
            setVisibility(VISIBLE);
            // The image stays hidden for the first 300 ms; if loading is cleared before then, it
            // is never displayed.
            loadingImage.setVisibility(GONE);

            delayer.postDelayed(new ShowAnimationTask(),300);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    public void hideLoading() {
        // Not guarded by loading: each call starts both fades from full opacity.
        ObjectAnimator imageAlphaAnimator = ObjectAnimator.ofFloat(loadingImage, "alpha", 1f, 0f);
        imageAlphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        imageAlphaAnimator.setDuration(500);
        imageAlphaAnimator.start();

        ObjectAnimator viewAlphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        viewAlphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        viewAlphaAnimator.setDuration(500);
        viewAlphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The listener is told once the overlay drops below 30% opacity rather than at the
                // very end; finished stops later frames and onAnimationEnd from notifying again.
                if (!finished && (Float) (animation.getAnimatedValue()) < 0.3f) {
                    finished = true;
                    loading = false;
                    running.set(false);
                    // Posted rather than called, so onFinish runs after the current animation
                    // frame, on the looper of the thread running this callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (finishListener != null) {
                                finishListener.onFinish();
                            }
                        }
                    });
                }
            }
        });

        viewAlphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Backstop: the view leaves layout and the state is reset, and onFinish is posted
                // only if the threshold above never fired.
                setVisibility(GONE);
                loading = false;
                running.set(false);
                activity=null;
                if (!finished) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (finishListener != null) {
                                finishListener.onFinish();
                            }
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

        viewAlphaAnimator.start();
    }

    public void setOnLoadingFinishListener(OnLoadingFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnLoadingFinishListener {
        void onFinish();
    }

    private class ShowAnimationTask implements Runnable{

        @Override
        public void run() {
            // Checked again because hideLoading may have cleared loading during the 300 ms wait.
            if (loading){
                loadingImage.setVisibility(View.VISIBLE);
                Animation animation= AnimationUtils.loadAnimation(context,R.anim.et_dialog_anim);
                loadingImage.startAnimation(animation);
            }
        }
    }
}
