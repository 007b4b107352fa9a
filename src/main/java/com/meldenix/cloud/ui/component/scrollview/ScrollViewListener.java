/*
 * Receives the new and previous horizontal and vertical scroll offsets of an ObservableScrollView.
 */
package com.meldenix.cloud.ui.component.scrollview;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);

}
