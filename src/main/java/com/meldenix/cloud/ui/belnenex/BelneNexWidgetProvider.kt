/*
 * Puts a home-screen widget on the launcher with three shortcut buttons, each opening
 * ShortCutTrampolineActivity with a different "belnenexEmptyType" extra. Widget broadcasts arrive
 * at onReceive, whose super call routes them to onUpdate and the other lifecycle callbacks.
 * onUpdate builds the RemoteViews and PendingIntents afresh for each widget id, so no state is
 * kept between calls. The other callbacks only log.
 */
package com.meldenix.cloud.ui.belnenex

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.meldenix.cloud.R
import com.meldenix.cloud.ui.starry.livedatabus.ShortCutTrampolineActivity
import com.meldenix.czurutils.log.logI

/**
 * Top-level, so it is visible across the package; each log line here starts with it, e.g.
 * "BelneNexWidgetProvider.onUpdate".
 */
const val TAG = "BelneNexWidgetProvider"
class BelneNexWidgetProvider: AppWidgetProvider() {

    /**
     * 桌面Widget更新【必须重写】
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        logI("$TAG.onUpdate")
        //每一个widgetID循环处理
        for (appWidgetId in appWidgetIds) {
            logI("$TAG.onUpdate-appWidgetId=$appWidgetId")
            val searchIntent = Intent(context, ShortCutTrampolineActivity::class.java)
            searchIntent.putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_SCAN")
            // Request codes 10, 20 and 30 must stay distinct: PendingIntents for the same activity
            // that differ only in extras count as equal, so a shared code would make all three
            // buttons send one belnenexEmptyType.
            val searchPendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 (S) and later reject a PendingIntent without a mutability flag;
                    // immutable is enough because the extra is set here and never filled in later.
                    PendingIntent.getActivity(context, 10, searchIntent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    // If a PendingIntent with the same request code and intent already exists, it
                    // takes these extras, so an older extra is not sent.
                    PendingIntent.getActivity(context, 10, searchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            var findIntent = Intent(context, ShortCutTrampolineActivity::class.java)
            findIntent.putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_FIND")
            val findPendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(context, 20, findIntent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(context, 20, findIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            var inputIntent = Intent(context, ShortCutTrampolineActivity::class.java)
            inputIntent.putExtra("belnenexEmptyType", "BELNENEX_EMPTY_TYPE_INPUT")
            val inputPendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(context, 30, inputIntent, PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(context, 30, inputIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                }
            //RemoteViews跨进程View
            val views = RemoteViews(context.packageName, R.layout.belnenex_widget_layout)
            //设置按钮点击监听
            views.setOnClickPendingIntent(R.id.belnenex_search_ll, searchPendingIntent)
            // The connect view sends FIND and the pincode view sends INPUT; changing a layout id
            // here changes which button launches which type.
            views.setOnClickPendingIntent(R.id.belnenex_connect, findPendingIntent)
            views.setOnClickPendingIntent(R.id.belnenex_pincode, inputPendingIntent)
            //把整个WidgetView的RemoteViews响应【布局+点击】更新进去
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * 广播接收
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Keep the super call: AppWidgetProvider.onReceive is what hands update, delete, enable,
        // disable, options and restore broadcasts to the callbacks below.
        super.onReceive(context, intent)
        logI("$TAG.onReceive.action=${intent?.action}")
    }

    /**
     * 桌面Widget更改配置
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // The layout set in onUpdate stays the same whatever size the launcher reports in
        // newOptions.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        logI("$TAG.onAppWidgetOptionsChanged")
    }

    /**
     * 桌面Widget删除
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        // No data is kept per widget, so nothing has to be cleared for the deleted ids.
        super.onDeleted(context, appWidgetIds)
        logI("$TAG.onDeleted")
    }

    /**
     * 第一个Widget建立
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        logI("$TAG.onEnabled")
    }

    /**
     * 最后一个Widget删除
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        logI("$TAG.onDisabled")
    }

    /**
     * 单个Widget恢复
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        // The new ids are not bound here; they get views only when onUpdate runs for them.
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        logI("$TAG.onRestored")
    }
}
