package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds the two text lines of one label/value row.
 */
public final class TwoLineHolder extends BaseViewHolder {
    public TextView firstLine;
    public TextView secondLine;

    public TwoLineHolder(View itemView) {
        super(itemView);
    }
}
