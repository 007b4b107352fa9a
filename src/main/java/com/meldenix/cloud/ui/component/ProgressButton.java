/*
 * Shows a text label that turns into a spinning circle while work runs, then back into the text,
 * or into a frame animation on success. Each step is chained through animator listeners. Hiding
 * the text starts the circle's fade-in and its endless rotation. Hiding the circle stops the
 * rotation, then either plays the success frames and calls the finish listener, or fades the text
 * back in and hides the circle. The isSuccess flag set by the two stop methods picks between these
 * branches. Clicks are turned off when loading starts and turned back on once the text has faded
 * out, and again once it has returned.
 */
package com.meldenix.cloud.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.meldenix.cloud.R;

public class ProgressButton extends RelativeLayout {

    private ObjectAnimator hideTextAnim;
    private ObjectAnimator showTextAnim;
    private ObjectAnimator hideCircleAnim;
    private ObjectAnimator showCircleAnim;
    private ObjectAnimator loadingAnim;

    public interface OnProgressFinish {
        void onFinish();
    }

    /**
     * Read only in init: index 2 gives the label text and index 1 the text color, which is white
     * when absent.
     */
    private TypedArray typedArray;
    private String btnText;
    private int btnColor;
    private TextView textView;
    private ImageView circleImg;
    private ImageView whiteImage;
    private long currentTimeMillis;
    private OnProgressFinish onProgressFinishListener;
    /**
     * Set by the stop methods before the circle fades, so the end of that fade knows which branch
     * to take.
     */
    private boolean isSuccess;

    public ProgressButton(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With the null attrs from the one-argument constructor, only theme defaults apply.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        btnText = typedArray.getString(2);
        btnColor = typedArray.getColor(1, Color.WHITE);
        circleImg = new ImageView(context);
        circleImg.setImageResource(R.mipmap.loading_white);
        LayoutParams circleParams = new LayoutParams(SizeUtils.dp2px(20), SizeUtils.dp2px(20));
        circleParams.addRule(CENTER_IN_PARENT, TRUE);
        circleImg.setLayoutParams(circleParams);
        addView(circleImg);
        circleImg.setVisibility(GONE);
        whiteImage = new ImageView(context);
        whiteImage.setImageResource(R.drawable.white_right_animlist);
        LayoutParams whiteImageParams = new LayoutParams(SizeUtils.dp2px(26), SizeUtils.dp2px(26));
        whiteImageParams.addRule(CENTER_IN_PARENT, TRUE);
        whiteImage.setLayoutParams(whiteImageParams);
        addView(whiteImage);
        whiteImage.setVisibility(GONE);
        textView = new TextView(context);
        textView.setText(btnText);
        textView.setTextColor(btnColor);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_IN_PARENT, TRUE);
        textView.setLayoutParams(layoutParams);
        addView(textView);
        hideTextAnim = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        hideTextAnim.setInterpolator(new AccelerateInterpolator());
        // Each fade takes 250 ms, so text to spinner takes 250 ms, and spinner back to text takes
        // 500 ms (circle out, then text in).
        hideTextAnim.setDuration(250);
        // The listener fields are set by field initializers, which run before the constructor body
        // calls init, so they exist by the time they are attached here.
        hideTextAnim.addListener(hideTextAnimListener);
        showTextAnim = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        showTextAnim.setInterpolator(new AccelerateInterpolator());
        showTextAnim.addListener(showTextAnimListener);
        showTextAnim.setDuration(250);
        hideCircleAnim = ObjectAnimator.ofFloat(circleImg, "alpha", 1f, 0f);
        hideCircleAnim.setInterpolator(new AccelerateInterpolator());
        hideCircleAnim.addListener(hideCircleAnimListener);
        hideCircleAnim.setDuration(250);
        showCircleAnim = ObjectAnimator.ofFloat(circleImg, "alpha", 0f, 1f);
        showCircleAnim.setInterpolator(new AccelerateInterpolator());
        showCircleAnim.addListener(showCircleAnimListener);
        showCircleAnim.setDuration(250);
        // Two full turns every 2.8 s, about 1.4 s per turn at constant speed, repeated until
        // cancelled.
        loadingAnim = ObjectAnimator.ofFloat(circleImg, "rotation", 0.0f, 720.0f);
        loadingAnim.setInterpolator(new LinearInterpolator());
        loadingAnim.setDuration(2800);
        loadingAnim.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Starts only the first step; the circle appears when the text fade ends.
     */
    public void startLoading() {
        hideTextAnim.start();
        setClickable(false);
    }

    /**
     * Restores the idle look after a success run, where the text was left at alpha 0 and the
     * success image stayed visible.
     */
    public void reset() {
        setClickable(true);
        whiteImage.setVisibility(GONE);
        textView.setAlpha(1.0f);
    }

    public void startDelayLoading(Activity activity) {
        // Clicks go off at once, so nothing can be tapped during the 300 ms wait; the fade is then
        // started on the UI thread, which owns the views.
        setClickable(false);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideTextAnim.start();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public void stopLoading() {
        isSuccess = false;
        hideCircleAnim.start();
    }

    public void stopLoadingSuccess() {
        isSuccess = true;
        hideCircleAnim.start();
    }

    private Animator.AnimatorListener hideTextAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Clicks come back as soon as the text is hidden, while the circle is still spinning.
            setClickable(true);
            showCircleAnim.start();
            loadingAnim.start();
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private Animator.AnimatorListener hideCircleAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Stops the endless rotation, which would otherwise keep running on the faded circle.
            loadingAnim.cancel();
            if (isSuccess) {
                whiteImage.setVisibility(VISIBLE);
                // The cast depends on the success image's resource being a frame animation.
                AnimationDrawable animationDrawable = (AnimationDrawable) whiteImage.getDrawable();
                animationDrawable.start();
                // The finish listener runs 540 ms after the frames start.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (onProgressFinishListener != null) onProgressFinishListener.onFinish();
                    }
                }, 540);
            } else {
                showTextAnim.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private Animator.AnimatorListener showCircleAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            // The circle stays GONE until its fade-in begins after the text is hidden.
            circleImg.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private Animator.AnimatorListener showTextAnimListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Once the text is back, the circle, already at alpha 0, is removed from layout.
            circleImg.setVisibility(GONE);
            setClickable(true);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    public void setOnProgressFinishListener(OnProgressFinish onProgressFinishListener) {
        this.onProgressFinishListener = onProgressFinishListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the rotation only when the view is re-attached while the circle is shown and
        // not faded out, that is, during loading.
        if (loadingAnim != null && circleImg.getVisibility() == VISIBLE && circleImg.getAlpha() > 0f) {
            loadingAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The rotation repeats forever, so it is cancelled when the view leaves the window.
        if (loadingAnim != null) loadingAnim.cancel();
        super.onDetachedFromWindow();
    }


}
