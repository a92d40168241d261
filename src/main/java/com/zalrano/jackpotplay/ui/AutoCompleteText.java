package com.zalrano.jackpotplay.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.zalrano.jackpotplay.R;

/**
 * The number field, suggesting the numbers valid for the game; shows a green check mark at its
 * end once the number is valid.
 */
public class AutoCompleteText extends AppCompatAutoCompleteTextView {
    public AutoCompleteText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void markValid() {
        markValid(this);
    }

    /**
     * Keeps the start drawable and puts the check mark at the end.
     */
    static void markValid(TextView field) {
        Drawable checkMark = ContextCompat.getDrawable(field.getContext(), R.drawable.green_check_mark);
        checkMark.setBounds(0, 0, checkMark.getIntrinsicWidth(), checkMark.getIntrinsicHeight());
        field.setCompoundDrawables(field.getCompoundDrawables()[0], null, checkMark, null);
    }
}
