/*
 * Static text drawing helpers. drawParagraphs draws each item of a p_2 list in order, between one
 * canvas save and one restore; applyAlpha sets a TextPaint alpha from a fraction between 0 and 1.
 */
package render;

import O0.p_2;
import O0.s_2;

import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.style.TextDecoration;

import android.text.TextPaint;

import java.util.ArrayList;

import m0.D_2;
import m0.m_2;

public abstract class TextRenderer {
    public final static BooleanState falseState = new BooleanState(false);

    public static final void drawParagraphs(p_2 paragraphs, m_2 canvas, m0.k_2 brush, float f, D_2 shadow, TextDecoration decoration, DrawStyle drawStyle, int i) {
        ArrayList arrayList = paragraphs.h;
        int size = arrayList.size();
        canvas.save();
        for(int index = 0; index < size; ++index) {
            s_2 paragraph = (s_2)arrayList.get(index);
            paragraph.a.g(canvas, brush, f, shadow, decoration, drawStyle, i);
            // After each paragraph is drawn, canvas.g is called with 0 and that paragraph's a.b()
            // value. restore runs once, after the loop, not after each paragraph.
            canvas.g(0.0f, paragraph.a.b());
        }
        canvas.restore();
    }

    public static final void applyAlpha(TextPaint textPaint, float alpha) {
        if(!Float.isNaN(alpha)) {
            // The alpha is clamped to 0..1, then scaled to 0..255. For example, 0.5 gives
            // round(127.5) = 128, and 1.5 clamps to 255. A NaN alpha leaves the paint's alpha
            // unchanged.
            textPaint.setAlpha(Math.round((alpha < 0.0f?0.0f:(alpha > 1.0f ? 1.0f : alpha)) * 255f));
        }
    }
}
