package com.mg.kode.kodebrowser.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of step segments: the steps up to the current one in the active colour, the rest dimmed.
 */
public class KodeStepProgressBar extends View {

    private static final int INACTIVE_COLOR = 0x66FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;
    private int stepsCount = 1;
    private int currentStep;
    private int activeColor = 0xFFFFFFFF;

    public KodeStepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 4 * getResources().getDisplayMetrics().density;
    }

    public void setStepsCount(int stepsCount) {
        this.stepsCount = Math.max(1, stepsCount);
        invalidate();
    }

    public void setCurrentStep(int step, int activeColor) {
        this.currentStep = step;
        this.activeColor = activeColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (getWidth() - gap * (stepsCount - 1)) / stepsCount;
        for (int i = 0; i < stepsCount; i++) {
            paint.setColor(i <= currentStep ? activeColor : INACTIVE_COLOR);
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), paint);
        }
    }
}
