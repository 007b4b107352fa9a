/*
 * Static helpers for the mirror BLE screens. They build date and time strings, parse JSON string
 * arrays, set button alpha and enabled state, and pull a device name and colon-separated MAC from
 * scan records. They also delete files and directories, persist JSON text, and check input text
 * for punctuation, emoji or unreadable characters. The only shared state is JasonDir:
 * setLocalJsonDir replaces it, and readLocalJson, saveLocalJson and isCompTwoJson resolve their
 * file names against it. A directory set by setLocalJsonDir applies only to calls made after it.
 */
package com.meldenix.cloud.ui.mirror.comm;

import android.content.Context;
import android.net.TrafficStats;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.utils.HexUtil;
import com.meldenix.cloud.R;
import com.meldenix.cloud.common.CZURConstants;
import com.meldenix.cloud.ui.auramate.reportfragment.ReportUtil;
import com.meldenix.cloud.util.validator.Validator;
import com.meldenix.czurutils.log.CZURLogUtilsKt;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */

public class FastBleToolUtils {

    /**
     * 保存Json文件的目录路径
     */
    public static File JasonDir = new File(CZURConstants.MIRROR_PATH);

    /*********************************************************************************
     *
     * 提供给App使用的方法
     *
     ********************************************************************************/

    /**
     * 当前日期
     * @return yyyyMMdd 格式的日期
     */
    public static String getCurrentDay(){
        // Produces eight digits, year then month then day, in the device's default locale and time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());   //获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    /**
     * string转list
     * @param jsonList json数组
     * @return 数组
     */
    public static List<String> getStringToList(String jsonList) {
        // Any parse failure, such as input that is not a JSON array, is swallowed. The list keeps
        // whatever elements were added before the failure, so malformed input usually yields an
        // empty list. For example, ["a","b"] gives [a, b].
        List<String> blockList = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(jsonList).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement element : jsonArray) {
                blockList.add(gson.fromJson(element, String.class));
            }
        } catch (Exception e) {
        }
        return blockList;
    }

    /**
     * 根据目录返回所有文件路径（目录不存在时先创建）
     * @param path 目录
     * @return 文件列表
     */
    public static List<String> getPathAllFiles(String path){
        //文件列表
        List<String> list = new ArrayList<String>();
        File dir;
        // Both branches build the same File; the call is there for its side effect of creating the
        // directory when it is missing.
        if (FileUtils.createOrExistsDir(path)){
            dir = new File(path);
        }else{
            dir = new File(path);
        }

        // listFiles returns null when the path is not a readable directory, which gives an empty
        // list. Only direct children that are not directories are returned; there is no recursion.
        File[] files = dir.listFiles();
        if(files == null) {
            return list;
        }
        for (File file : files) {
            if (!file.isDirectory()) {
                list.add(file.getPath());
            }
        }
        return list;
    }

    /*********************************************************************************
     *
     * 按钮 事件设置
     *
     ********************************************************************************/

    /***
     * 检查条件满足(蓝牙联接、按键不为空)，设置按键可用
     * @param view View
     * @param isConnect 蓝牙连接状态[true:enable]
     * @param disabledAlpha 按钮不可用时透明度
     */
    public static void setViewButtonEnable(View view,boolean isConnect,float disabledAlpha){
        // Returns without changing anything when Validator.isEmpty reports the view as empty.
        if (Validator.isEmpty(view)){
           return;
        }
        if (isConnect){
            view.setAlpha(1F);
        }else {
            view.setAlpha(disabledAlpha);
        }
        // The view is always made visible, and its enabled and clickable flags follow isConnect,
        // so a disconnected button stays on screen but dimmed.
        view.setVisibility(View.VISIBLE);
        view.setEnabled(isConnect);
        view.setClickable(isConnect);
    }

    /***
     * 检查条件满足(蓝牙联接、按键不为空)，设置按键可用 ,透明度默认0.4
     * @param view View
     * @param isConnect 蓝牙连接状态[true:enable]
     */
    public static void setViewButtonEnable(View view,boolean isConnect){
        setViewButtonEnable(view,isConnect,0.4F);
    }

    /***
     * 设置按钮是否置灰（只改变透明度）
     * @param view View
     * @param isCColor 是否正常显示
     * @param disabledAlpha 按钮置灰时透明度
     */
    public static void setViewButtonGray(View view,boolean isCColor,float disabledAlpha){
        if (Validator.isEmpty(view)){
           return;
        }
        // Only alpha and visibility change; the enabled state is left as it was, so a greyed
        // button can still be clicked.
        if (isCColor){
            view.setAlpha(1F);
        }else {
            view.setAlpha(disabledAlpha);
        }
        view.setVisibility(View.VISIBLE);
    }

    /***
     * 设置按钮是否置灰，透明度默认0.4
     * @param view View
     * @param isCColor 是否正常显示
     */
    public static void setViewButtonGray(View view,boolean isCColor){
        setViewButtonGray(view,isCColor,0.4F);
    }


    /**
     * 无网络弹出处理
     */
    public static void onNoNetWorkButtonClick(){
        ToastUtils.showLong(ActivityUtils.getTopActivity().getString(R.string.sitting_no_network_alert));
    }

    /**
     * 分钟数转成时间描述
     * @param totalUsingTime 分钟
     * @return 使用时间字串，小时数大于0时带小时部分
     */
    public static String getDayUsingAllTime(int totalUsingTime){
        String hourSingle = StringUtils.getString(R.string.sitting_report_unit_hour);
        String hourMultiple = StringUtils.getString(R.string.sitting_report_unit_hours);
        String min = StringUtils.getString(R.string.sitting_report_unit_min);
        // Example: 135 minutes gives hour 2 and minute 15, shown as 2 with the plural hour unit
        // followed by 15 with the minute unit. 60 gives the singular hour unit and 0 minutes, and
        // 45 shows minutes only.
        int hour = totalUsingTime / 60;
        int minute =  totalUsingTime % 60;
        String stringShow = "";
        if (hour > 0){
            stringShow += ( hour + (hour > 1 ? hourMultiple : hourSingle) );
        }
        stringShow += (minute+min);
        return stringShow;
    }

    /**
     * 报表的title
     * @param dateTimeText
     * @param type
     * @return
     */
    public static String getFormateReportTitle(String dateTimeText, String type){
        String timeShow = "";
        // Precondition: type must be a numeric string within the bounds of REPORT_PRE_TITLE.
        // Otherwise parseInt or the array index throws, and nothing here catches it.
        String preTitle = CZURConstants.REPORT_PRE_TITLE[Integer.parseInt(type)];
        // Type "3" keeps dateTimeText as given. Type "2" expects "start-end" split at the first
        // '-', and every other type formats the whole text as one date.
        if ( !type.equals("3") ) {
            if (type.equals("2")){
                int indexTime = dateTimeText.indexOf("-");
                String startTitlte = ReportUtil.foramtDateTime(dateTimeText.substring(0,indexTime),
                        "yyyy.MM.dd");
                String endTitlte = ReportUtil.foramtDateTime(dateTimeText.substring(indexTime+1), "yyyy.MM.dd");
                // Dropping the first five characters of the formatted end date removes the year
                // and its dot under the yyyy.MM.dd pattern, so the year appears only once in the
                // range.
                dateTimeText = startTitlte + "-" + endTitlte.substring(5);
            }else{
                dateTimeText = ReportUtil.foramtDateTime(dateTimeText,"yyyy.MM.dd");
            }
        }
        timeShow = preTitle + " " + dateTimeText;
        return timeShow;
    }

    /**
     *  是否为乱码
     * @param msg
     * @return
     */
    public static boolean isMessyCode(String msg) {
        try {
            // Whitespace is removed first and punctuation (\p{P}) next. Any remaining character
            // that is neither a letter or digit nor in the CJK range U+4E00 to U+9FA5 makes the
            // text count as unreadable. For example, "a,b" gives false, while "a+b" gives true
            // because '+' is a math symbol, not punctuation.
            String p = "\\s*|\t*|\r*|\n*";
            Pattern pattern = Pattern.compile(p);
            Matcher matcher = pattern.matcher(msg);
            String after = matcher.replaceAll("");
            String temp = after.replaceAll("\\p{P}", "");
            char[] ch = temp.trim().toCharArray();
            int length = (ch != null) ? ch.length : 0;
            for (int i = 0; i < length; i++) {
                char c = ch[i];
                //判断是否为字母或数字
                if (!Character.isLetterOrDigit(c)) {
                    String str = "" + ch[i];
                    //判断是否为汉字
                    if (!str.matches("[\u4e00-\u9fa5]+")) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }




    /*********************************************************************************
     *
     * 蓝牙 处理方法
     *
     ********************************************************************************/
    /**
     * 检索出设备名 [getName带有MAC的问题]
     * @param bleDevice BleDevice
     * @return 设备名字符串
     */
    public static String getDeviceName(BleDevice bleDevice){
        // Falls back to BleDevice.getName() when parsing the scan record returns null or an empty
        // name.
        String deviceName = FastBleOperationUtils.parseDeviceName(bleDevice.getScanRecord());
        if ( deviceName == null || deviceName.equals("")){
            deviceName = bleDevice.getName();
        }
        return deviceName;
    }

    /**
     * 获取设备的MAC地址
     */
    public static String getDeviceMac(BleDevice bleDevice){
        byte[] dataByte = FastBleOperationUtils.parseBroadcastData(bleDevice.getScanRecord());
        String hexAdv = HexUtil.formatHexString(dataByte);
        String advDataUUID = FastBleOperationUtils.parseAdvDataUUID(hexAdv);
        // Fewer than 12 hex characters in the advertised UUID gives "". Otherwise every pair is
        // used, so "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6" and a longer string yields more than
        // six groups.
        if (advDataUUID.length() < 12){
            return "";
        }
        String mac = "";
        for (int i=0; i<advDataUUID.length(); i=i+2){
            mac += (advDataUUID.substring(i,i+2) + ":");
        }
        mac = mac.substring(0,mac.length() - 1);
        return mac.toUpperCase();
    }

    /**
     *  MAC 地址转全小写，去除-或:
     * @return
     */
    public static String changeMacAddress(String macText){
        // Example: "AA:BB-CC" becomes "aabbcc", the form without separators.
        macText = macText.replace("-","").replace(":","").toLowerCase();
        return macText;
    }

    /**
     * 输入判断，不能有特殊字符
     * @param str 输入字符串
     * @return 是否包含特殊字符[true:有非法字符]
     */
    public static boolean inputJudge(String str) {
        // The class lists ASCII and full-width punctuation and symbols, and one match anywhere
        // returns true. ASCII hyphen, underscore, space and ASCII double quote are not in the set,
        // so they pass.
        String regEle = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）—"+
                "—+|{}【】‘；：”“’。，、？]";

        Pattern p = Pattern.compile(regEle);
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }else{
            return false;
        }
    }

    /*********************************************************************************
     *
     * 文件 与 目录操作
     *
     ********************************************************************************/
    /**
     * 文件大小显示格式
     * @param byteNum
     * @return
     */
    public static String getShowFileSize(long byteNum){
        String fileSizeString;
        String fileSizePlant = "";
        // Both thresholds are strict, so 1024 bytes shows as "1024B". The long
        // multiply-then-divide truncates to two decimals before formatting: 1536 gives
        // 1536*100/1024 = 150, then 1.50, shown as "1.50KB". String.format uses the default
        // locale, so the decimal separator can differ.
        if (byteNum > 1024 * 1024) {
            fileSizeString =
                    String.format("%.2f",(byteNum * 100 / 1024 / 1024 / 100.00f));
            fileSizePlant = "MB";
        } else if (byteNum > 1024) {
            fileSizeString = String.format("%.2f",(byteNum * 100 / 1024 / 100.00f));
            fileSizePlant = "KB";
        } else {
            fileSizeString = String.format("%.0f",((float) byteNum));
            fileSizePlant = "B";
        }
        return fileSizeString+fileSizePlant;
    }

    /**
     * 删除单个文件
     * @param directory 文件路径
     */
    public static void deleteOnlyFile(String directory){
        File tmp = new File(directory);
        deleteOnlyFile(tmp);
    }

    /**
     * 删除单个文件
     * @param file 文件
     */
    public static void deleteOnlyFile(File file){
        // Only an existing regular file is removed; a directory path is ignored, and the delete
        // result is not checked.
        if (file != null && file.exists() && !file.isDirectory() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除文件夹下所有文件
     * @param directory 目录
     */
    public static void deleteAllFile(File directory){
        // Removes only the direct child files; subdirectories and their contents stay.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File [] child = directory.listFiles();
            for (File file:child){
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 删除文件夹及其下所有文件
     * @param directory 目录
     */
    public static void deleteDirWithFile(File directory) {
        // Depth-first recursion empties each subdirectory before deleting it. The directory itself
        // is deleted last, because File.delete fails on a non-empty directory.
        if (directory == null || !directory.exists() || !directory.isDirectory())
            return;

        for (File file : directory.listFiles()) {
            if (file.isFile())
                file.delete();
            else if (file.isDirectory())
                deleteDirWithFile(file); //递归的方式删除文件夹
        }
        directory.delete();//删除目录本身
    }

    /**
     * 数组合并
     * @param first 部分1
     * @param second 部分2
     * @param <T> 数组
     * @return
     */
    public static  <T> byte[] concat(byte[] first, byte[] second) {
        // Copies first into a longer array, then appends second; for example, {1,2} and {3} give
        // {1,2,3}.
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * 获取手机总的网络数据消耗(返回 KB)
     * getTotalRxBytes()获得的是从手机开机到现在总的接收的字节总数
     * @return KB
     */
    private long getTotalRxBytes() {
        // TrafficStats reports bytes received since boot, and integer division by 1024 truncates
        // to whole kilobytes. An unsupported device returns -1, which divides to 0.
        return TrafficStats.getTotalRxBytes()/1024;
    }


    /**************************************************************************************
     *
     * 对比2个JSON是否相等    相等:同文件名同内容
     *
     *************************************************************************************/
    public static boolean isCompTwoJson(String faceJson,String localJsonFile){
        // Whenever the stored file is missing, empty or different, faceJson is written to it, so
        // after the call the file holds faceJson. The result is true only when nothing was
        // written.
        String localJson = readLocalJson(localJsonFile);
        if (localJson == null || localJson.equals("")){
            saveLocalJson(localJsonFile,faceJson);
            return false;
        }
        // Both strings must be JSON objects, or the cast throws. They are compared as parsed
        // trees, so whitespace and member order do not affect equality.
        JsonObject jsonElement1 = (JsonObject)new JsonParser().parse(faceJson);
        JsonObject jsonElement2 = (JsonObject)new JsonParser().parse(localJson);
        boolean result =  jsonElement1.equals(jsonElement2);
        if (!result){
            saveLocalJson(localJsonFile,faceJson);
        }
        return  result;
    }

    /*********************************************************************************
     *
     * 文件持久化与加载
     *
     ********************************************************************************/

    /**
     * 设置Json文件保存目录
     * @param dirPath
     */
    public static void setLocalJsonDir(String dirPath){
        // Replaces the directory that readLocalJson, saveLocalJson and isCompTwoJson resolve names
        // against. Later calls use the new directory.
        JasonDir = new File(dirPath);
    }

    /**
     * 读取手机指定的Json文件
     * @param localJsonFile 文件名
     * @return 文件的字符串
     */
    public static String readLocalJson(String localJsonFile){
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        int len = 0;
        try {
            File jsonFile = new File(JasonDir, localJsonFile);
            // A missing file returns "", which isCompTwoJson treats the same as empty content.
            if (!jsonFile.exists()){
                return "";
            }
            fis = new FileInputStream(jsonFile);
            // All bytes are collected first and then decoded as UTF-8, so multi-byte sequences
            // form single characters. A missing file or a read error gives "".
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while((len = fis.read()) != -1){
                bos.write(len);
            }
            fis.close();
            sb.append(new String(bos.toByteArray(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /**
     * 存储Json至指定文件
     * @param localJsonFile 文件名称
     * @param jsonString Json字符串
     * @return 是否保存成功
     */
    public static boolean saveLocalJson(String localJsonFile, String jsonString){
        boolean isExite = true;
        FileOutputStream fos = null;
        try {
            File jsonFile = new File(JasonDir, localJsonFile);
            // The directory is created only when the file is absent. An existing file is
            // overwritten in full, and getBytes uses the platform default charset.
            if (!jsonFile.exists()){
                JasonDir.mkdirs();
            }
            fos = new FileOutputStream(jsonFile);
            fos.write(jsonString.getBytes());
            fos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            CZURLogUtilsKt.logE("FastBleHexUtils.saveLocalJson=保存失败");
            isExite = false;
        }
        return isExite;
    }

    /**
     * 存储报表Json至指定文件
     * @return 是否保存成功
     */
    public static boolean saveLocalReportJson(String dirPath,String fileName,String jsonString){
        // Same write as saveLocalJson, but into the given directory rather than JasonDir;
        // readLocalReportJson reads such a file back by its full path.
        boolean isExite = true;
        FileOutputStream fos = null;
        try {
            File dirFile = new File(dirPath);
            File jsonFile = new File(dirFile, fileName);
            if (!jsonFile.exists()){
                dirFile.mkdirs();
            }
            fos = new FileOutputStream(jsonFile);
            fos.write(jsonString.getBytes());
            fos.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            CZURLogUtilsKt.logE("FastBleHexUtils.saveLocalReportJson=保存失败");
            isExite = false;
        }
        return isExite;
    }

    /**
     * 读取手机指定的Json文件
     * @return 文件的字符串
     */
    public static String readLocalReportJson(String filePath){
        StringBuilder sb = new StringBuilder();
        FileInputStream fis = null;
        int len = 0;
        try {
            // Takes a full path rather than a name under JasonDir. A missing file or any read
            // error gives "", and the bytes are decoded as UTF-8.
            File jsonFile = new File(filePath);
            if (!jsonFile.exists()){
                return "";
            }
            fis = new FileInputStream(jsonFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            while((len = fis.read()) != -1){
                bos.write(len);
            }
            fis.close();
            sb.append(new String(bos.toByteArray(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }

    /*********************************************************************************
     *
     * 其他
     *
     ********************************************************************************/

    /**
     * 计算字符串长度 中文文案与英文文案 宽高不一致的问题
     * @param str 计算的字符串
     * @return 字符串显示长度
     */
    public static int getTextLength(String str) {
        // Each char above 0xFF counts 2 and the rest count 1, so "ab中" gives 4. A character stored
        // as a surrogate pair counts 4.
        int valueLength = 0;
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            // 如果是汉字，占的长度比英文字符长
            if (temp > 0xFF) {
                //汉字
                valueLength = valueLength + 2;
            } else {
                valueLength = valueLength + 1;
            }
        }
        return valueLength;
    }

    /**
     * 报表-获取当前时区
     * @return 时区缩写
     */
    public static String getCurrentTimeZone(){
        TimeZone timeZone = TimeZone.getDefault();
        // Uses the short, non-daylight-saving display name of the default zone, in the default
        // locale.
        String timeZoneName = timeZone.getDisplayName(false,TimeZone.SHORT);
        return timeZoneName;
    }

    /**
     * 格式化日期
     * @param dateTime
     * @return
     */
    public static String getDateTimeFormate(String dateTime){
        String dateTimeFormate = "";
        SimpleDateFormat format = null;
        try{
            format = new SimpleDateFormat("yyyy-MM-dd");
            // Input shorter than 8 characters gives today's date. The format, parse, format round
            // trip returns the same string as a single format. Any exception, including from a
            // null input, yields "".
            if (dateTime.length() < 8){
                dateTimeFormate = format.format(format.parse(format.format(new Date())));
            }else {
                // No validation takes place: "12345678" becomes "1234-56-78".
                dateTimeFormate =
                        dateTime.substring(0,4) + "-" +
                                dateTime.substring(4,6) + "-" +
                                dateTime.substring(6,8);
            }
        }catch (Exception e){
            e.printStackTrace();
            dateTimeFormate = "";
        }
        return dateTimeFormate;
    }

    /**
     * 格式化 //"yyyy-MM-dd HH:mm:ss"
     * @param dateTime
     * @return
     */
    public static String getDateTimeFullFormate(String dateTime){
        String dateTimeFormate = "";
        SimpleDateFormat format = null;
        try{
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Inputs of at least 14 characters are split positionally, so "12345678901234" gives
            // "1234-56-78 90:12:34". Shorter inputs give the current time.
            if (dateTime.length() < 13){
                dateTimeFormate = format.format(format.parse(format.format(new Date())));
            }else {
                dateTimeFormate =
                        dateTime.substring(0,4) + "-" +
                                dateTime.substring(4,6) + "-" +
                                dateTime.substring(6,8) + " " +
                                dateTime.substring(8,10) + ":" +
                                dateTime.substring(10,12) + ":" +
                                dateTime.substring(12,14);
            }
        }catch (Exception e){
            e.printStackTrace();
            dateTimeFormate = "";
        }
        return dateTimeFormate;
    }

    /**
     * 获取当前使用语言
     * @param context
     * @return
     */
    public static String getCurrentLanguage(Context context){
        String language = "";
        if ( context != null ){
            try{
                Locale sysLocale = context.getResources().getConfiguration().locale;
                // Joins language and country with an underscore, for example "en_US". A locale
                // without a country gives a trailing underscore, and a null context gives "".
                language = sysLocale.getLanguage() + "_" + sysLocale.getCountry();
            }catch (Exception e){
                language = "";
            }
        }
        return language;
    }

    /**
     * 获取当前系统时间
     *
     * @return
     */
    public static String getCurrentSysTime() {
        // Formatted in the device's default time zone, like the other time helpers here.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());   //获取当前时间
        String time = formatter.format(curDate);
        return time;
    }
    /**
     * 获取当前系统时间(精简不含符号 format yyyyMMddHHmmss)
     *
     * @return
     */
    public static String getCurrentSysTimeLong() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());   //获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    /**
     * 检测是否有emoji表情
     * @param source
     * @return 是否含有emoji
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // Returns true at the first char outside the ranges accepted below. Surrogate halves
            // fall outside them, so any character outside the Basic Multilingual Plane, such as
            // most emoji, makes this true. Control characters other than NUL, tab, LF and CR do
            // too.
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是普通字符（非Emoji）
     *
     * @param codePoint 比较的单个字符
     * @return
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // True for NUL, tab, LF, CR and the ranges 0x20 to 0xD7FF and 0xE000 to 0xFFFD. A single
        // char never exceeds 0xFFFF, so the last range cannot match.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }
}
