/*
 * Builds a stack of circle views centered in this layout that grow and fade in a repeating,
 * staggered loop. Styled attributes fix the count, color, radius, scale, duration and fill or
 * stroke mode once, at construction, where every circle and all of its animators are put into one
 * AnimatorSet. startRippleAnimation reveals the circles and starts the set. The running flag then
 * lets detaching cancel the set and reattaching start it again.
 */
package com.meldenix.cloud.ui.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.meldenix.cloud.R;

import java.util.ArrayList;

public class RippleAnimationView extends RelativeLayout {

    private AnimatorSet animatorSet;
    /**
     * Set by startRippleAnimation and never cleared, so it records that the ripple was asked to
     * run, not that the set is playing right now.
     */
    private boolean running = false;
    private int rippleCount;
    private int duration;
    /**
     * Public because RippleCircleView reads it, together with paint, in onDraw; forced to 0 for
     * the fill style.
     */
    public float strokeWidth;
    private float radius;
    private float maxScale;
    private int color;
    private int style;
    private ArrayList<RippleCircleView> circles = new ArrayList<>();
    public Paint paint;
    private TypedArray attributes;

    public RippleAnimationView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RippleAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In the layout editor the method stops here, so no circles, paint or animator set are
        // made.
        if (isInEditMode()) {
            return;
        }

        attributes = context.obtainStyledAttributes(attrs, R.styleable.RippleAnimationView);
        style = attributes.getInt(R.styleable.RippleAnimationView_rv_style, 0);
        color = attributes.getColor(R.styleable.RippleAnimationView_rv_color, ContextCompat.getColor(context,R.color.rippleColor));
        rippleCount = attributes.getInt(R.styleable.RippleAnimationView_rv_amount, 5);
        maxScale = attributes.getFloat(R.styleable.RippleAnimationView_rv_scale, 5);
        radius = attributes.getDimension(R.styleable.RippleAnimationView_rv_radius, getResources().getDimension(R.dimen.rippleRadius));
        duration = attributes.getInt(R.styleable.RippleAnimationView_rv_duration, 2500);
        strokeWidth = attributes.getDimension(R.styleable.RippleAnimationView_rv_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        attributes.recycle();
        // Start delay step between circles: with the defaults 2500 / 5 gives 500 ms, so circle i
        // starts at i * 500 ms (0, 500, ... 2000) and the circles stay evenly spaced through one
        // cycle. The int division throws for an rv_amount of 0.
        int rippleAmount = duration / rippleCount;

        paint = new Paint();
        paint.setAntiAlias(true);

        // Style 0 fills, and zeroing the stroke width lets each circle fill its whole box; any
        // other value draws an outline strokeWidth wide.
        if (style == 0) {
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }

        paint.setColor(color);

        // Each box fits the radius plus the stroke: radius 20 and stroke 4 give a 48 px square,
        // and RippleCircleView then draws radius 24 - 4 = 20. The -1 passed to addRule is
        // RelativeLayout.TRUE.
        LayoutParams rippleParams = new LayoutParams((int) (2 * (radius + strokeWidth)), (int) (2 * (radius + strokeWidth)));
        rippleParams.addRule(CENTER_IN_PARENT, -1);
        ArrayList<Animator> animatorList = new ArrayList<>();

        for (int i = 0; i < rippleCount; i++) {
            RippleCircleView rippleView = new RippleCircleView(this, context);
            addView(rippleView, rippleParams);
            this.circles.add(rippleView);
            // Scale X, scale Y and alpha share delay and duration, so each circle grows to
            // maxScale while fading out, then restarts at scale 1 and full opacity.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * rippleAmount);
            scaleXAnimator.setDuration(duration);
            animatorList.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, maxScale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleAmount);
            scaleYAnimator.setDuration(duration);
            animatorList.add(scaleYAnimator);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleAmount);
            alphaAnimator.setDuration(duration);
            animatorList.add(alphaAnimator);
        }

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.playTogether(animatorList);
    }

    /**
     * Call this to start the animation for view
     */
    public void startRippleAnimation() {
        if (!isRunning()) {
            for (RippleCircleView rippleView : circles) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }

    /**
     * @return Whether or not the animation has started
     */
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the set that onDetachedFromWindow cancelled once the view is back in a window.
        if (running && !animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // running stays true here so that a later attach resumes the ripple.
        if (running) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }
}
