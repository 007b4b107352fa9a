/*
 * Tracks one visible flag from three lifecycle inputs (resume, pause and hidden changes) and turns
 * each change from invisible to visible into callbacks. onResume and onHiddenChanged report
 * visible only when the fragment is both resumed and not hidden, while onPause always reports
 * invisible. dispatchVisible drops repeated values, so a hide during pause, or a resume while
 * hidden, calls nothing.
 */
package com.meldenix.cloud.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A fragment that inflates getLayoutRes() once, hands the view to initView, and reports when it
 * becomes visible: onFragmentFirstVisible the first time, onFragmentResume every time (shown again
 * after hide/show, or its activity resumes while it is shown).
 */
public abstract class LazyLoadBaseFragment extends BaseFragment {

    /**
     * Kept across view destruction, so a later onCreateView returns the same inflated tree and
     * initView runs once per fragment instance.
     */
    private View rootView;
    private boolean isFirstVisible = true;
    private boolean isVisibleNow = false;

    protected abstract int getLayoutRes();

    protected abstract void initView(View rootView);

    public void onFragmentFirstVisible() {
    }

    public void onFragmentResume() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained view must leave its old parent because onCreateView hands the same view
        // back, and adding a view that still has a parent throws.
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isVisibleNow) {
            return;
        }
        isVisibleNow = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        }
    }
}
