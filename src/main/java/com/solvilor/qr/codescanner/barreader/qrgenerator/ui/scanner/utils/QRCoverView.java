package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import anim.AnimationHandler;

import androidx.core.content.ContextCompat;

import finder.FinderState;

public class QRCoverView extends View {
    private final Paint paint = new Paint();
    public final Paint cornerPaint = new Paint();
    public final Paint scanLinePaint = new Paint();
    public boolean scanAnimating = true;
    /**
     * Vertical position of the scan line in view pixels, starting at 5 and moved 10 px per
     * drawScanLine call; while it lies outside the clipped viewfinder, nothing of it is visible.
     */
    public float scanLineY = 5;
    public int transparentColor;
    /**
     * Height in pixels of the gradient ramp that ends at scanLineY; the drawn band covers only its
     * upper, fainter part, from scanLineY - 6 to scanLineY - 3.
     */
    public final int scanLineFadeHeight = 6;
    /**
     * Delay in milliseconds sent with the message posted to animationHandler after each
     * drawScanLine call.
     */
    public final int frameDelayMs = 5;
    /**
     * Bracket arm length and thickness in pixels, recomputed on each enabled onDraw; both are 0
     * while the viewfinder rectangle is all zeros.
     */
    public float cornerLength;
    public float cornerThickness;

    /**
     * Starts as an empty rect and is replaced on every enabled onDraw.
     */
    public RectF viewFinderRect = new RectF();

