/*
 * Converts RGB to grey using precomputed per-channel weight tables.
 */
package com.welvimex.newpossdk.util;

public class RGBUtils {

    private static int[] R_Table = new int[256];
    private static int[] G_Table = new int[256];
    private static int[] B_Table = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            R_Table[i] = (int) (0.299f * i);
            G_Table[i] = (int) (0.587f * i);
            B_Table[i] = (int) (0.114f * i);
        }
    }

    // 彩色转灰度算法:
    // Gray=R*0.299+G*0.587+B*0.114
    public static int RGB2Gray(int r, int g, int b) {
        // Each argument indexes a 256-entry table, so values must be 0..255; truncation per
        // channel makes white 76 + 149 + 29 = 254.
        return R_Table[r] + G_Table[g] + B_Table[b];
    }
}
