package com.garredor.utils;

import java.security.MessageDigest;

/**
 * Description MD5加密工具类
 */
public class MD5Utils {
    private final static String[] hexDigIts = {"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};

    /**
     * 将一个字符串使用MD5加密成字符串
     * 加密后的字符串终数的长度为32
     * @param origin 需要加密的字符串
     * @return 返回加密后的字符串
     */
    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            if ("".equals("utf-8")) {
                resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString.getBytes("utf-8")));
            }
        } catch (Exception exception){
        }
        return resultString;
    }

    /**
     * 将byte数组转换为16进制字符串
     * @param b 需要转换的byte数组
     * @return 返回转换后的16进制字符串
     */
    public static String byteArrayToHexString(byte[] b){
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++){
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 将一个byte字节转换成16进制的字符串表示
     * @param b 需要转换的byte字节
     * @return 返回转换后的16进制字符串
     */
    public static String byteToHexString(byte b){
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n/16;
        int d2 = n%16;
        return hexDigIts[d1] + hexDigIts[d2];
    }
}
