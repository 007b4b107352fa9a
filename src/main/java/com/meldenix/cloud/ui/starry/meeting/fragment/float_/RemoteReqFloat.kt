/*
 * Shows a floating prompt that asks the user to turn on video or audio. It is built through the
 * companion factory, which sets the type and the confirm callback before display. initView picks
 * the icon and texts by type. It closes the float when the type is unknown or the callback is
 * missing. When the user confirms, it passes the type to the callback and then closes.
 */
package com.meldenix.cloud.ui.starry.meeting.fragment.float_

import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.meeting.base.FloatFragment
import kotlinx.android.synthetic.main.meeting_remote_req_float.*

class RemoteReqFloat : FloatFragment() {

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_AUDIO = 1

        /**
         * Any value other than TYPE_VIDEO or TYPE_AUDIO, this one included, falls to the else
         * branch in initView and dismisses the float.
         */
        const val TYPE_NONE = -1

        /**
         * 获取一个对象
         */
        fun get(type: Int, onPositiveClick: (type: Int) -> Unit): RemoteReqFloat {
            // The factory writes the private fields directly, so a float made with the constructor
            // alone has no callback and closes itself in initView.
            val rrf = RemoteReqFloat()
            rrf.type = type
            rrf.onPositiveClick = onPositiveClick
            return rrf
        }
    }

    // The default of 0 equals TYPE_VIDEO.
    private var type = 0

    private lateinit var onPositiveClick: ((type: Int) -> Unit)

    override fun getLayoutId() = R.layout.meeting_remote_req_float

    override fun initView() {
        super.initView()

        // A float recreated by the system has lost its type and callback, so close it.
        if (!::onPositiveClick.isInitialized) {
            dismiss()
            return
        }

        //设置内容
        when (type) {
            TYPE_VIDEO -> {
                mainLogoIv
                        .setImageResource(R.drawable.starry_icon_dialog_video)
                infoTv
                        .setText(R.string.tv_dialog_open_video)
                positiveTv
                        .setText(R.string.btn_tv_open_video)
            }
            TYPE_AUDIO -> {
                mainLogoIv
                        .setImageResource(R.drawable.starry_icon_dialog_audio)
                infoTv
                        .setText(R.string.tv_dialog_open_audio)
                positiveTv
                        .setText(R.string.btn_tv_open_audio)
            }
            else -> dismiss()
        }

        /**
         * 关闭按钮监听
         */
        closeIv.setOnClickListener {
            dismiss()
        }

        /**
         * 底部按钮监听
         */
        negativeTv.setOnClickListener {
            dismiss()
        }
        positiveTv.setOnClickListener {
            // The callback runs before dismiss and receives the same type that chose the texts.
            onPositiveClick.invoke(type)
            dismiss()
        }
    }

}
