package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds name, detail text and icon for one game entry row.
 */
public final class RandomGameHolder extends BaseViewHolder {
    public TextView name;
    public TextView detail;
    public ImageView icon;

    public RandomGameHolder(View itemView) {
        super(itemView);
    }
}
