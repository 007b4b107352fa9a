package com.meldenix.czurwma.widget.popup

/**
 * 显示方向
 */
object WPopupDirection {

    /**
     * Negative, distinct codes -1 to -8; compare by equality, not as bit flags.
     */
    const val LEFT = -0x1            //左边

    const val RIGHT = -0x2           //右边

    const val BOTTOM = -0x3          //底部

    const val TOP = -0x4             //顶部

    const val LEFT_TOP = -0x5        //左上

    const val LEFT_BOTTOM = -0x6     //左下

    const val RIGHT_TOP = -0x7       //右上

    const val RIGHT_BOTTOM = -0x8    //右下
}
