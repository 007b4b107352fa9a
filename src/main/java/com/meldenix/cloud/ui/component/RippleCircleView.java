/*
 * Draws one filled or outlined circle centered in its own box, using the owning ripple view's
 * paint and stroke width; the owner animates its scale and alpha and makes it visible.
 */
package com.meldenix.cloud.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RippleCircleView extends View {

    private RippleAnimationView owner;

    public RippleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public RippleCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RippleCircleView(RippleAnimationView owner, Context context) {
        super(context);
        this.owner = owner;
        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the smaller side, inset by the stroke width so that a stroke drawn on the circle's
        // edge stays inside the box.
        int center = Math.min(getWidth(), getHeight()) / 2;
        canvas.drawCircle(center, center, center - owner.strokeWidth, owner.paint);
    }

}
