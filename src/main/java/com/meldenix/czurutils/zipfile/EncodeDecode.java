/*
 * Encrypts and decrypts whole files with AES in CBC mode with PKCS5 padding, using the UTF-8 bytes
 * of KEY both as secret key and as initialization vector. Encryption pulls the source through a
 * CipherInputStream and copies the result to the destination in 1024-byte chunks; decryption
 * pushes the source into a CipherOutputStream that wraps the destination. The private encode and
 * decode let exceptions propagate, while encryptFile and decryptFile catch them, print them and
 * return false.
 */
package com.meldenix.czurutils.zipfile;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密类（CBC模式--密码块链接模式）
 */
public class EncodeDecode {
    /**
     * 密钥，同时用作初始向量
     */
    private static String KEY = "REPLACE_WITH_KEY";
    private static String KEY_ALGORITHM = "AES";
    private static Charset CHARSET_UTF8 = StandardCharsets.UTF_8;//指定编码
    /**
     * With PKCS5 padding the ciphertext is the plaintext length rounded up to the next multiple of
     * 16 bytes, with a whole block added when it already is one: 1000 bytes become 1008, and 1024
     * become 1040.
     */
    private static String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";// 默认的加密算法

    /**
     * 对文件进行AES加密
     *
     * @throws Exception
     */
    private static void encode(String srcFile, String destFile) throws Exception {
        // The UTF-8 bytes of KEY must be 16, 24 or 32 long, or init throws and the method fails.
        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(CHARSET_UTF8), KEY_ALGORITHM);

        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);// 创建密码器
        // CBC needs a 16-byte IV, so these same bytes serve as both key and IV only when KEY
        // encodes to exactly 16 bytes.
        IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(CHARSET_UTF8));

        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);// 初始化
        // 加密后的数据:
        byte[] bBuffer = new byte[1024];
        FileInputStream fis = new FileInputStream(srcFile);
        OutputStream fos = new FileOutputStream(destFile);

        CipherInputStream cis = new CipherInputStream(fis, cipher);
        int bRead;
        // The final padded block comes out only after the file input reaches its end, so the loop
        // must run until -1.
        while ((bRead = cis.read(bBuffer)) != -1) { //读取流数据
            fos.write(bBuffer, 0, bRead);//写入
        }
        fos.close();
        cis.close();
    }

    /**
     * 对文件进行AES解密
     *
     * @throws Exception
     */
    private static void decode(String srcFile, String destFile) throws Exception {

        SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(CHARSET_UTF8), //KEY.getBytes(CHARSET_UTF8)表示使用指定的字符集将此 String 编码为 byte 序列，并将结果存储到一个新的 byte 数组中。
                KEY_ALGORITHM); // 使用密钥和指定的加密算法构造一个密钥
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM); // 创建密码器


        IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(CHARSET_UTF8));

        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv); // 初始化解密器


        byte[] bBuffer = new byte[1024];
        FileInputStream fis = new FileInputStream(srcFile);
        FileOutputStream fos = new FileOutputStream(destFile);
        // Here the cipher works on the write side: ciphertext read from the file is written into
        // this stream, which writes plaintext to fos.
        CipherOutputStream cos = new CipherOutputStream(fos, cipher); //文件解密
        int bRead;
        while ((bRead = fis.read(bBuffer)) != -1) {
            cos.write(bBuffer, 0, bRead);
        }
        // Closing cos finishes the cipher, writing the last block with its padding removed, and
        // closes fos too; without it the tail of the plaintext would be lost.
        cos.close();
        fis.close();
    }

    /**
     * Encrypts one fixed source path into a fixed destination path and prints both.
     */
    private static void main(String[] args) throws Exception {
        System.out.println("文件加密...");
        String srcFile = "/Users/demo/Downloads/util_2022_11_04_com.meldenix.czurutilsdemo.txt";
        String destFile = "/Users/demo/Downloads/87654321";

        System.out.println("srcFile=" + srcFile);
        System.out.println("destFile=" + destFile);
        encode(srcFile, destFile);
        System.out.println("文件加密 end.");

    }

    /**
     * 对文件进行AES加密
     *
     * @param srcPath
     * @param destPath
     */
    public static boolean encryptFile(String srcPath, String destPath) {
        // Returns true once the whole file is written, or false after printing the stack trace of
        // any exception from opening, key setup or copying.
        InputStream is = null;
        CipherInputStream cis = null;
        OutputStream out = null;// 输入流、加密流、输出流。
        try {
            // 真正加密过程：
            is = new FileInputStream(srcPath);// 获取输入流，明文输入流
            out = new FileOutputStream(destPath);// 获取输出流，密文输出流
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            // 使用密钥初始化cipher对象
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);// 获取该加密算法的cipher对象

            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(CHARSET_UTF8));

            cipher.init(Cipher.ENCRYPT_MODE, key, iv);// 设置工作模式为加密模式，给出密钥和初始向量

            cis = new CipherInputStream(is, cipher);// 创建加密流：输入流和cipher
            byte[] buf = new byte[1024];
            int c;
            // Stops at end of stream and also on a zero-length read.
            while ((c = cis.read(buf)) > 0) { // 循环读取
                out.write(buf, 0, c);
            }
            System.out.println("文件" + srcPath + "加密完成，加密后的文件：" + destPath);
            return true;
        } catch (Exception e) {
            System.out.println("加密文件失败");
            e.printStackTrace();
        } finally {
            // Each close has its own try so that one failing close does not skip the rest; closing
            // cis also closes is.
            try {
                if (cis != null)
                    cis.close();
            } catch (IOException e) {
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
        // Reached only when an exception was caught above.
        return false;
    }

    /**
     * 对文件进行AES解密
     *
     * @param srcPath
     * @param destPath
     */
    public static boolean decryptFile(String srcPath, String destPath) {
        InputStream is = null;
        CipherOutputStream cos = null;
        OutputStream out = null;// 输入流、解密流、输出流。
        try {
            // 真正解密过程：
            is = new FileInputStream(srcPath); // 获取输入流，密文输入流
            out = new FileOutputStream(destPath); // 获取输出流，明文输出流
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
            // 使用密钥初始化cipher对象
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM); // 获取该加密算法的cipher对象

            IvParameterSpec iv = new IvParameterSpec(KEY.getBytes(CHARSET_UTF8));

            cipher.init(Cipher.DECRYPT_MODE, key, iv); // 设置工作模式为解密模式，给出密钥和初始向量
            cos = new CipherOutputStream(out, cipher); // 创建解密流：输出流和cipher
            byte[] buf = new byte[1024];
            int c;
            while ((c = is.read(buf)) > 0) { // 循环读取
                cos.write(buf, 0, c);
            }
            System.out.println("文件" + srcPath + "解密完成，解密后的文件：" + destPath);
            return true;
        } catch (Exception e) {
            System.out.println("解密文件失败");
            e.printStackTrace();
        } finally {
            try {
                // cos is closed before out so the cipher's final block is written while the file
                // is still open.
                if (cos != null)
                    cos.close();
            } catch (IOException e) {
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
        return false;
    }
}
