package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds the one text line of a header row.
 */
public final class SingleLineHolder extends BaseViewHolder {
    public TextView text;

    public SingleLineHolder(View itemView) {
        super(itemView);
    }
}
