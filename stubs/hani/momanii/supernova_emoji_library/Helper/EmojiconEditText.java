// Small working replacement for the emoji keyboard library (hani.momanii.supernova_emoji_library),
// which no registry serves here: an AppCompat EditText that draws ruled lines under its text lines
// in the colour given to setLineColor (none until then; a fully transparent colour shows none).
package hani.momanii.supernova_emoji_library.Helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiconEditText extends AppCompatEditText {
    private final Paint mLinePaint = new Paint();
    private final Rect mLineBounds = new Rect();

    {
        mLinePaint.setColor(Color.TRANSPARENT);
    }

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < getLineCount(); i++) {
            int baseline = getLineBounds(i, mLineBounds);
            canvas.drawLine(mLineBounds.left, baseline + 1, mLineBounds.right, baseline + 1, mLinePaint);
        }
        super.onDraw(canvas);
    }
}
