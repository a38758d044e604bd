/*
 * Holds printer control byte sequences: font settings as shared static arrays, and alignment and
 * bold settings as methods.
 */
package com.zennera.smartretail.ui.utils;

public class Formatter {

    /**
     * These arrays are shared and mutable, so writing into one changes it for every caller,
     * whereas the methods below return a fresh array on each call.
     */
    public static byte[] fontNormal = {0x1B, 0x21, 0x00};

    public static byte[] fontDoubleWidth = {0x1B, 0x21, 0x20};

    public static byte[] fontDoubleHeight = {0x1B, 0x21, 0x10};

    public static byte[] title = {0x1B, 0x21, 0x30};

    /**
     * header carries the same bytes as fontDoubleHeight, and reset the same as fontNormal.
     */
    public static byte[] header = {0x1B, 0x21, 0x10};

    public static byte[] reset = {0x1B, 0x21, 0x00};

    public static byte[] alignCenter(){
        return new byte[]{0x1B, 0x61, 0x01};
    }

    public static byte[] alignLeft(){
        return new byte[]{0x1B, 0x61, 0x00};
    }

    public static byte[] boldOn(){
        return new byte[]{0x1B, 0x45, 0x01};
    }

    public static byte[] boldOff(){
        return new byte[]{0x1B, 0x45, 0x00};
    }
}
