package com.meldenix.cloud.ui.camera.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of ZoomImageView pages: while the current page is zoomed in, a drag pans the image and
 * turns the page only once the image's edge on that side has been reached.
 */
public class GalleryViewPager extends ViewPager {

    private ZoomImageView zoomView;
    private float lastX;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(ZoomImageView zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
        }
        if (zoomView == null || zoomView.isZoomToOriginalSize()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - lastX;
            lastX = ev.getX();
            if ((dx > 0 && zoomView.isLeftSide()) || (dx < 0 && zoomView.isRightSide())) {
                return super.onInterceptTouchEvent(ev);
            }
            return false;
        }
        super.onInterceptTouchEvent(ev);
        return false;
    }
}
