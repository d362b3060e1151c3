/*
 * Converts between ints and byte arrays in either byte order, and splits byte arrays into
 * fixed-size chunks. HIGH_FRONT and LOW_FRONT select the order for byteToInteger and
 * integerToBytes. Every method is static and keeps no state.
 */
package com.prilelor.newenergyandroid.ble;

import java.util.Arrays;

public class ByteUtil {
    /**
     * 将int转为高字节在前，低字节在后的byte数组
     */
    public static byte[] int2BytesA(int n, int byteNum) throws IllegalArgumentException {
        if (byteNum <= 0) throw new IllegalArgumentException("Illegal of length");
        byte[] byteNum2 = new byte[byteNum];
        for (int s = 0; s < byteNum2.length; ++s) {
            // Byte s takes the bits at offset (byteNum-1-s)*8, so n=0x1234 with byteNum 2 gives
            // {0x12, 0x34}.
            int offset = (byteNum2.length - s - 1) * 8;
            byteNum2[s] = (byte) ((n >> offset) & 0xFF);
        }
        return byteNum2;
    }

    /**
     * 将int转为低字节在前，高字节在后的byte数组
     */
    public static byte[] int2BytesB(int n, int byteNum) {
        byte[] b = new byte[byteNum];

        for (int s = 0; s < b.length; ++s) {
            // Little-endian: n=0x1234 with byteNum 2 gives {0x34, 0x12}, and byteNum 0 returns an
            // empty array.
            b[s] = (byte) (n >> s * 8 & 255);
        }

        return b;
    }

    public static byte[][] splitBytes(byte[] bytes, int length) {
        double splitLength = Double.parseDouble(length + "");
        // The chunk count rounds up, so 10 bytes with length 4 give 3 chunks of 4, 4 and 2 bytes.
        // The end index is clamped to bytes.length for the last chunk.
        int arrayLength = (int) Math.ceil((double) bytes.length / splitLength);
        byte[][] result = new byte[arrayLength][];

        for (int i = 0; i < arrayLength; ++i) {
            result[i] = Arrays.copyOfRange(bytes, (int) (i * splitLength), (int) ((i + 1) * splitLength) > bytes.length ? bytes.length : (int) ((i + 1) * splitLength));
        }

        return result;
    }


    public static final int HIGH_FRONT = 1;

    public static final int LOW_FRONT = -1;

    /**
     * byte[]转为int
     *
     * @param data    数据
     * @param HiOrLow 1是高前；-1是低前。
     * @return int
     */
    public static int byteToInteger(byte[] data, int HiOrLow) {
        int value = 0;

        int length = data.length;
        for (int i = 0; i < length; i++) {
            // Any HiOrLow other than HIGH_FRONT is read low-first, so {0x12, 0x34} gives 0x1234
            // high-first and 0x3412 otherwise.
            if (HIGH_FRONT == HiOrLow) {
                value += (data[i] & 0xFF) << ((length - i - 1) * 8);
            } else {
                value += (data[i] & 0xFF) << (i * 8);
            }
        }

        return value;
    }

    /**
     * int 转为byte[]
     * @param value 值
     * @param length 长度
     * @param LHOrHL 1是高前；-1是低前。
     * @return byte[]
     */
    public static byte[] integerToBytes(int value, int length, int LHOrHL) {
        byte[] bs = new byte[length];
        for (int i = 0; i < length; i++) {
            // Only LOW_FRONT selects low-first; any other value, not just HIGH_FRONT, writes
            // high-first.
            if (LHOrHL == LOW_FRONT) {
                bs[i] = (byte) ((value >>> (i * 8)) & 0xFF);
            } else {
                bs[i] = (byte) ((value >>> ((length - i - 1) * 8)) & 0xFF);
            }
        }
        return bs;
    }
}
