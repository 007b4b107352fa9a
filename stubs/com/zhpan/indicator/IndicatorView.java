// Stands in for zhpan's IndicatorView (com.zhpan.indicator), which Maven Central does not serve.
// Draws one dot per page of the ViewPager2 it is set up with (slider width x height each) and marks the current
// page, following the pager's page changes.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float sliderWidth;
    private float sliderHeight;
    private int pageCount;
    private int currentPage;
    private ViewPager2 pager;
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        sliderWidth = 8 * d;
        sliderHeight = 8 * d;
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        if (pager != null) pager.unregisterOnPageChangeCallback(callback);
        pager = viewPager;
        pageCount = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
        currentPage = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(callback);
        requestLayout();
        invalidate();
    }

    private float gap() {
        return sliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.round(pageCount * sliderWidth + Math.max(0, pageCount - 1) * gap()) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = pageCount * sliderWidth + Math.max(0, pageCount - 1) * gap();
        float x = (getWidth() - total) / 2f;
        float top = (getHeight() - sliderHeight) / 2f;
        float r = Math.min(sliderWidth, sliderHeight) / 2f;
        for (int i = 0; i < pageCount; i++) {
            // The two dot colours are fixed in this stub, whereas the library lets them be set
            // through setSliderColor.
            paint.setColor(i == currentPage ? Color.parseColor("#5E88FA") : Color.parseColor("#DDDDDD"));
            rect.set(x, top, x + sliderWidth, top + sliderHeight);
            canvas.drawRoundRect(rect, r, r, paint);
            x += sliderWidth + gap();
        }
    }
}