    public QRCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QRCoverView);
        try {
            float viewFinderHeight = a.getDimension(4, (float) this.dpToPx(180));
            float viewFinderWidth = a.getDimension(3, (float) this.dpToPx(180));
            int width = dm.widthPixels;
            cornerPaint.setColor(ContextCompat.getColor(context, R.color.egg_green));
            transparentColor = ContextCompat.getColor(context, R.color.transparent);

        } finally {
            // Recycled in finally so the TypedArray is returned even if a colour or dimension
            // lookup throws.
            a.recycle();
        }

        // drawScanLine posts to this handler on every call, so it has to exist before the first
        // draw.
        animationHandler = new AnimationHandler(this);
    }

    /**
     * Uses the horizontal physical dpi divided by 160 (DENSITY_DEFAULT), rounded; e.g. xdpi 320
     * gives 2 px per dp, so 50 dp becomes 100 px and 4 dp becomes 8 px.
     */
    public final int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(((float) displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT) * dp);
    }

    public final AnimationHandler animationHandler;

    /**
     * Draws one frame. It clips to the viewfinder inset 20 px at left and right, steps scanLineY
     * 10 px in the current direction, paints a thin gradient band ending 3 px above scanLineY,
     * then flips the direction at the edges. The clip stays on the canvas, so anything drawn later
     * in the same pass is limited to the inset; drawCorners runs before this.
     */
    @SuppressLint("ResourceAsColor")
    public final void drawScanLine(Canvas canvas, RectF viewfinder) {
        if (scanAnimating) {
            Path maskPath = new Path();

            Paint gradientPaint = scanLinePaint;
            gradientPaint.setAntiAlias(true);
            gradientPaint.setColor(0);
            gradientPaint.setAlpha(255);

            RectF insetRect = new RectF();
            // Example: a viewfinder from x=100 to x=400 gives an inset of 120 to 380, which keeps
            // the band off the brackets' vertical arms while cornerThickness is under 20 px.
            float secColor = viewfinder.right;
            float firstColor = viewfinder.left;
            insetRect.top = viewfinder.top;
            insetRect.bottom = viewfinder.bottom;
            insetRect.left = firstColor + 20;
            insetRect.right = secColor - 20;

            // The position moves before drawing, so each frame shows the line one step past its
            // previous value.
            if (scanDirectionDown) scanLineY += 10;
            else scanLineY -= 10;

            maskPath.reset();
            maskPath.addRect(insetRect, Path.Direction.CW);
            // From API 26 the single-argument clipPath, which intersects with the current clip, is
            // used; older versions replace the clip with the path.
            if (Build.VERSION.SDK_INT >= 26) {
                canvas.clipPath(maskPath);
            } else {
                canvas.clipPath(maskPath, Region.Op.REPLACE);
            }

            // Vertical gradient from fully transparent at scanLineY - 6 to transparentColor at
            // scanLineY, clamped beyond both ends; e.g. with scanLineY 200 the ramp runs across y
            // 194 to 200.
            Shader gradientShader = new LinearGradient(
                    0, scanLineY - scanLineFadeHeight,
                    0, scanLineY,
                    new int[]{Color.TRANSPARENT, transparentColor},
                    null, Shader.TileMode.CLAMP
            );

            gradientPaint.setColor(transparentColor);
            gradientPaint.setShader(gradientShader);

            // Spans the full view width but is cut to the inset by the clip; with scanLineY 200 it
            // fills y 194 to 197.
            canvas.drawRect(0, scanLineY - scanLineFadeHeight, this.getWidth(), scanLineY - 3, gradientPaint);


            // Reverse the moving direction at the edges
            if (scanDirectionDown && scanLineY >= insetRect.bottom) {
                scanDirectionDown = false;
            }
            // The upward check looks one step ahead. With top at 100, the line turns down once
            // scanLineY is 110 or less. Going down, it turns only at or past bottom.
            if (!scanDirectionDown && scanLineY - 10 <= insetRect.top) {
                scanDirectionDown = true;
            }
        } else {
            // If animation is not running, reset scanLineY
            scanLineY = 0;
        }
        // Posted on every call, animating or not, with what -1 and a delay of frameDelayMs.
        animationHandler.sendEmptyMessageDelayed(-1, frameDelayMs);
    }


    /**
     * Each L-shaped bracket is two filled rects, one arm per side, each cornerLength long and
     * cornerThickness wide. The second rect of each pair starts or ends cornerThickness in from
     * the first, so the arms do not overlap. When both values are 0, every rect is empty and
     * nothing is drawn.
     */
    public final void drawCorners(Canvas canvas, RectF viewfinderRect) {

        // Top-left corner
        canvas.drawRect(viewfinderRect.left, viewfinderRect.top,
                viewfinderRect.left + cornerThickness,
                viewfinderRect.top + cornerLength, cornerPaint);
        canvas.drawRect(viewfinderRect.left + cornerThickness, viewfinderRect.top,
                viewfinderRect.left + cornerLength,
                viewfinderRect.top + cornerThickness, cornerPaint);

        // Top-right corner
        canvas.drawRect(viewfinderRect.right - cornerLength, viewfinderRect.top,
                viewfinderRect.right, viewfinderRect.top + cornerThickness, cornerPaint);
        canvas.drawRect(viewfinderRect.right - cornerThickness,
                viewfinderRect.top + cornerThickness, viewfinderRect.right,
                viewfinderRect.top + cornerLength, cornerPaint);

        // Bottom-right corner
        canvas.drawRect(viewfinderRect.right - cornerThickness,
                viewfinderRect.bottom - cornerLength, viewfinderRect.right,
                viewfinderRect.bottom, cornerPaint);
        canvas.drawRect(viewfinderRect.right - cornerLength,
                viewfinderRect.bottom - cornerThickness,
                viewfinderRect.right - cornerThickness, viewfinderRect.bottom, cornerPaint);

        // Bottom-left corner
        canvas.drawRect(viewfinderRect.left, viewfinderRect.bottom - cornerLength,
                viewfinderRect.left + cornerThickness, viewfinderRect.bottom, cornerPaint);
        canvas.drawRect(viewfinderRect.left + cornerThickness,
                viewfinderRect.bottom - cornerThickness,
                viewfinderRect.left + cornerLength, viewfinderRect.bottom, cornerPaint);

    }


    /**
     * Reads and draws under lock. For an all-zero rect the brackets get zero size, and
     * drawScanLine's inset runs from left 20 to right -20, an empty clip, so neither part shows.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public final void onDraw(Canvas canvas) {

        if (drawEnabled) {
            synchronized (lock) {
                viewFinderRect = FinderState.rect;
                if (viewFinderRect.bottom == 0 && viewFinderRect.right == 0 &&
                        viewFinderRect.top == 0 && viewFinderRect.left == 0) {
                    cornerLength = dpToPx(0);
                    cornerThickness = dpToPx(0);
                } else {
                    cornerLength = dpToPx(50);
                    cornerThickness = dpToPx(4);  // Inner corner thickness
                }

                // Draw the viewfinder corners
                drawCorners(canvas, viewFinderRect);

                drawScanLine(canvas, viewFinderRect);
            }
        }

    }

    /**
     * Returns the live field, which after an enabled draw is the FinderState.rect object itself,
     * not a copy.
     */
    public RectF getViewFinderRect() {
        return viewFinderRect;
    }

    /**
     * Current sweep direction; drawScanLine flips it at the inset's bottom and near its top.
     */
    public boolean scanDirectionDown = true;
    /**
     * Stays false until setDraw(true), so onDraw draws nothing by default.
     */
    public boolean drawEnabled = false;
    /**
     * Monitor held by onDraw for the whole read-and-draw of the viewfinder.
     */
    public final Object lock = new Object();

    /**
     * Only sets the flag and requests no redraw, so the change shows on the next onDraw.
     */
    public void setDraw(boolean draw) {
        this.drawEnabled = draw;
    }
}
