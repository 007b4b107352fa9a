/*
 * Static helpers for the report screens: they build, shift and reformat date labels for day, week
 * and month reports, and build the titles shown for them. Most date work parses a string with
 * SimpleDateFormat, shifts it with Calendar and formats it back. Parse failures are printed and
 * turned into an empty string instead of being thrown. Week values are two dates joined by "-" and
 * are handled by splitting them and treating each half as a day. The class also asks for storage
 * permission, formats durations, scores and numbers, logs report lists and checks whether certain
 * packages are installed.
 */
package com.meldenix.cloud.ui.auramate.reportfragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.meldenix.cloud.model.AuraMateReportModelSub;
import com.meldenix.cloud.ui.mirror.model.SittingReportModelSub;
import com.meldenix.cloud.util.PermissionUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReportUtil {

    private static final String TAG = "ReportUtil";

    /**
     * Request code passed to ActivityCompat.requestPermissions, so the result reaches the
     * activity's onRequestPermissionsResult with code 1.
     */
    private static int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * 判断两个时间的大小 ,格式 2019.09.05
     * @param one
     * @param two
     * @return 第一个时间大于第二个时间返回true ， 小于返回false
     */
    public static boolean isDateOneBigger(String one, String two) {
        // The comparison is strict: equal dates such as "2019.09.05" and "2019.09.05" give false.
        boolean isBigger = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(one);
            dt2 = format.parse(two);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else {
            isBigger = false;
        }
        return isBigger;
    }


    // 获取当前的日期  格式 2019.09.05
    public static String getNowDay(String format) {
        String now = "";
        try {
            // An invalid pattern makes the constructor throw, which the catch turns into an empty
            // result. The parse and reformat below give the same text back for a valid pattern.
            SimpleDateFormat sdfTime = new SimpleDateFormat(format);
            now = sdfTime.format(new Date());

            Date date=sdfTime.parse(now);
            now = sdfTime.format(date);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return now;
    }
    /**
     * 以日期为单位，在给定日期上减num天，负数为加天；日期为空时取当前日期
     * @param num 多少天
     * @return 按 format 格式化的日期
     */
    public static String getBeforeDay(String nowDate, int num, String format) {

        String beforeDate = "";
        try {
            SimpleDateFormat sdfTime = new SimpleDateFormat(format);
            // A null or short date string stands for today, so ("", 1, "yyyy.MM.dd") returns
            // yesterday.
            if (nowDate.length()<2){
                nowDate = sdfTime.format(new Date());
            }
            Date date=sdfTime.parse(nowDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // The num value is negated, so positive values go back in time. DAY_OF_YEAR arithmetic
            // rolls into other years, so ("2019.12.31", -1, "yyyy.MM.dd") gives "2020.01.01".
            calendar.add(Calendar.DAY_OF_YEAR, -num);
            beforeDate = sdfTime.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beforeDate;
    }

    //时间转换成 Daily(yyyy.MM.dd)、Weekly(yyyy.MM.dd-MM.dd)、Monthly(yyyy.MM) 格式的标题
    public static String getFormateReportTitleEn(String nowDate,String mApiType) {

        String date="";
        String title ="";
        if (mApiType.equals("3")){
            date=nowDate.substring(0,7);
            title="Monthly";
        }else if (mApiType.equals("2")){
            // Expects a week string such as "2019.09.02-2019.09.08". The first 21 characters are
            // split at the first "-", and the end date loses its year, giving
            // "Weekly(2019.09.02-09.08)".
            date=nowDate.substring(0,21);
            int firstIndex=date.indexOf("-");
            String firstDate = ReportUtil.foramtDateTime(date.substring(0, firstIndex),"yyyy.MM.dd");
            String secondDate = ReportUtil.foramtDateTime(date.substring(firstIndex+1),"yyyy.MM.dd");
            date=firstDate+"-"+secondDate.substring(5);//yyyy.mm.dd

            title="Weekly";
        }else {//"1"
            date=ReportUtil.foramtDateTime(nowDate.substring(0,10),"yyyy.MM.dd");

            title="Daily";
        }
        return title+"("+date+")";
    }

    /**
     * 获取报告展示的标题
     * @param nowDate
     * @param mApiType
     * @return
     */
    public static String getFormateReportTitle(String nowDate, String mApiType) {

        return getFormateReportTitle(nowDate, mApiType, 0);
    }

    /**
     * 获取报告展示的标题
     * @param nowDate 日期后接两个字的报告类型
     * @param mApiType
     * @param type 0:默认标题  1：类型后带"告"字的标题
     * @return
     */
    public static String getFormateReportTitle(String nowDate, String mApiType, int type) {

        // The last two characters are the report-type label and everything before them is the
        // date. For a day report, "2019.09.05" followed by the label gives label(2019.09.05).
        String orgi = nowDate.substring(nowDate.length()-2);
        String date=nowDate.substring(0, nowDate.length()-2);

        String title ="";
        if (mApiType.equals("3")){
            // 月报告的日期保持原样
        }else if (mApiType.equals("2")){
            // The date has already lost its two label characters, so this substring keeps the
            // whole remaining week range.
            date=date.substring(0, nowDate.length()-2);
            int firstIndex=date.indexOf("-");
            String firstDate = ReportUtil.foramtDateTime(date.substring(0, firstIndex),"yyyy.MM.dd");
            String secondDate = ReportUtil.foramtDateTime(date.substring(firstIndex+1),"yyyy.MM.dd");
            date=firstDate+"-"+secondDate.substring(5);//yyyy.mm.dd
        }else {//"1"
            date = ReportUtil.foramtDateTime(date,"yyyy.MM.dd");
        }
        title = orgi+"("+date+")";

        if (type == 1) {
            // Type 1 inserts one extra fixed character between the label and the bracketed date.
            // Any other type keeps the plain title.
            title = orgi+"告("+date+")";
        }

        return title;
    }

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        boolean isGranted = PermissionUtils.isGranted(PermissionUtil.getStoragePermission());
        // Only asks when the permission is missing. The grant or denial comes back asynchronously
        // to the activity, not to this method.
        if (!isGranted) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PermissionUtil.getStoragePermission(),
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 本地保存，请求存储卡，弹窗时的样式
     */

    public static void requestCopyToSdPermission() {
        // The request goes through the library's own permission flow, so no Activity is needed.
        // When a rationale is due, a toast is shown and the request is repeated at once. A denial,
        // temporary or permanent, only shows the same toast. The theme callback makes the
        // library's permission screen full screen.
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .rationale((activity, shouldRequest) -> {
                    ToastUtils.showShort(com.meldenix.cloud.R.string.denied_sdcard);
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        ToastUtils.showShort(com.meldenix.cloud.R.string.denied_sdcard);
                    }
                })
                .theme(activity -> ScreenUtils.setFullScreen(activity))
                .request();

    }
    /**
     * 打印报告列表的数量及首尾两条数据
     */
    public static void printDatasLog(List<AuraMateReportModelSub> list) {
        // Returns early when Validator reports the list empty. With one element the first and last
        // entries logged are the same item.
        if(Validator.isEmpty(list)) return;
        int dateCount = list.size();

        CZURLogUtilsKt.logI(
                "=====printDatasLog",
                "count=" + dateCount,
                "No.0",
                "id=" + list.get(0).getId(),
                "FromEnd=" + list.get(0).getFromEnd(),
                "getTitle=" + list.get(0).getTitle(),
                "No." + (dateCount - 1),
                "id=" + list.get(dateCount - 1).getId(),
                "FromEnd=" + list.get(dateCount - 1).getFromEnd(),
                "getTitle=" + list.get(dateCount - 1).getTitle()
        );
    }

    /**
     * Same log as printDatasLog, but for sitting reports; it uses the same log tag.
     */
    public static void printSittingDatasLog(List<SittingReportModelSub> list) {
        if(Validator.isEmpty(list)) return;
        int dateCount = list.size();

        CZURLogUtilsKt.logI(
                "=====printDatasLog",
                "count=" + dateCount,
                "No.0",
                "id=" + list.get(0).getId(),
                "FromEnd=" + list.get(0).getFromEnd(),
                "getTitle=" + list.get(0).getTitle(),
                "No." + (dateCount - 1),
                "id=" + list.get(dateCount - 1).getId(),
                "FromEnd=" + list.get(dateCount - 1).getFromEnd(),
                "getTitle=" + list.get(dateCount - 1).getTitle()
        );
    }

    /**
     * 从开始时间往后依次生成时间，直到结束时间（不含），最多30个
     * @param start 开始时间
     * @param end 结束时间
     * @param timeType 1日 2周 3月
     * @return
     */
    public static ArrayList<String> insertDateList(String start, String end, int timeType) {

        ArrayList<String> timeList = new ArrayList<>();

        // The start value is always included. At most 29 more values follow, so the list never
        // exceeds 30 entries. The list stops before the first generated value equal to end, and
        // fills to 30 when end is never reached.
        timeList.add(start);
        //按天
        if (timeType == 1) {
            for (int i = 1; i < 30; i++) {
                // Uses the two-argument, "MM.dd" day shift with a negative count, so each step
                // moves forward: from "09.05", i=1 gives "09.06". Start and end must also be
                // "MM.dd".
                String time = getBeforeDay(start, -i);
                if (time.equals(end)) {
                    break;
                } else {
                    timeList.add(time);
                }
            }
        }//按周
        if (timeType == 2) {
            for (int i = 1; i < 30; i++) {
                // Each step moves the "MM.dd-MM.dd" range forward by i*7 days.
                String time = getBeforeWeek(start, -i);
                if (time.equals(end)) {
                    break;
                } else {
                    timeList.add(time);
                }
            }
        }
        //按月
        if (timeType == 3) {
            for (int i = 1; i < 30; i++) {
                // Month values must be "yyyy.MM". From "2019.11", i=2 gives "2020.01".
                String time = getBeforeMonth(start, -i);
                if (time.equals(end)) {
                    break;
                } else {
                    timeList.add(time);
                }
            }
        }
        return timeList;
    }

    /**
     * Dispatches on timeType: 1 day, 2 week, 3 month. Any other value returns an empty string. A
     * positive beforDate moves back in time.
     */
    public static String getBeforeDate(String time, int beforDate, int timeType) {

        String beforeTime = "";
        if (timeType == 1) {
            beforeTime = ReportUtil.getBeforeDay(time, beforDate);
        }
        if (timeType == 2) {
            beforeTime = ReportUtil.getBeforeWeek(time, beforDate);
        }
        if (timeType == 3) {
            beforeTime = ReportUtil.getBeforeMonth(time, beforDate);
        }
        return beforeTime;
    }

    public static String getWeekStartEnd(){

        Calendar cal = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK stays inside the current
        // Monday-to-Sunday week.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.WEEK_OF_MONTH, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date time = cal.getTime();
        String preMonday = new SimpleDateFormat("MM.dd").format(time);
        // getActualMaximum(DAY_OF_WEEK) is Saturday (7), and adding one day moves to that week's
        // Sunday. So a Wednesday of 09.04 yields "09.02-09.08".
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));
        cal.add(Calendar.DAY_OF_WEEK, 1);
        time = cal.getTime();
        String nextSunday = new SimpleDateFormat("MM.dd").format(time);
        return preMonday+"-"+nextSunday;
    }

    /**
     * 以月为单位，在给定月份上减num月，负数为加月
     * @param num 多少月
     * @return 以2016.09为例子
     */
    public static String getBeforeMonth(String date, int num) {
        String beforeDate = "";
        try {
            SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy.MM");
            Date d = sdfTime.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // Negated like the day helpers, so ("2019.01", 1) gives "2018.12" and ("2019.12", -1)
            // gives "2020.01".
            calendar.add(Calendar.MONTH, -num);
            beforeDate = sdfTime.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beforeDate;
    }

    /**
     * 以周为单位，得当前周上，前几周的开始到结束日期
     * @param firstDate
     * @param num
     * @return
     */
    public static String getBeforeWeek(String firstDate, int num) {
        // Needs a range such as "09.02-09.08". Input without "-" returns an empty string.
        String[] dates = firstDate.split("-");
        if (dates.length < 2) {
            return "";
        }
        //获取前7天的日期，以日期为单位，计算开始日期和结束日期
        String startDate = dates[0];
        String endDate = dates[1];
        // Both ends shift by the same number of days: ("09.02-09.08", 1) gives "08.26-09.01".
        num = num * 7;
        return ReportUtil.getBeforeDay(startDate, num)
                + "-" + ReportUtil.getBeforeDay(endDate, num);
    }

    /**
     * 以日期为单位，在给定日期上减num天，负数为加天
     * @param num 多少天
     * @return 以09.09为例子
     */
    public static String getBeforeDay(String nowDate, int num) {
        String beforeDate = "";
        try {
            // With no year in the pattern, parsing fixes the year at 1970, and only month and day
            // are kept on output. Crossing a year boundary wraps, so ("12.31", -1) gives "01.01".
            SimpleDateFormat sdfTime = new SimpleDateFormat("MM.dd");
            Date d = sdfTime.parse(nowDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.add(Calendar.DAY_OF_YEAR, -num);
            beforeDate = sdfTime.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beforeDate;


    }

    public static String foramtDateTime1(String dateT){
        String dateTime = "";

        // Any string shorter than 6 characters, including the empty string, is replaced by today's
        // "MM.dd".
        if (dateT.length()<6){
            dateTime = new SimpleDateFormat("MM.dd").format(new Date());
        // 周时间 yyyy.MM.dd-yyyy.MM.dd 转成 MM.dd-MM.dd
        }else if (dateT.length()>10){
            dateT = dateT.replace("/", ".");
            // 取前面开始的时间
            int firstIndex=dateT.indexOf("-");
            // For "2019.09.02-2019.09.08", firstIndex is 10. Characters 5 to 10 give "09.02-" and
            // the part from index 16 gives "09.08", so the result is "09.02-09.08". This works
            // only when both halves carry a 4-digit year and a 1-character separator.
            dateTime=dateT.substring(5,firstIndex+1)+dateT.substring(firstIndex+6);
        // 返回日时间
        }else if ((dateT.length())>7){
            // Strings of 8 to 10 characters are treated as a single day: "2019-09-05" becomes
            // "2019.09.05", then "09.05".
            dateTime = dateT.replace("-", ".").substring(5);

        }else { // 返回月时间
            // What remains, 6 or 7 characters, is treated as a month: "2019-09" becomes "2019.09".
            dateTime = dateT.replace("-", ".");
        }
        return dateTime;
    }

    // 日、周返回 MM.dd，月返回 yyyy.MM
    public static String foramtDateTime(String dateTime, int i) {

        String appShowDate = "";

        if (i == 1) {
            appShowDate = foramtDayDateTime(dateTime);
        }
        if (i == 2) {
            // Splits on "-", so week halves must use "." or "/" inside each date.
            // "2019.09.02-2019.09.08" becomes "09.02-09.08".
            String[] dates = dateTime.split("-");
            if (dates.length < 2) {
                return "";
            }
            String startDate = dates[0];
            String endDate = dates[1];
            appShowDate = foramtDayDateTime(startDate) + "-" + foramtDayDateTime(endDate);
        }
        if (i == 3) {
            appShowDate = foramtMonthDateTime(dateTime);
        }
        return appShowDate;
    }

    //mm.dd
    public static String foramtDateTimeSplit(String dateTime) {
        String appShowDate = "";

        String[] dates = dateTime.split("-");
        if (dates.length < 2) {
            return "";
        }
        String startDate = dates[0];
        String endDate = dates[1];
        // Same as the week branch of foramtDateTime, but a line break goes before the "-" so the
        // range can span two lines.
        appShowDate = foramtDayDateTime(startDate) + "\r\n-" + foramtDayDateTime(endDate);
        return appShowDate;
    }


    public static String foramtDayDateTime(String dateTime) {
        // Both "/" and "-" become ".". Anything longer than "MM.dd" is assumed to begin with
        // "yyyy." and loses its first five characters: "2019/09/05" becomes "09.05".
        dateTime = dateTime.replace("/", ".").replace("-", ".");
        if (dateTime.length() > 5) {
            dateTime = dateTime.substring(5);
        }
        String appShowDate = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("MM.dd");
            // The parse and reformat round trip pads fields to two digits, so "9.5" becomes
            // "09.05".
            Date date = format.parse(dateTime);
            appShowDate = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appShowDate;
    }

    public static String foramtMonthDateTime(String dateTime) {
        // "2019-9" becomes "2019.9" and is padded on output to "2019.09".
        dateTime = dateTime.replace("/", ".").replace("-", ".");
        String appShowDate = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM");
            Date date = format.parse(dateTime);
            appShowDate = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appShowDate;
    }

    public static String foramtDateTime(String dateTime, String formatT) {
        // Separators are normalised to ".", so formatT must use "." between fields for the parse
        // to succeed.
        dateTime = dateTime.replace("/", ".").replace("-", ".");
        String appShowDate = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat(formatT);
            Date date = format.parse(dateTime);
            appShowDate = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appShowDate;
    }

    public static String getTodayFormatDate() {
        Calendar calendar = Calendar.getInstance();

        Date date = calendar.getTime();

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");

        String time = formatter.format(date);

        return time;
    }


    /**
     * "1" gives today as "MM.dd", "2" gives the current Monday-to-Sunday range, and "3" gives
     * "yyyy.MM". Any other value gives an empty string.
     */
    public static String foramtCurrentDateTime(String apiType) {
        String date = "";
        if (apiType.equals("1")) {
            date = new SimpleDateFormat("MM.dd").format(new Date());

        }
        if (apiType.equals("2")) {

            date =getWeekStartEnd();

        }
        if (apiType.equals("3")) {
            date = new SimpleDateFormat("yyyy.MM").format(new Date());
        }
        return date;
    }

    /**
     * Takes a count of minutes. 125 gives "2 Hours 5 Mins", 60 gives "1 Hour 0 Mins", and 45 omits
     * the hour part: "45 Mins".
     */
    public static String getDayUsingAllTime(int time) {
        // 转换成时分表示
        int hour = time / 60;
        int mim = time % 60;
        String allTime = "";
        if (hour > 0) {
            if (hour > 1) {
                allTime =  hour + " Hours ";
            }else {
                allTime =  hour + " Hour ";
            }
        }
        allTime = allTime + mim + " Mins";
        return allTime;
    }

    public static String getRightName(int mScore) {
        // Maps a score to one of five labels, best to worst: 90 and up, 75–89, 60–74, 40–59, and
        // below 40.
        if (mScore >= 90) {
            return "极好";
        } else if (mScore >= 75) {
            return "优良";
        } else if (mScore >= 60) {
            return "中等";
        } else if (mScore >= 40) {
            return "较差";
        } else {
            return "极差";
        }
    }

    public static String addCommas(float num) {
        // Groups thousands and drops the fraction with the default half-even rounding. 1234567.8f
        // is stored as 1234567.75 and prints "1,234,568".
        DecimalFormat formater = new DecimalFormat("###,###");
        //formater.format(num)的数据类型是String
        return formater.format(num);
    }

    public static boolean isWeiboInstalled(Context context){

        // Scans every installed package and compares each name, lower-cased, to one fixed package
        // name. A null list counts as not installed.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);

        if (pInfo != null) {

            for (int i = 0; i < pInfo.size(); i++) {

                if( pInfo.get(i).packageName.toLowerCase(Locale.ENGLISH).equals("com.sina.weibo")){

                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWeixinInstalled(Context context)
    {
        // Same scan as isWeiboInstalled against another fixed package name.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);

        if(pInfo != null){

            for(int i = 0; i < pInfo.size(); i++){

                if(pInfo.get(i).packageName.toLowerCase(Locale.ENGLISH).equals("com.tencent.mm")){

                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isQQClientInstalled(Context context) {

        // Same scan again against a third fixed package name; it returns true on the first match.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);

        if(pInfo != null){

            for(int i = 0; i < pInfo.size(); i++){

                if(pInfo.get(i).packageName.toLowerCase(Locale.ENGLISH).equals("com.tencent.mobileqq")){

                    return true;
                }
            }
        }

        return false;
    }
}
