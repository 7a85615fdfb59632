/*
 * Builds a title bar in code: a 48 dp back button pinned to the start edge and a bold single-line
 * title centred over the whole bar. The default back action looks up the hosting Activity through
 * the context chain; callers reach both views through the getters to change them.
 */
package com.pelnelix.ventures.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pelnelix.ventures.R;
import com.pelnelix.ventures.tools.TMDensity;

/**
 * A title bar: a back button on the left, which finishes the Activity unless a listener is set,
 * and a centred title (android:text in the layout).
 */
public class TMTitleBar extends FrameLayout {
    private final ImageButton leftImageButton;
    private final TextView centerTextView;

    public TMTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftImageButton = new ImageButton(context);
        leftImageButton.setImageResource(R.drawable.core_title_back);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        leftImageButton.setContentDescription("返回");
        leftImageButton.setOnClickListener(v -> {
            // getContext is read at tap time and may be a wrapper such as a themed context, hence
            // the walk in findActivity.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        // The same 48 dp size squares the button and sets the bar's minimum height.
        int size = TMDensity.dipToPx(context, 48);
        addView(leftImageButton, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.parseColor("#222222"));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTypeface(Typeface.DEFAULT_BOLD);
        centerTextView.setSingleLine(true);
        // Reads android:text from the layout attributes; with none, getText returns null and the
        // title is empty.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        centerTextView.setText(array.getText(0));
        array.recycle();
        // Gravity CENTER centres the title on the whole bar, not on the space beside the button.
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight(size);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity is found; a context that is neither a wrapper
        // nor an Activity ends the walk with null, and the tap then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
