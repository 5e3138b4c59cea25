/*
 * Draws a looping loader of up to three concentric white circles that grow from the view's centre
 * over each one-second cycle. startAnimation records a start time and sets a flag. Each onDraw
 * then measures elapsed time against that start and, while the flag holds, posts another redraw 16
 * ms later. The loop therefore runs from the next draw until stopAnimation clears the flag. Radii
 * scale with the width stored by onMeasure, so measuring must happen before drawing.
 */
package com.lanmezo.ed.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.lanmezo.ed.android.R;

public class EDSLoaderView extends View {

    float parentWidth, parentHeight;
    Paint paintLine = new Paint();
    /**
     * Length of one cycle in milliseconds; dividing elapsed time by it gives the 0-to-1 timeline.
     */
    long animationDuration = 1000;
    boolean animated = false;
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    long startTime = System.currentTimeMillis();


    public EDSLoaderView(Context context) {
        super(context);
    }

    public EDSLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EDSLoaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.i("parentWidth", "parentWidth = " + parentWidth);
        Log.i("parentHeight", "parentHeight = " + parentHeight);
        setMeasuredDimension((int) parentWidth, (int) parentHeight);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long elapsedTime = System.currentTimeMillis() - startTime;
        paintLine.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paintLine.setStyle(Paint.Style.STROKE);
        paintLine.setStrokeWidth(2f * displayMetrics.density);
        paintLine.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Fraction of the cycle done; for example, 500 ms elapsed gives 0.5.
        float timeline = (float) (elapsedTime / (double) animationDuration);

        if (elapsedTime < animationDuration) {
            // All radii are capped at 80% of half the width, and the later rings start behind and
            // catch up at timeline 1. With width 200 and timeline 0.5, main is 40, mid is
            // 80*(1.3*0.5-0.3)=28 and inside is 80*(1.5*0.5-0.5)=20.
            float ratioMain = (parentWidth / 2) * 0.8f * timeline;
            float ratioMid = (parentWidth / 2) * 0.8f * (timeline - 0.3f + timeline * 0.3f);
            float ratioInside = (parentWidth / 2) * 0.8f * (timeline - 0.5f + timeline * 0.5f);

            // Rings appear in order: one below 0.2, two below 0.4, three after that.
            if (timeline < 0.2f) {
                canvas.drawCircle(parentWidth / 2, parentHeight / 2, ratioMain, paintLine);
            }
            else if (timeline < 0.4f) {
                canvas.drawCircle(parentWidth / 2, parentHeight / 2, ratioMain, paintLine);
                canvas.drawCircle(parentWidth / 2, parentHeight / 2, ratioMid, paintLine);
            }
            else {
                canvas.drawCircle(parentWidth / 2, parentHeight / 2, ratioMain, paintLine);
                canvas.drawCircle(parentWidth / 2, parentHeight / 2, ratioMid, paintLine);
                canvas.drawCircle(parentWidth / 2, parentHeight / 2, ratioInside, paintLine);
            }

        }
        else {
            // Once a cycle is over, this frame draws nothing and the clock restarts, so the next
            // frame begins a new cycle.
            startTime = System.currentTimeMillis();
        }

        if(animated){
            postInvalidateDelayed(16);
        }
    }

    public void startAnimation(){
        startTime = System.currentTimeMillis();
        animated = true;
    }
    public void stopAnimation(){
        animated = false;
    }
}
