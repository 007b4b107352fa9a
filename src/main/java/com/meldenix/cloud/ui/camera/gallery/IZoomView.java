package com.meldenix.cloud.ui.camera.gallery;

/**
 * A page view that can be zoomed inside a gallery pager.
 */
public interface IZoomView {

    void reset();

    boolean isZoomToOriginalSize();

    void setSize(int width, int height);

    void setMargin(int left, int top);
}
