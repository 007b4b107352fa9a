/*
 * Builds the pieces of a signed request: a millisecond timestamp, a 16-digit random string, and a
 * signature. The signature sorts "key=value" pairs, joins them with "&" and passes the result to
 * SHA1.encode.
 */
package com.meldenix.cloud.ui.starry.meeting.network.core.util

import com.meldenix.cloud.ui.starry.meeting.network.core.SHA1

import java.security.SecureRandom

import kotlin.jvm.JvmStatic

object MiaoHttpUtils {

    fun mkTimeStamp(): String {
        // Milliseconds since the epoch, written as plain decimal digits with no padding.
        val timeStamp = System.currentTimeMillis().toString()
        return timeStamp
    }

    @JvmStatic
    fun makeRandomStr16(): String {
        val sb = StringBuilder()
        val random = SecureRandom()
        // Sixteen draws of 0..9, so the result is always 16 digits long and may begin with 0.
        for (i in 0..15) {
            val rand = random.nextInt(10)
            sb.append(rand)
        }
        return sb.toString()
    }

    @JvmStatic
    fun generateSignature(paramMap: HashMap<String, String>?): String {
        // Null maps and empty maps both take this branch.
        if (paramMap?.isEmpty() != false) {
            // 没有参数直接返回空即可
            return ""
        } else {
            // 1.参数按键=值的形式存放到List中
            val paramList = ArrayList<String>()
            for (entry in paramMap) {
                val keyValue = entry.key + "=" + entry.value
                paramList.add(keyValue)
            }
            // 2.所有数据排序 （默认排序规则）=>同键比较值，先小者放前面，即a=1&b=2&c=3
            paramList.sortWith { o1, o2 -> o1.compareTo(o2) }

            // 2.1拼成字符串
            val sb = StringBuilder()
            for (i in paramList.indices) {
                sb.append(paramList[i])
                if (i != paramList.size - 1) {
                    sb.append("&")
                }
            }

            // 3.进行SHA-1签名
            return SHA1.encode(sb.toString())
        }
    }
}
