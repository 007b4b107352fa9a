/*
 * Static helpers move device data between bytes, hex strings, text and images. Hex-to-byte parsers
 * (hexStr2Bytes, HexString2Bytes, HexToByteArr, hexString2Bytes) differ in how they handle odd
 * lengths: they drop the last character, pad with a leading zero, or return null. Byte-to-hex
 * printers (bytes2HexString, byte2HexStr, ByteArrToHex, bufferToHex) differ in letter case,
 * separators and whether their third argument is a count or an end index. Image helpers decode
 * JPEG/PNG, Base64 or NV21 data into a Bitmap and write Bitmaps to disk. getLocalStandarPicture
 * passes a decoded file on to FastBleOperationUtils.setBmpStandar.
 */
package com.meldenix.cloud.ui.mirror.comm;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Base64;

import com.blankj.utilcode.util.FileUtils;
import com.meldenix.czurutils.log.CZURLogUtilsKt;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FastBleHexUtils {
  /*截取byte数组   不改变原数组
   *
   * 参数 byte[] bytes   截取的数组
   *       int start 截取开始的位置
   *       int size  截取的大小
   * */
  public static byte[] subBytes(byte[] bytes, int start, int size) {
    // Copies size bytes from start into a new array and leaves the source unchanged. For example,
    // subBytes({1,2,3,4}, 1, 2) gives {2,3}. If start + size is past the end,
    // ArrayIndexOutOfBoundsException is thrown; a negative size throws NegativeArraySizeException.
    byte[] bt = new byte[size];
    for (int i = start; i < start + size; i++) {
      bt[i - start] = bytes[i];
    }
    return bt;
  }
  /*合并byte数组
   *
   * 参数 byte[] byte1   数组1
   *       byte[] byte2   数组2
   * */
  public static byte[] byteMerger(byte[] byte1, byte[] byte2) {
    // The result is byte1 followed by byte2, so {1,2} and {3} give {1,2,3}; an empty array adds
    // nothing.
    byte[] byte_3 = new byte[byte1.length + byte2.length];
    System.arraycopy(byte1, 0, byte_3, 0, byte1.length);
    System.arraycopy(byte2, 0, byte_3, byte1.length, byte2.length);
    return byte_3;
  }
  /**
   * 10进制转16进制字符串
   * ii 为 9 时长度为1，所以至少是2长度
   * %0数字长度(不足的前面拿0补充)
   * */
  public static String tenToHexStr(int ii) {
    // The pad width comes from the decimal digit count, not the hex count, with a minimum of 2. So
    // 9 → "09", 365 → "%03x" → "16D" and 255 → "0FF". For -1 the text "-1" gives width 2, but %x
    // prints all 32 bits, so the result is "FFFFFFFF".
    int len = String.valueOf(ii).length() < 2 ? 2 : String.valueOf(ii).length();
    return String.format("%0" + len + "x", ii).toUpperCase(); // 转为十六进制的大写 eg:365233
  }
  public static String tenToHexStr(long ii) {
    // Pads to at least 8 upper-case digits, so 255L → "000000FF". Values above 0xFFFFFFFF print
    // more digits, and a negative long prints 16 digits.
    return String.format("%08x", ii).toUpperCase(); // 转为十六进制的大写 eg:365233
  }
  public static String intTenToHex(int intNum, int num) {
    //添加一个容器用于存储求整后的余数
    StringBuffer sbu = new StringBuffer();
    char[] ch = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
            'D', 'E', 'F'};
    // Collects the remainders of repeated division by 16 (lowest digit first), then reverses and
    // pads. For example, (300, 4) collects C, 2, 1 → "12C" → "012C". An input of 0 skips the loop
    // and gives num zeros. A negative intNum makes the remainder negative and the array index
    // throws.
    while (intNum != 0) {
      //intNum取模后等于几，那么ch取数组下标对应的就是几。
      sbu = sbu.append(ch[intNum % 16]);
      //此时intNum求整
      intNum = intNum / 16;
    }
    String str = add_zore(sbu.reverse().toString(), num);
    //返回字符串
    return str;
  }
  //前面补0直到长度为num
  private static String add_zore(String str, int num) {
    // Prepends one '0' per recursive call until the length reaches num. A string already at least
    // num long comes back unchanged and is never cut down.
    if (str.length() < num) {
      str = "0" + str;
      return add_zore(str, num);
    } else {
      return str;
    }
  }

  /**
   * 字符串转16进制字符串
   *
   * @param strPart String 字符串
   * @return 16进制字符串
   */
  public static String str2HexStr(String strPart) {
    String hexString = "0123456789ABCDEF";
    StringBuilder sb = new StringBuilder("");
    // getBytes uses the platform default charset (UTF-8 on Android), so a non-ASCII character
    // gives several byte pairs; for example, "A" → 0x41 → "41".
    byte[] bs = strPart.getBytes();
    int bit;
    for (int i = 0; i < bs.length; i++) {
      // Masking with 0x0f0 before the shift drops sign extension, so a negative byte such as 0xE4
      // gives the index 14 instead of a negative number.
      bit = (bs[i] & 0x0f0) >> 4;
      sb.append(hexString.charAt(bit));
      bit = bs[i] & 0x0f;
      sb.append(hexString.charAt(bit));
    }
    return sb.toString().trim();
  }
  /**
   * 10进制转16进制
   *
   */
  public static String tenToHex(int ten) {
    String[] hex = new String[16];
    hex[0] = "0";
    hex[1] = "1";
    hex[2] = "2";
    hex[3] = "3";
    hex[4] = "4";
    hex[5] = "5";
    hex[6] = "6";
    hex[7] = "7";
    hex[8] = "8";
    hex[9] = "9";
    hex[10] = "A";
    hex[11] = "B";
    hex[12] = "C";
    hex[13] = "D";
    hex[14] = "E";
    hex[15] = "F";
    StringBuffer result = new StringBuffer();
    // Always gives exactly 8 digits, low nibble first and reversed at the end. The unsigned shift
    // >>> lets negative input end the loop too: 26 → "0000001A", -1 → "FFFFFFFF".
    for (int i = 0; i < 8; i++) {
      result.append(hex[ten & 0xf]);
      ten = ten >>> 4;
    }
    return result.reverse().toString();
  }
  /**
   * 2个16进制字符串转化为byte, eg:”0A“ 转换为 0A  放在一个数组里
   *
   * @param strPart
   * @return
   */
  public static byte[] hexStr2Bytes(String strPart) {
    int m, n;
    // An odd length drops the last character. The two substrings together are just the pair at i*2
    // to i*2+2, and parseInt accepts either case. "FF" parses to 255 and is stored as -1; a
    // non-hex pair throws NumberFormatException.
    int byteLen = strPart.length() / 2; // 每两个字符描述一个字节
    System.out.println(byteLen);
    byte[] ret = new byte[byteLen];
    for (int i = 0; i < byteLen; i++) {
      m = i * 2 + 1;
      n = m + 1;
      int intVal = Integer.parseInt(strPart.substring(i * 2, m) + strPart.substring(m, n), 16);
      ret[i] = Byte.valueOf((byte) intVal);
    }
    return ret;
  }
  //一次取两个字节,放到一个字节数组中
  public static byte[] HexString2Bytes(String hexstring) {
    int j = 0;
    byte[] ret = new byte[hexstring.length() / 2];
    byte[] tmp = hexstring.getBytes();
    for (int i = 0; i < ret.length; i++) {
      // Works on the string's raw character bytes two at a time; an odd trailing character is
      // ignored.
      ret[i] = uniteBytes(tmp[j], tmp[j + 1]);
      j = j + 2;
    }
    return ret;
  }
  public static byte uniteBytes(byte src0, byte src1) {
    // Each single digit decodes to 0 to 15. Because the shifted high nibble has zero low bits, the
    // XOR acts as an OR: '3' and 'C' give 0x30 ^ 0x0C = 0x3C.
    byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
    _b0 = (byte) (_b0 << 4);
    byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
    byte ret = (byte) (_b0 ^ _b1);
    return ret;
  }

  /**
   * 字节数组转成十六进制字符串Byte to string
   */
  public static String bytes2HexString(byte[] data, int len) {
    String dst = "";
    // Converts only the first len bytes, padding each to two upper-case digits: {0x0A, (byte)0xFF}
    // with len 2 → "0AFF".
    for (int i = 0; i < len; i++) {
      int v = (int) (data[i]) & 0xFF;
      String hv = Integer.toHexString(v);
      if (hv.length() == 1) hv = "0" + hv;
      dst += hv.toUpperCase();
    }
    return dst;
  }

  /**
   * 把十六进制表示的字节字符串，一次转换成对应的字节，转换成字节字符串
   */
  public static String hexStr2Str(String hexStr) {
    String str = "0123456789ABCDEF";
    String upperHexStr = hexStr.toUpperCase();
    char[] hexs = upperHexStr.toCharArray();
    int length = upperHexStr.length() / 2;
    byte[] bytes = new byte[length];
    int n;
    for (int i = 0; i < bytes.length; i++) {
      // Looks up each character's position in the digit table after upper-casing, so "4869" gives
      // bytes 0x48 0x69, which decode to "Hi" in the default charset. A character outside 0-9/A-F
      // gives indexOf -1 and does not throw.
      n = str.indexOf(hexs[2 * i]) * 16 + str.indexOf(hexs[2 * i + 1]);
      bytes[i] = (byte) (n & 0xff);
    }
    return new String(bytes);
  }

  /**
   * byte[]转16进制字符串
   *
   * @param bytes 输入byte数组
   * @return 转出的字符串
   */
  public static String byte2HexStr(byte[] bytes) {
    StringBuilder sb = new StringBuilder("");
    int bt;
    String strHex;
    for (int i = 0; i < bytes.length; i++) {
      // Masking with 0x0ff turns a negative byte into 128 to 255 before printing; an empty array
      // gives "".
      bt = (bytes[i] & 0x0ff);
      strHex = Integer.toHexString(bt);
      if (strHex.length() == 1) {
        strHex = "0" + strHex;
      }
      sb.append(strHex);
    }
    return sb.toString().toUpperCase().trim();
  }
  /**
   * 字符串转Unicode
   *
   * @param string 原始字符串
   * @return unicode码
   */
  public static String strToUnicode(String string) throws Exception {
    StringBuilder unicode = new StringBuilder();
    for (int i = 0; i < string.length(); i++) {
      char c = string.charAt(i);
      String tmp = Integer.toHexString(c);
      if (c > 0x80) {
        unicode.append("\\u" + add_zore(tmp, 4));
      } else {
        unicode.append("\\u00" + add_zore(tmp, 2));
      }
    }
    return unicode.toString();
  }
  /**
   * Unicode转字符串
   * <p>
   * unicode 码字符串
   *
   * @return 中文字符串
   */
  public static String unicodeToString(String unicode) {
    int n = unicode.length() / 6;
    String uChar;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) {
      uChar = unicode.substring(i * 6, (i + 1) * 6);
      char[] chars = Character.toChars(Integer.valueOf(uChar.substring(2, 4) + "00", 16)
              + Integer.valueOf(uChar.substring(4), 16));
      sb.append(new String(chars));
    }
    return sb.toString();
  }
  public static int HexToInt(String inHex) {
    // parseInt rejects anything above Integer.MAX_VALUE, so "FFFFFFFF" throws
    // NumberFormatException instead of returning -1.
    return Integer.parseInt(inHex, 16);
  }
  public static byte HexToByte(String inHex) {
    // The cast keeps the low 8 bits, so "FF" → -1 and "1FF" → -1 as well.
    return (byte) Integer.parseInt(inHex, 16);
  }
  public static String Byte2Hex(Byte inByte) {
    // For a negative Byte, %x adds 256, so (byte)-1 prints "ff" and then "FF".
    return String.format("%02x", inByte).toUpperCase();
  }
  public static String ByteArrToHex(byte[] inBytArr) {
    StringBuilder strBuilder = new StringBuilder();

    // A space follows every byte, including the last one.
    for (byte byteInfo : inBytArr) {
      strBuilder.append(Byte2Hex(byteInfo));
      strBuilder.append(" ");
    }

    return strBuilder.toString();
  }
  public static String ByteArrToHex(byte[] inBytArr, int offset, int byteCount) {
    StringBuilder strBuilder = new StringBuilder();

    // byteCount works as an exclusive end index, not a length: (arr, 2, 4) prints bytes 2 and 3
    // only.
    for (int i = offset; i < byteCount; i++) {
      strBuilder.append(Byte2Hex(Byte.valueOf(inBytArr[i])));
    }

    return strBuilder.toString();
  }

  public static byte[] HexToByteArr(String inHex) {
    byte[] result;

    int hexlen = inHex.length();

    // An odd-length input gets a leading zero, so "ABC" becomes "0ABC" → {0x0A, (byte)0xBC}.
    if (isOdd(hexlen) == 1) {
      hexlen++;
      result = new byte[(hexlen / 2)];

      inHex = "0" + inHex;
    } else {
      result = new byte[(hexlen / 2)];
    }

    int j = 0;

    for (int i = 0; i < hexlen; i += 2) {
      result[j] = HexToByte(inHex.substring(i, i + 2));
      j++;
    }
    return result;
  }

  private static byte charToByte(char c) {
    // Matches upper-case digits only, which is why hexString2Bytes upper-cases first; any other
    // character gives -1.
    return (byte) "0123456789ABCDEF".indexOf(c);
  }

  public static byte[] hexString2Bytes(String src) {
    // Unlike the other parsers, null, empty or odd-length input returns null instead of throwing
    // or truncating.
    if (src == null || src.equals("")) {
      return null;
    }
    if (src.length() % 2 != 0) {
      return null;
    }

    src = src.toUpperCase();
    final int len = src.length() / 2;
    final byte[] ret = new byte[len];
    final char[] chs = src.toCharArray();
    int pos = 0;
    for (int i = 0; i < len; i++) {
      pos = i * 2;
      // Puts the high nibble in the top four bits: "3C" → 3 << 4 | 12 = 0x3C.
      ret[i] = (byte) (charToByte(chs[pos]) << 4 | charToByte(chs[pos + 1]));
    }
    return ret;
  }
  /**
   * Lower-case digit table used only by appendHexPair. It is a protected static array, so a
   * subclass can change it, and that changes every bufferToHex result.
   */
  protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
          'c', 'd', 'e', 'f'};
  public static String bufferToHex(byte[] bytes) {
    return bufferToHex(bytes, 0, bytes.length);
  }
  /**
   * Here n is a count and the loop covers m to m+n, unlike ByteArrToHex, where the third argument
   * is an end index.
   */
  private static String bufferToHex(byte[] bytes, int m, int n) {
    StringBuffer stringbuffer = new StringBuffer(2 * n);
    int k = m + n;
    for (int l = m; l < k; l++) {
      appendHexPair(bytes[l], stringbuffer);
    }
    return stringbuffer.toString();
  }
  private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
    char c0 = hexDigits[(bt & 0xf0) >> 4];
    char c1 = hexDigits[bt & 0xf];
    stringbuffer.append(c0);
    stringbuffer.append(c1);
  }

  /**
   * Each pair becomes one char with no charset decoding, so the bytes of a multi-byte UTF-8
   * character come out as separate chars. The length-1 loop bound drops an odd trailing digit.
   */
  public static String hex2Str(String hexString) {
    StringBuilder sb = new StringBuilder();
    StringBuilder temp = new StringBuilder();

    //49204c6f7665204a617661 split into two characters 49, 20, 4c...
    for (int i = 0; i < hexString.length() - 1; i += 2) {
      //grab the hex in pairs
      String output = hexString.substring(i, (i + 2));
      //convert hex to decimal
      int decimal = Integer.parseInt(output, 16);
      //convert the decimal to character
      sb.append((char) decimal);

      temp.append(decimal);
    }
    return sb.toString();
  }

  public static byte[] string2Bytes(String src) {
    // Encodes with the platform default charset, while bytes2String below always decodes as UTF-8;
    // the two round-trip only when the default is UTF-8, as it is on Android.
    byte[] utf8 = src.getBytes();
    return utf8;
  }

  public static String bytes2String(byte[] utf8) throws Exception {
    String str = new String(utf8, "UTF-8");
    return str;
  }

  public static int isOdd(int num) {
    // Returns the low bit, so odd numbers give 1 and even numbers 0, negative ones included (-3 &
    // 1 = 1).
    return num & 1;
  }

  public static String getStringValue(byte[] bytes) {
    String datastring = null;
    // Null input gives null; otherwise the copy is decoded with the default charset.
    if (bytes == null) {
      return datastring;
    }
    if (bytes.length < 0) {
      return null;
    }
    byte[] data = new byte[bytes.length];
    for (int i = 0; i != bytes.length; ++i) {
      data[i] = bytes[i];
    }
    return new String(data);
  }

  /**
   * 读取本地JSON数据
   *
   * @param fileName
   * @param context
   * @return
   */
  public static String getLocalJson(String fileName, Context context) {
    // Lines are appended without line breaks. On an IOException the method returns whatever was
    // read before the error, which can be "".
    StringBuilder stringBuilder = new StringBuilder();
    try {
      AssetManager assetManager = context.getAssets();
      BufferedReader bf = new BufferedReader(new InputStreamReader(
              assetManager.open(fileName)));
      String line;
      while ((line = bf.readLine()) != null) {
        stringBuilder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return stringBuilder.toString();
  }

  /**
   * Bitmap转byte[]数组
   *
   * @param bmp
   * @return
   */
  public static byte[] getBitmapByte(Bitmap bmp, int compress) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Quality is 100 / compress in integer division: 1 → 100, 2 → 50, 3 → 33. A compress of 0
    // throws ArithmeticException, and anything above 100 gives quality 0.
    bmp.compress(Bitmap.CompressFormat.JPEG, 100 / compress, out);
    try {
      out.flush();
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return out.toByteArray();
  }

  /**
   * byte[]转换成Bitmap
   *
   * @param b
   * @return
   */
  public static Bitmap getBitmapFromByte(byte[] b) {
    // Null input returns null, and BitmapFactory also returns null for bytes it cannot decode.
    if (b != null) {
      try {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, options);
        return bitmap;
      } catch (Exception e) {
        CZURLogUtilsKt.logE("getBitmapFromByte exception =" + e.toString());
      }
    }
    return null;
  }

  /**
   * String转Bitmap
   *
   * @param string
   * @return
   */
  public static Bitmap getBitmapFromString(String string) {
    byte[] bitmapArray;
    // Base64.decode throws IllegalArgumentException on malformed input, and this method does not
    // catch it.
    bitmapArray = Base64.decode(string, Base64.DEFAULT);
    Bitmap bitmap =
            BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    return bitmap;
  }

  /**
   * byte[]转换成Bitmap
   *
   * @param b
   * @return
   */
  public static Bitmap getBitmapFromByte1(byte[] b) {
    if (b != null) {
      try {
        // Treats the bytes as one fixed 800×600 NV21 frame, which is 800 × 600 × 3/2 = 720000
        // bytes, re-encodes it as JPEG at quality 80, then decodes that JPEG. Errors are logged
        // and null is returned.
        YuvImage image = new YuvImage(b, ImageFormat.NV21, 800, 600, null);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, 800, 600), 80, baos);
        byte[] jdata = baos.toByteArray();

        Bitmap bitmap = BitmapFactory.decodeByteArray(jdata, 0, jdata.length);
        return bitmap;
      } catch (Exception e) {
        CZURLogUtilsKt.logE("getBitmapFromByte exception =" + e.toString());
      }
    }
    return null;
  }

  /**
   * 保存图片到本地
   *
   * @param bitmap
   * @param path
   * @param name
   */
  public static void saveBitmap(Bitmap bitmap, String path, String name) {
    FileOutputStream fOut = null;
    try {
      // The file name is path + name joined directly, so one of them must supply the separator. If
      // the directory cannot be created or the file cannot be opened, the method returns without
      // writing. The data is PNG whatever the name's extension.
      if (FileUtils.createOrExistsDir(path)) {
        String fileName = path + name;
        fOut = new FileOutputStream(fileName);
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    if (fOut != null) {
      try {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        fOut.flush();
        fOut.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static boolean getLocalStandarPicture(String path) {
    // Returns true whenever the file exists, even if decodeFile returns null; in that case null is
    // passed to setBmpStandar.
    File file = new File(path);
    if (file.exists()) {
      Bitmap bmp = BitmapFactory.decodeFile(path);
      FastBleOperationUtils.setBmpStandar(bmp);
      return true;
    }
    return false;
  }

}
