/*
 * Callback for clicks on a group, receiving a position and an id.
 */
package com.meldenix.cloud.ui.component.stickydecoration.listener;

/**
 * 点击书签点击事件
 */
public interface OnGroupClickListener {
    void onClick(int position, int id);
}
