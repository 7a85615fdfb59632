/*
 * Paints a row of equal cells in place of the normal edit text and reports changes to one
 * listener. The length read from android:maxLength both caps input through a length filter and
 * sets how many cells onDraw splits the width into, so the two stay in step.
 */
package com.pelnelix.ventures.usercenter.widget.code;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.pelnelix.ventures.usercenter.R;
import com.pelnelix.ventures.usercenter.widget.code.style.BlockShape;
import com.pelnelix.ventures.usercenter.widget.code.style.CodeInputType;

/**
 * Input for an SMS code of android:maxLength characters (6 by default), drawn as one block per
 * character (attribute blockShape) and shown as typed or masked (attribute codeInputType). The
 * listener hears every change, and the completed code once every block is filled.
 */
public class CodeEditText extends EditText {
    private static final int DEFAULT_CODE_LENGTH = 6;

    /**
     * Read once in the constructor, so the input cap and the cell count cannot change afterwards.
     */
    private final int codeLength;
    @BlockShape
    private final int blockShape;
    @CodeInputType
    private final int codeInputType;
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTextChangedListener onTextChangedListener;

    public interface OnTextChangedListener {
        void onInputCompleted(CharSequence text);

        void onCodeChanged(CharSequence changeText);
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        codeLength = array.getInt(R.styleable.CodeEditText_android_maxLength, DEFAULT_CODE_LENGTH);
        blockShape = array.getInt(R.styleable.CodeEditText_blockShape, BlockShape.UNDERLINE);
        codeInputType = array.getInt(R.styleable.CodeEditText_codeInputType, CodeInputType.TEXT);
        array.recycle();
        // Replaces any filters from the layout with a single length filter, so pasted text longer
        // than codeLength is cut.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});
        setCursorVisible(false);
        setBackground(null);
        // Stroke of 2 dp for outlines and underlines: on a density of 3 it is 6 px.
        blockPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        // The text paint copies size and colour at construction, so later setTextSize or
        // setTextColor calls do not reach the drawn characters.
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextChangedListener == null) {
            return;
        }
        onTextChangedListener.onCodeChanged(text);
        // Completion fires on every change that leaves exactly codeLength characters, so deleting
        // and retyping the last one reports it again.
        if (text.length() == codeLength) {
            onTextChangedListener.onInputCompleted(text);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // Cells share the width left after padding and the 8 dp gaps: width 600 px, no padding,
        // density 2 and 6 cells gives (600 - 16 × 5) / 6 ≈ 86.7 px per cell.
        float gap = getResources().getDisplayMetrics().density * 8;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (codeLength - 1)) / codeLength;
        for (int i = 0; i < codeLength; i++) {
            // Cells up to the text length count as filled and take one colour, the rest take the
            // other.
            boolean filled = i < text.length();
            blockPaint.setColor(getResources().getColor(filled ? R.color.color_67718C : R.color.color_E5EAF0));
            float right = left + cellWidth;
            if (blockShape == BlockShape.STROKE) {
                blockPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(left, top, right, bottom, blockPaint);
            } else if (blockShape == BlockShape.SOLID) {
                blockPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(left, top, right, bottom, blockPaint);
            } else if (blockShape == BlockShape.UNDERLINE) {
                canvas.drawLine(left, bottom, right, bottom, blockPaint);
            }
            if (filled) {
                float centerX = left + cellWidth / 2;
                float centerY = (top + bottom) / 2;
                if (codeInputType == CodeInputType.PASSWORD) {
                    // Password mode draws a dot with a radius of a quarter of the text size
                    // instead of the character.
                    canvas.drawCircle(centerX, centerY, textPaint.getTextSize() / 4, textPaint);
                } else {
                    // Shifts the baseline by half of descent plus ascent so the glyph is centred
                    // vertically on the cell's middle.
                    canvas.drawText(text, i, i + 1, centerX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
                }
            }
            left = right + gap;
        }
    }
}
