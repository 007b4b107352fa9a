/*
 * Scans a QR code and returns the device connection details to the caller. The camera preview and
 * recognition start in onStart and onResume, stop in onStop, and are released in onDestroy. Camera
 * permission is requested once from onCreate. A successful decode is parsed into address, name,
 * pincode, SSID and password, which are returned with result code 30. The activity then finishes
 * after 300 ms. When the camera fails to open, it retries after 3 seconds. Failures are debounced
 * to 500 ms, and after 30 accepted failures the screen only shows a toast.
 */
package com.meldenix.cloud.ui.belnenex

import android.Manifest
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.base.StarryBaseActivity
import com.meldenix.cloud.ui.starry.meeting.baselib.utils.launch
import com.meldenix.czurutils.log.logI

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_scan_zxing.*
import kotlinx.coroutines.delay

/**
 * 扫码界面
 */
class BelneNexScanActivity : StarryBaseActivity(), QRCodeView.Delegate {
    /**
     * Passed to requestPermissions with request code 1.
     */
    private val PERMISSIONS_CAMERA = arrayOf(
        Manifest.permission.CAMERA
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(R.color.belnenex_common_bg)
        BarUtils.setStatusBarLightMode(this,false)
        setContentView(R.layout.activity_scan_zxing)
        zxingview?.setDelegate(this)
        //返回
        findViewById<ImageView>(R.id.user_back_btn)?.setOnClickListener {
            finish()
        }
        //右上角不显示
        findViewById<ImageView>(R.id.user_more_btn)?.visibility = View.GONE
        //授权
        verifyCameraPermissions()
    }

    override fun onStart() {
        super.onStart()
        //打开后置摄像头开始预览，但是并未开始识别
        zxingview?.startCamera()

        zxingview?.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    override fun onStop() {
        //关闭摄像头预览
        zxingview?.stopCamera()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        //打开后置摄像头开始预览，但是并未开始识别
        zxingview?.startCamera()
        //显示扫描框，并开始识别
        zxingview?.startSpotAndShowRect()
    }

    override fun onDestroy() {
        //销毁识别二维码
        zxingview?.onDestroy()
        super.onDestroy()
    }

    /**
     * 验证摄像头权限
     * @title verifyCameraPermissions
     **/
    private fun verifyCameraPermissions() {
        //检测是否有摄像头权限
        val checkPermission =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        // The request is only made when CAMERA is not already granted.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //请求摄像头权限
            ActivityCompat.requestPermissions(
                this,
                PERMISSIONS_CAMERA,
                1
            )
        }
    }

    /**
     * 震动一下
     * @title vibrate
     **/
    private fun vibrate() {
        val vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
        // A valid scan vibrates twice, once on entry and once after parsing. A rejected scan
        // vibrates once.
        vibrator.vibrate(200)
    }

    /**
     * 解析成功
     * @title onScanQRCodeSuccess
     * @param result 解析的结果
     **/
    override fun onScanQRCodeSuccess(result: String) {
        logI("onScanQRCodeSuccess")
        vibrate()
        var pincode = ""
        var deviceName = ""
        var deviceAdress = ""
        var deviceSsid = ""
        var devicePassword = ""
        // Both substrings must appear. Otherwise only the error toast is shown, no result is set,
        // and the activity still finishes below.
        if (!result.contains("pincode") || !result.contains("iplist")) {
            ToastUtils.showLong(R.string.belnenex_scan_error)
        } else {
            val dataParam = Utils.getUrlParams(result)
            pincode = dataParam["pincode"] ?: ""
            deviceName = dataParam["devicename"] ?: ""
            // The address is the text between the first "?" and the next ":". For example,
            // "x?host:port&pincode=1" gives "host".
            deviceAdress = result.split("?")[1].split(":")[0]
            deviceSsid = dataParam["ssid"] ?: ""
            devicePassword = dataParam["password"] ?: ""
            // The password is masked here; the other values are logged as parsed.
            logI("pincode=$pincode,device_name=${deviceName},ssid=$deviceSsid,password=***,")
            vibrate()

            val intent = Intent()
            intent.putExtra("DEVICE_ADRESS", deviceAdress)
            intent.putExtra("DEVICE_NAME", deviceName)
            intent.putExtra("DEVICE_PINCODE", pincode)
            intent.putExtra("DEVICE_SSID", deviceSsid)
            intent.putExtra("DEVICE_PASSWORD", devicePassword)
            // Result code 30 carries the five extras under the keys above. Missing parameters are
            // sent as empty strings.
            setResult(30, intent)
        }
        //关闭
        Timer().schedule(object : TimerTask() {
            override fun run() {
                finish()
            }
        }, 300)
    }

    /**
     * showTime holds the time of the last accepted camera error. tryCount counts accepted errors
     * and is never reset.
     */
    var showTime: Long = 0L
    var tryCount: Int = 0
    override fun onScanQRCodeOpenCameraError() {
        val nowTime= System.currentTimeMillis()
        //消抖
        if (nowTime-showTime>500){
            showTime = nowTime
            tryCount++
            if(tryCount>30){
                ToastUtils.showLong(R.string.can_not_open_camera)
                return
            }
            // Waits 3 seconds, restarts preview and recognition, then shows a short retry toast.
            launch {
                delay(3000)
                zxingview?.startCamera()
                zxingview?.startSpotAndShowRect()
                ToastUtils.showShort("打开摄像头失败,请重试")
            }
        }
    }

    /**
     * Ambient brightness changes are ignored.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {}

    //---------------------------伴生对象-----------------------------------
    companion object {
        private const val SUCCESS_CODE = "successStr"
        private const val ERROR_CODE = "errorStr"
    }
}
