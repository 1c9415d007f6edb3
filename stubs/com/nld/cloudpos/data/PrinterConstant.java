// Stand-in for the POS device SDK (com.nld.cloudpos): the device is not here.
package com.nld.cloudpos.data;

/** Font settings of a PrintItemObj. */
public class PrinterConstant {

    public enum FontScale {
        /** Double width, double height. */
        FONTSCALE_DW_DH
    }

    public static class FontType {
        public static final int FONTTYPE_N = 0;
    }

    public static class FontSize {
        public static final int NORMAL = 0;
    }
}
