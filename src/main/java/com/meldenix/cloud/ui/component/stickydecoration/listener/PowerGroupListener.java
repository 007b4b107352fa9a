package com.meldenix.cloud.ui.component.stickydecoration.listener;

import android.view.View;

/**
 * 悬停view的效果监听
 */
public interface PowerGroupListener  extends GroupListener{

    /** 获取指定组名的View(为分组悬浮条自定义的View)(如果你给某个组用不同的view显示，这里可以根据不同的组显示不同的view)  */
    View getGroupView(int position);
}
