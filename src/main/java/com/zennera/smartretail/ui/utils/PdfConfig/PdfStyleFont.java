/*
 * Groups PDF font helpers built on iText. PdfStyleFactory's constructor loads a bundled TrueType
 * font through BaseFont.createFont. FontSmall, FontMedium and FontBig fix the size at 12, 15 and
 * 36, and the Type enum names those three sizes. The size classes share PDPFont, which keeps style
 * and base font in its own public fields, returned by the overridden getters.
 */
package com.zennera.smartretail.ui.utils.PdfConfig;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.pdf.BaseFont;

import java.io.IOException;

public class PdfStyleFont {

    public static class PdfStyleFactory {

        public PdfStyleFactory() throws IOException, DocumentException {
            // Loads the bundled font; the created font is not kept
            BaseFont.createFont("res/font/librefranklin_regular.ttf", "iso-8859-1", true);
        }


    }

    public static class FontSmall extends PDPFont {

        @Override
        public float getSize() {
            return 12;
        }

    }

    public static class FontMedium extends PDPFont {

        @Override
        public float getSize() {
            return 15;
        }

    }

    public static class FontBig extends PDPFont {

        @Override
        public float getSize() {
            return 36;
        }

    }

    public enum Type {
        BIG, MEDIUM, SMALL
    }

    /**
     * baseFont stays null until a caller assigns it, and getBaseFont returns the field directly.
     */
    public static abstract class PDPFont extends Font {

        public int style;
        public BaseFont baseFont;

        @Override
        public BaseFont getBaseFont() {
            return baseFont;
        }

        @Override
        public int getStyle() {
            return style;
        }

        @Override
        public void setStyle(int style) {
            this.style = style;
        }

    }

}
