/*
 * Lays out children left to right in rows, wrapping to a new row when the next child would pass
 * the available width, with itemSpacing between neighbours and lineSpacing between rows. onMeasure
 * runs the wrap rule over the children to find the content size, and onLayout repeats it to place
 * each child, mirroring positions for right-to-left layouts. With singleLine set, every child
 * stays on one row. GONE children are skipped in both passes.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.app_widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

public class FlowLayout extends ViewGroup {
    /**
     * Horizontal gap in pixels added after each child in a row; the constructor reads it from
     * style index 0, defaulting to 0.
     */
    public int itemSpacing;
    /**
     * Vertical gap in pixels between the previous child's bottom and the top of the next row; read
     * from style index 1, defaulting to 0.
     */
    public int lineSpacing;
    public boolean singleLine;

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.singleLine = false;
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
        this.lineSpacing = array.getDimensionPixelSize(1, 0);
        this.itemSpacing = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        ViewGroup.MarginLayoutParams params;
        if (getChildCount() == 0) {
            return;
        }
        // Direction 1 is View.LAYOUT_DIRECTION_RTL; in that case start and end padding swap sides.
        boolean rtl = getLayoutDirection() == 1;
        int paddingStart = rtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = rtl ? getPaddingLeft() : getPaddingRight();
        int paddingTop = getPaddingTop();
        // A child wraps once its right edge passes this limit, the width minus end padding.
        int width = (r - l) - paddingEnd;
        int left = paddingStart;
        int top = paddingTop;
        int bottom = paddingTop;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int startMargin = 0;
                int endMargin = 0;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) lp;
                    startMargin = params.getMarginStart();
                    endMargin = params.getMarginEnd();
                }
                int left2 = left + startMargin;
                int right = child.getMeasuredWidth() + left2;
                // Example with width 300, no padding or margins, three 120-pixel children and
                // itemSpacing 10: the first spans 0-120, the second 130-250, and the third would
                // reach 380, so it wraps to left 0, with top set to lineSpacing plus the previous
                // bottom.
                if (!this.singleLine && right > width) {
                    top = this.lineSpacing + bottom;
                    left = paddingStart;
                }
                int left3 = left + startMargin;
                int right2 = child.getMeasuredWidth() + left3;
                bottom = child.getMeasuredHeight() + top;
                if (rtl) {
                    // For right-to-left, the left-to-right coordinates are reflected about width,
                    // so the first child sits at the right edge.
                    child.layout(width - right2, top, width - left3, bottom);
                } else {
                    child.layout(left3, top, right2, bottom);
                }
                int marginTotal = startMargin + endMargin;
                left += child.getMeasuredWidth() + marginTotal + this.itemSpacing;
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.MarginLayoutParams params;
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY; with UNSPECIFIED the
        // limit is Integer.MAX_VALUE, so rows effectively never wrap.
        int widthThreshold = (widthMode == Integer.MIN_VALUE || widthMode == 1073741824) ? widthSize : Integer.MAX_VALUE;
        int top = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int rowRight = widthThreshold - getPaddingRight();
        int top2 = top;
        int height = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int startMargin = 0;
                int endMargin = 0;
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    params = (ViewGroup.MarginLayoutParams) lp;
                    startMargin = params.leftMargin;
                    endMargin = params.rightMargin;
                }
                if (paddingLeft + startMargin + child.getMeasuredWidth() > rowRight && !this.singleLine) {
                    paddingLeft = getPaddingLeft();
                    top2 = this.lineSpacing + height;
                }
                int right = paddingLeft + startMargin;
                int right2 = right + child.getMeasuredWidth();
                int height2 = top2 + child.getMeasuredHeight();
                // width tracks the farthest right edge of any child and is later extended by the
                // end margin of the child at the last index and by the right padding.
                if (right2 > width) {
                    width = right2;
                }
                int marginTotal = startMargin + endMargin;
                paddingLeft += child.getMeasuredWidth() + marginTotal + this.itemSpacing;
                if (i == getChildCount() - 1) {
                    width += endMargin;
                }
                // height holds the bottom of the most recently measured child; the next row starts
                // lineSpacing below it.
                height = height2;
            }
        }
        int width2 = width + getPaddingRight();
        int height3 = height + getPaddingBottom();
        // AT_MOST clamps the content size to the offered size, EXACTLY keeps the offered size, and
        // UNSPECIFIED uses the content size; height follows the same rule.
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != 1073741824) {
                widthSize = width2;
            }
        } else {
            widthSize = Math.min(width2, widthSize);
        }
        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode != 1073741824) {
                heightSize = height3;
            }
        } else {
            heightSize = Math.min(height3, heightSize);
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
