package com.apps.utils;

import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.draw.DottedLineSeparator;

/**
 * A PDF line separator drawn as dashes of length dash with gaps of length gap (setGap), in the
 * line width of setLineWidth.
 */
public class CustomDashedLineSeparator extends DottedLineSeparator {
    protected float dash = 5;

    public float getDash() {
        return dash;
    }

    public void setDash(float dash) {
        this.dash = dash;
    }

    @Override
    public void draw(PdfContentByte canvas, float llx, float lly, float urx, float ury, float y) {
        canvas.saveState();
        canvas.setLineWidth(lineWidth);
        canvas.setLineDash(dash, gap, 0);
        drawLine(canvas, llx, urx, y);
        canvas.restoreState();
    }
}
