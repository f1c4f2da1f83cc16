/*
 * Formats a money value given as a String or a Double into text with exactly two decimals using
 * DecimalFormat("0.00"). Both init_zh overloads return "0.00" for zero before they format anything
 * else.
 */
package com.example.hp.cloudbying.owner.utils;

import android.support.annotation.NonNull;

import java.text.DecimalFormat;

public class Double_String {
    @NonNull
    public static String init_zh(String s) {
        String zh = "";
        // Zero is matched first; the pattern "0.00" keeps the leading zero, so 0.5 comes out
        // as "0.50".
        if ("0.00".equals(s)) {
            zh = "0.00";
        } else {
            // A null string or a non-numeric string throws here. For example, "12.5" parses to
            // 12.5 and is formatted as "12.50", and "3" becomes "3.00".
            double total2 = Double.parseDouble(s);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String p = decimalFormat.format(total2);
            zh += p;
        }
        return zh;
    }

    @NonNull
    public static String init_zh(Double s) {
        String zh = "";
        // A null Double throws when it is unboxed for this comparison; any nonzero value goes
        // through the same "0.00" pattern as the String overload.
        if (s == 0) {
            zh = "0.00";
        } else {
            double total2 = s;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String p = decimalFormat.format(total2);
            zh += p;
        }
        return zh;
    }
}
