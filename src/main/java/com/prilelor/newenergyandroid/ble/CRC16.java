/*
 * Computes a 16-bit CRC over raw bytes or over a hex string and formats it as two hex bytes, low
 * byte first. The string overload parses the hex pairs and delegates to the byte overload.
 */
package com.prilelor.newenergyandroid.ble;

public class CRC16 {
    /**
     * 根据字符串生成校验码
     *
     * @param content 以空格隔开的字符串
     * @return CRC码
     */
    public static String getCRC(String content) {
        String temp = content.replace(" ", "");
        int length = temp.length();
        // Odd-length input, after spaces are removed, returns "0000" without computing anything. A
        // non-hex pair throws NumberFormatException.
        if (length % 2 != 0) return "0000";
        int j = length / 2;
        byte[] bytes = new byte[j];
        for (int i = 0; i < length / 2; i++) {
            bytes[i] = (byte) Integer.valueOf(temp.substring(i * 2, (i * 2) + 2), 16).intValue();
        }
        return getCRC(bytes);
    }

    /**
     * 根据字节数组生成校验码
     *
     * @param datas 数组字节
     * @return CRC码
     */
    public static String getCRC(byte[] datas) {
        int max = 0xFFFF;
        int i, j;
        for (i = 0, max = max & 0xFFFF; i < datas.length; i++) {
            max = max ^ (datas[i] & 0xFF);
            for (j = 0; j < 8; j++) {
                if ((max & 0x0001) != 0) {
                    // Uses the reflected polynomial 0xA001 from a start of 0xFFFF, processing the
                    // least significant bit first.
                    max = (max >> 1) ^ 0xA001;
                } else {
                    max = max >> 1;
                }
            }
        }

        String temp = Integer.toHexString(max).toUpperCase();
        if (temp.length() != 4) {
            StringBuffer sb = new StringBuffer("0000");
            temp = sb.replace(4 - temp.length(), 4, temp).toString();
        }

        // A result of 0xA2B is padded to "0A2B" and returned as "2B 0A".
        return temp.substring(2, 4) + " " + temp.substring(0, 2);
    }
}
