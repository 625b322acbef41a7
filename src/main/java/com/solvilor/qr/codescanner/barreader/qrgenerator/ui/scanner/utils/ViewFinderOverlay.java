/*
 * Dims the whole view with the overlay colour and cuts a clear rectangle at scanningRect, leaving
 * the scan window uncovered. It draws only when drawEnabled is true and scanningRect is non-null.
 * scanningRect starts null and has no setter here, so it can only be set through the public field.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import androidx.core.content.ContextCompat;

public final class ViewFinderOverlay extends View {
    public final Paint backgroundPaint;
    public final Paint clearPaint;
    /**
     * Set and read only through the accessors; draw sizes the dim layer from getWidth and
     * getHeight instead.
     */
    public float overlayWidth, overlayHeight;
    public boolean drawEnabled;
    public RectF scanningRect;

    public final float getOverlayWidth() {
        return this.overlayWidth;
    }

    public final void setOverlayWidth(float value) {
        this.overlayWidth = value;
    }

    public final float getOverlayHeight() {
        return this.overlayHeight;
    }

    public final void setOverlayHeight(float value) {
        this.overlayHeight = value;
    }

    public final RectF getScanningRect() {
        return this.scanningRect;
    }

    public ViewFinderOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.overlay_color));
        this.backgroundPaint = paint;

        // CLEAR mode writes transparent pixels wherever this paint draws, erasing the dim layer
        // inside the rectangle.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    /**
     * Calls super.draw first so the view's own background and content lie under the overlay.
     */
    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        float overlayWidth = (float) this.getWidth();
        float overlayHeight = (float) this.getHeight();

        Paint paint;
        if (drawEnabled) {

            RectF rect = this.scanningRect;

            if (rect != null) {
                // Both round-rect draws use radius 0, so the hole is a plain rectangle.
                canvas.drawRect(0F, 0F, (float) this.getWidth(), (float) this.getHeight(), this.backgroundPaint);
                paint = this.clearPaint;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rect, 0F, 0F, this.clearPaint);
                // The STROKE pass uses the default hairline width and also clears the rectangle's
                // outline.
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRoundRect(rect, 0F, 0F, this.clearPaint);
            }
        }
    }

    /**
     * setDraw and setDrawCheck both only set drawEnabled; neither requests a redraw.
     */
    public final void setDraw(boolean draw) {
        this.drawEnabled = draw;
    }

    public final void setDrawCheck(boolean draw) {
        this.drawEnabled = draw;
    }


}
