// Stand-in for the secure in-app keyboard (com.kh.keyboard): a keyboard dialog that types into an EditText.
package com.kh.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own keyboard, so no system input method sees what is typed: digits, three rows of
 * letters with a shift key, delete and done, in a dialog at the bottom of the screen. Keys
 * replace the field's selection or insert at its cursor (at the end when it has none).
 */
public class KeyBoardDialogUtils {
    private static final String[] LETTER_ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};

    private final Activity activity;
    private final Dialog dialog;
    private final List<TextView> letterKeys = new ArrayList<>();
    private EditText editText;
    private boolean upperCase;

    public KeyBoardDialogUtils(Activity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildKeyboard(activity));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the keyboard typing into editText, with the system keyboard hidden. */
    public void show(EditText editText) {
        this.editText = editText;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        dialog.show();
    }

    private View buildKeyboard(Context context) {
        LinearLayout keyboard = new LinearLayout(context);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.rgb(210, 213, 219));
        int padding = dp(context, 4);
        keyboard.setPadding(padding, padding, padding, padding);

        LinearLayout digits = addRow(keyboard);
        for (char c : "1234567890".toCharArray()) {
            addKey(digits, String.valueOf(c), v -> type(((TextView) v).getText().toString()));
        }
        for (int i = 0; i < LETTER_ROWS.length; i++) {
            LinearLayout row = addRow(keyboard);
            if (i == LETTER_ROWS.length - 1) {
                addKey(row, "⇧", v -> toggleCase());
            }
            for (char c : LETTER_ROWS[i].toCharArray()) {
                letterKeys.add(addKey(row, String.valueOf(c), v -> type(((TextView) v).getText().toString())));
            }
            if (i == LETTER_ROWS.length - 1) {
                addKey(row, "⌫", v -> delete());
            }
        }
        LinearLayout bottom = addRow(keyboard);
        addKey(bottom, "完成", v -> dialog.dismiss());
        return keyboard;
    }

    private LinearLayout addRow(LinearLayout keyboard) {
        LinearLayout row = new LinearLayout(keyboard.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        keyboard.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(keyboard.getContext(), 46)));
        return row;
    }

    private TextView addKey(LinearLayout row, String label, View.OnClickListener listener) {
        Context context = row.getContext();
        TextView key = new TextView(context);
        key.setText(label);
        key.setTextSize(18);
        key.setTextColor(Color.BLACK);
        key.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(context, 4));
        key.setBackground(background);
        key.setOnClickListener(listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        int margin = dp(context, 3);
        params.setMargins(margin, margin, margin, margin);
        row.addView(key, params);
        return key;
    }

    private void type(String text) {
        Editable editable = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = end = editable.length();
        }
        editable.replace(start, end, text);
    }

    private void delete() {
        Editable editable = editText.getText();
        int start = Math.min(editText.getSelectionStart(), editText.getSelectionEnd());
        int end = Math.max(editText.getSelectionStart(), editText.getSelectionEnd());
        if (start < 0) {
            start = end = editable.length();
        }
        if (start == end && start > 0) {
            start--;
        }
        editable.delete(start, end);
    }

    private void toggleCase() {
        upperCase = !upperCase;
        for (TextView key : letterKeys) {
            String label = key.getText().toString();
            key.setText(upperCase ? label.toUpperCase() : label.toLowerCase());
        }
    }

    private static int dp(Context context, int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
