/*
 * Draws a vertical strip of 13 index entries and reports the one under the finger. onSizeChanged
 * derives itemHeight and calls initPaint, and onDraw places the labels from those values.
 * onTouchEvent maps the touch Y to an index with selectIndex, redraws, and passes the matching
 * mSingleLetters string to the listener. mPaint is created only in onSizeChanged, so drawing
 * relies on a size having been set first.
 */
package com.velmevex.tiida.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class AlphabetSideBar extends View {

    /**
     * The paddings are fractions of itemHeight and add 0.9 rows to the 13 rows that split the view
     * height.
     */
    private float topPadding = .4f;
    private float bottomPadding = .4f;
    private float sidePadding = .1f;

    private float textHeight;
    private float itemHeight;
    private float viewHeight;
    private float centerX;
    private float doubleLetterX;
    private float singleLetterX;
    private float specialLetterX;
    private float textOffsetY;

    private int selectedIndex = -1;

    /**
     * Odd indexes hold letters and the even ones between them hold dots. mSingleLetters gives,
     * index for index, the string sent to the listener, so touching the dot at index 2 reports B.
     */
    private final String mLetters[] = { "#", "A", ".", "F", ".", "K", ".", "P",
            ".", "U", ".", "Z" ,"其他"};
    private final String mSingleLetters[] = { "#", "A", "B", "F", "G", "K",
            "L", "P", "Q", "U", "V", "Z" ,"others"};
    private int mLettersCount = mLetters.length;

    private Paint mPaint;
    private LetterChangedListener mListener;

    public AlphabetSideBar(Context context) {
        super(context);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setFakeBoldText(true);
        mPaint.setTextSize(viewHeight * .07f);

        // Each x centres its label on centerX by subtracting half the label's measured width.
        singleLetterX = centerX - mPaint.measureText(mLetters[1]) / 2;
        doubleLetterX = centerX - mPaint.measureText(mLetters[2]) / 2;
        specialLetterX = centerX - mPaint.measureText(mLetters[mLettersCount - 1]) / 2;

        // get text height by calculating the font
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        textHeight = fontMetrics.leading - fontMetrics.ascent;

        float baseItemPadding = textHeight / 3;
        float extraItemPadding = (itemHeight * 2 - textHeight) / 2;

        // With itemHeight 50 and textHeight 40, baseItemPadding is about 13.3, extraItemPadding is
        // 30 and textOffsetY is about 63.3. That value is how far each dot is raised above its
        // shared baseline.
        textOffsetY = extraItemPadding + textHeight - baseItemPadding / 2;
    }

    private void selectIndex(float y) {
        // Pair k ends at itemHeight*(topPadding+2k). The textHeight-tall band just above that line
        // selects the odd letter, and the rest selects the even entry before it. Assuming
        // itemHeight 50 and textHeight 40, y below 80 gives 0, below 120 gives 1, below 180 gives
        // 2, and 620 or more gives 12.
        if (y < itemHeight * (topPadding + 2) - textHeight) {
            selectedIndex = 0;
        } else if (y < itemHeight * (topPadding + 2)) {
            selectedIndex = 1;
        } else if (y < itemHeight * (topPadding + 4) - textHeight) {
            selectedIndex = 2;
        } else if (y < itemHeight * (topPadding + 4)) {
            selectedIndex = 3;
        } else if (y < itemHeight * (topPadding + 6) - textHeight) {
            selectedIndex = 4;
        } else if (y < itemHeight * (topPadding + 6)) {
            selectedIndex = 5;
        } else if (y < itemHeight * (topPadding + 8) - textHeight) {
            selectedIndex = 6;
        } else if (y < itemHeight * (topPadding + 8)) {
            selectedIndex = 7;
        } else if (y < itemHeight * (topPadding + 10) - textHeight) {
            selectedIndex = 8;
        } else if (y < itemHeight * (topPadding + 10)) {
            selectedIndex = 9;
        } else if (y < itemHeight * (topPadding + 12) - textHeight) {
            selectedIndex = 10;
        } else if (y < itemHeight * (topPadding + 12)) {
            selectedIndex = 11;
        } else {
            selectedIndex = 12;
        }
    }

    private void drawLetters(Canvas canvas) {
        // draw the letters from A to Z
        float middleY = itemHeight * (topPadding + 2);
        // middleY moves down two rows before each even index, so the dot at i and the letter at
        // i+1 share one baseline and drawLetter raises the dot.
        for (int i = 1; i < mLettersCount - 1; i++) {
            if (i % 2 == 0) {
                middleY += itemHeight * 2;
            }
            drawLetter(canvas, i, singleLetterX, middleY);
        }

        // draw #
        drawSpecialLetter(canvas, 0, singleLetterX, itemHeight);
        // draw the last entry
        middleY = viewHeight - itemHeight * sidePadding;
        // # sits one row from the top and the last entry sits sidePadding rows above the bottom,
        // both outside the paired layout.
        drawSpecialLetter(canvas, mLettersCount - 1, specialLetterX, middleY);
    }

    private void drawLetter(Canvas canvas, int index, float x, float middleY) {
        if (index == selectedIndex) {
            mPaint.setColor(Color.GREEN);
        } else {
            mPaint.setColor(Color.WHITE);
        }

        if (index % 2 != 0) {
            canvas.drawText(mLetters[index], x, middleY, mPaint);
        } else {
            canvas.drawText(mLetters[index], doubleLetterX, middleY - textOffsetY, mPaint);
        }
    }

    private void notifyListener(String letter) {
        if (mListener != null) {
            mListener.onLetterChanged(letter);
        }
    }

    private void drawSpecialLetter(Canvas canvas, int index, float x, float y) {
        if (index == selectedIndex) {
            mPaint.setColor(Color.GREEN);
        } else {
            mPaint.setColor(Color.WHITE);
        }
        canvas.drawText(mLetters[index], x, y, mPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLetters(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = getWidth() / 2f;
        viewHeight = getHeight();
        // A height of 695 gives itemHeight 695 / 13.9 = 50.
        itemHeight = viewHeight
                / (mLettersCount + topPadding + bottomPadding + sidePadding);

        initPaint();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectIndex(y);
                invalidate();
                notifyListener(mSingleLetters[selectedIndex]);
                break;

            case MotionEvent.ACTION_MOVE:
                int previousSelectedIndex = selectedIndex;
                selectIndex(y);
                // Moves within the same band neither redraw nor notify.
                if (previousSelectedIndex != selectedIndex) {
                    invalidate();
                    notifyListener(mSingleLetters[selectedIndex]);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Release clears the highlight but sends nothing to the listener.
                selectedIndex = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 绑定LetterChangedListener监听器
     */
    public void setOnItemClickListener(LetterChangedListener listener) {
        mListener = listener;
    }
}
