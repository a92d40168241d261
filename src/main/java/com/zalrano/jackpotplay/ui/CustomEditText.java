package com.zalrano.jackpotplay.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The points field; shows a green check mark at its end once the value is valid.
 */
public class CustomEditText extends AppCompatEditText {
    public final Context context;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void markValid() {
        AutoCompleteText.markValid(this);
    }
}
