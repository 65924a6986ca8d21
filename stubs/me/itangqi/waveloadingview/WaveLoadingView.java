/*
 * Stand-in for the wave loading view library, which no registry serves: a small working view that
 * draws a circle with a border, a wave filled to the progress value and the centre title.
 */
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    /**
     * Only CIRCLE is defined in this stub, whereas the library's enum also offers triangle, square
     * and rectangle shapes.
     */
    public enum ShapeType { CIRCLE }

    private String centerTitle = "";
    private int progressValue;
    private int amplitudeRatio;
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /** The circle is the only shape. */
    public void setShapeType(ShapeType shapeType) {
    }

    public void setCenterTitle(String centerTitle) {
        this.centerTitle = centerTitle;
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        titlePaint.setColor(color);
        invalidate();
    }

    /** How full the circle is, in percent. */
    public void setProgressValue(int progressValue) {
        this.progressValue = progressValue;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** The wave's height, in percent of the circle's radius. */
    public void setAmplitudeRatio(int amplitudeRatio) {
        this.amplitudeRatio = amplitudeRatio;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * The wave is drawn still on each redraw, with no animation, while the library's wave moves on
     * its own.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - borderPaint.getStrokeWidth() / 2;
        Path circle = new Path();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        float level = cy + r - 2 * r * progressValue / 100f;
        float amplitude = r * amplitudeRatio / 100f;
        Path wave = new Path();
        wave.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x++) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(Math.PI * (x - cx) / r));
        }
        wave.lineTo(cx + r, cy + r);
        wave.close();
        canvas.save();
        canvas.clipPath(circle);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
        titlePaint.setTextSize(r / 2);
        canvas.drawText(centerTitle, cx, cy - (titlePaint.ascent() + titlePaint.descent()) / 2, titlePaint);
    }
}
