// Stand-in for the POS device SDK (com.nld.cloudpos): the device is not here.
package com.nld.cloudpos.aidl.printer;

import com.nld.cloudpos.data.PrinterConstant;

/** One line of a print job; the stand-in printer prints its text. */
public class PrintItemObj {

    public enum ALIGN {
        LEFT, CENTER
    }

    private final String text;

    public PrintItemObj(String text) {
        this.text = text;
    }

    public PrintItemObj(String text, PrinterConstant.FontScale fontScale, int font, ALIGN align,
                        boolean underline, int lineSpace) {
        // Only the text is kept; the SDK's item also carries these print settings.
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
