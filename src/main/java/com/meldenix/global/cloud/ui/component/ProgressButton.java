/*
 * A button-like layout that swaps its label for a spinning progress image, then either returns to
 * the label or plays a check-mark animation and notifies a listener. Five prebuilt animators are
 * chained through listeners. Fading the text out starts the progress fade-in and the spin. Fading
 * the progress out then starts the check or fades the text back in, and that last fade hides the
 * progress and restores clicks. startLoading or startLoadingAfterDelay begin the chain,
 * hideProgress or showSuccess end it, and the finished flag chooses the ending.
 */
package com.meldenix.global.cloud.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.i;
import com.blankj.utilcode.util.o;
import com.meldenix.global.cloud.R;

public class ProgressButton extends RelativeLayout {
    private String text;
    private int textColor;

    private ImageView progressView;
    private ImageView checkView;
    private TextView textView;

    /**
     * Chooses the branch in progressEndListener; written just before fadeOutProgressAnimator
     * starts.
     */
    private boolean finished;

    private OnProgressFinishListener finishListener;

    private ObjectAnimator fadeOutTextAnimator;
    private ObjectAnimator fadeInProgressAnimator;
    private ObjectAnimator spinAnimator;
    private ObjectAnimator fadeInTextAnimator;
    private ObjectAnimator fadeOutProgressAnimator;

    private TypedArray attributes;

    /**
     * Field initializers run before the constructor body, so these listeners exist by the time
     * initViews attaches them.
     */
    private Animator.AnimatorListener fadeOutTextListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The progress fade-in and the spin start only once the label is fully transparent, so
            // label and progress never show together.
            fadeInProgressAnimator.start();
            spinAnimator.start();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    private Animator.AnimatorListener progressEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // finished is set only by showSuccess and cleared by hideProgress, so after
            // hideProgress the text fades back in instead.
            if (finished) {
                // The check drawable must be an AnimationDrawable or the cast throws; the listener
                // is called 140 ms after the check animation starts.
                checkView.setVisibility(VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) checkView.getDrawable();
                animationDrawable.start();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finishListener != null){
                            finishListener.onFinish();

                        }
                    }
                },140);
            } else {
                fadeInTextAnimator.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    private Animator.AnimatorListener progressStartListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            // progressView is GONE until now, so it is shown as its fade-in starts from alpha 0.
            progressView.setVisibility(VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            i.c("xxxxxxxxxxxxxxx");
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    private Animator.AnimatorListener textShownListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Clicks come back only here, so after showSuccess the button stays unclickable.
            progressView.setVisibility(GONE);
            setClickable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    };

    public ProgressButton(Context context) {
        super(context);
        initViews(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);

    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        // Raw indices into the ProgressButton styleable array, so they depend on the order of its
        // attributes; text is null when the attribute is absent.
        text = attributes.getString(2);
        textColor = attributes.getColor(1, Color.WHITE);

        progressView = new ImageView(context);
        progressView.setImageResource(R.mipmap.loading_white);
        LayoutParams progressParams = new LayoutParams(o.a(20), o.a(20));
        progressParams.addRule(CENTER_IN_PARENT, -1);
        progressView.setLayoutParams(progressParams);

        // Children are added progress, check, then text, so the label draws above the two images;
        // all three are centered.
        addView(progressView);
        progressView.setVisibility(GONE);

        checkView = new ImageView(context);
        checkView.setImageResource(R.drawable.white_right_animlist);
        LayoutParams checkParams = new LayoutParams(o.a(26), o.a(26));
        checkParams.addRule(CENTER_IN_PARENT,-1);
        checkView.setLayoutParams(checkParams);
        addView(checkView);
        checkView.setVisibility(GONE);

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.addRule(CENTER_IN_PARENT, -1);
        textView.setLayoutParams(textParams);
        addView(textView);


        // Each fade lasts 250 ms, so going from label to full progress takes 500 ms (text out,
        // then progress in), and the way back takes another 500 ms.
        fadeOutTextAnimator = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        fadeOutTextAnimator.setInterpolator(new AccelerateInterpolator());
        fadeOutTextAnimator.setDuration(250);
        fadeOutTextAnimator.addListener(fadeOutTextListener);

        fadeInTextAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f);
        fadeInTextAnimator.setInterpolator(new AccelerateInterpolator());
        fadeInTextAnimator.addListener(textShownListener);
        fadeInTextAnimator.setDuration(250);

        fadeOutProgressAnimator = ObjectAnimator.ofFloat(progressView, "alpha", 1f, 0f);
        fadeOutProgressAnimator.setInterpolator(new AccelerateInterpolator());
        fadeOutProgressAnimator.addListener(progressEndListener);
        fadeOutProgressAnimator.setDuration(250);

        fadeInProgressAnimator = ObjectAnimator.ofFloat(progressView, "alpha", 0f, 1f);
        fadeInProgressAnimator.setInterpolator(new AccelerateInterpolator());
        fadeInProgressAnimator.addListener(progressStartListener);
        fadeInProgressAnimator.setDuration(250);

        // Two full turns in 2800 ms, 1400 ms per turn at constant speed, repeated without end (-1
        // is ValueAnimator.INFINITE).
        spinAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0f, 360f * 2);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.setDuration(2800);
        spinAnimator.setRepeatCount(-1);
    }

    /**
     * Fades out the text, shows the progress and disables clicks
     */
    public void startLoading() {
        fadeOutTextAnimator.start();
        // Clicks are blocked at once; they return only when the text has faded back in.
        setClickable(false);
    }

    /**
     * Disables clicks at once and shows progress after a 300 ms delay.
     *
     * @param activity used to start the animation on the UI thread
     */
    public void startLoadingAfterDelay(final Activity activity) {
        setClickable(false);
        // The wait runs on a new thread so the caller is not blocked. If the sleep is interrupted,
        // the fade never starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            fadeOutTextAnimator.start();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Call this when you want to hide progress quickly
     */
    public void hideProgress() {
        // Leads back to the text, also after an earlier showSuccess.
        finished = false;
        fadeOutProgressAnimator.start();
    }

    /**
     * Use this only if you want to show "success" state and after the state complete, you want to
     * do an action, call {@link #setOnProgressFinishListener(OnProgressFinishListener) setOnProgressFinishListener} which is provided by this
     * class
     */
    public void showSuccess() {
        // The fade-out now ends in the check animation and the listener call instead of the label.
        finished = true;
        fadeOutProgressAnimator.start();
    }

    public void setOnProgressFinishListener(OnProgressFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnProgressFinishListener {
        void onFinish();
    }
}
