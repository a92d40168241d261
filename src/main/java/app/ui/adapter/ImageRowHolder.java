package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds title, icon and the clickable row for one game entry.
 */
public final class ImageRowHolder extends BaseViewHolder {
    public TextView title;
    public ImageView icon;
    public LinearLayout row;

    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
