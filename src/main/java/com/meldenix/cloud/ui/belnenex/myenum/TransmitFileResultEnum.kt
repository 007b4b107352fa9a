package com.meldenix.cloud.ui.belnenex.myenum

/**
 * <p>该枚举类为文件传输结果枚举类，主要用于不同的传输结果文件监听回调</p>
 * <p>-9527, -9528, -9529为自定义返回结果码</p>
 */
enum class TransmitFileResultEnum(val code: Long, val msg: String = "") {

    /** 文件下载成功 */
    CODE_200(200L),

    /** 文件上传完成 */
    CODE_202(202L),

    /** 文件分块写入本地成功 */
    CODE_205(205L),

    /** 开始文件传输数据包 */
    CODE_210(210L),

    /** 下载上传传输失败 */
    CODE_220(220L),

    /** 无法从传输文件中获取一块文件 */
    CODE_230(230L),

    /** 收到【接收方】已传输完毕40块文件回复包, 服务端需判断是否全部接收 */
    CODE_300(300L),

    /** Transmit File Transmit Error  */
    CODE_400(400L),

    /** 文件不存在 */
    CODE_404(404L),

    /** 文件被占用 */
    CODE_405(405L),

    /** 自定义程序异常 */
    CODE_9527(-9527L),

    /** 打开输入流失败 */
    CODE_9528(-9528L),

    /** ServerSocket错误结果 */
    CODE_9529(-9529L);

    /**
     * Any code not listed here maps to CODE_200, so callers cannot tell an unknown code from a
     * successful download.
     */
    companion object {
        /** 按结果码查找，找不到时返回CODE_200 */
        fun find(code: Long): TransmitFileResultEnum {
            // This is a linear scan over all entries, and the first entry with a matching code
            // wins.
            for (tfre in TransmitFileResultEnum.values()) {
                if (tfre.code == code) {
                    return tfre
                }
            }
            return CODE_200
        }
    }

}
