package com.meldenix.cloud.ui.camera.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of ZoomFrescoImageView pages: while the current page is zoomed in, a drag pans the
 * image and turns the page only once the image's edge on that side has been reached. Without
 * network (no images shown) it pages like a plain ViewPager.
 */
public class GalleryFrescoViewPager extends ViewPager {

    private ZoomFrescoImageView zoomView;
    private boolean noNetwork;
    private float lastX;

    public GalleryFrescoViewPager(Context context) {
        super(context);
    }

    public GalleryFrescoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(ZoomFrescoImageView zoomView) {
        this.zoomView = zoomView;
    }

    public void setNoNetwork(boolean noNetwork) {
        this.noNetwork = noNetwork;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
        }
        if (noNetwork || zoomView == null || zoomView.isDefaultScale()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - lastX;
            lastX = ev.getX();
            if ((dx > 0 && zoomView.isAtLeftEdge()) || (dx < 0 && zoomView.isAtRightEdge())) {
                return super.onInterceptTouchEvent(ev);
            }
            return false;
        }
        super.onInterceptTouchEvent(ev);
        return false;
    }
}
