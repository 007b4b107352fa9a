/*
 * Callback that maps a list position to the group name shown for it.
 */
package com.meldenix.cloud.ui.component.stickydecoration.listener;

/**
 * 获取当前position的组名
 */
public interface GroupListener {
    String getGroupName(int position);
}
