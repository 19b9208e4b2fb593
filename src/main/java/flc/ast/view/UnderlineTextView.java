/*
 * Draws the text normally, then draws a thin rule under each of its lines across the padded width.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that draws a thin line under each line of its text, like lined paper.
 */
public class UnderlineTextView extends AppCompatTextView {
    private final Paint linePaint = new Paint();

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(0x33000000);
        // One dp wide: at density 3 the stroke is 3 px.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < getLineCount(); i++) {
            // Line bottoms are in layout coordinates, so the top padding is added. With a bottom
            // of 40 and padding of 10, the rule sits at y 49.
            float y = getLayout().getLineBottom(i) + getTotalPaddingTop() - 1;
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, linePaint);
        }
    }
}
