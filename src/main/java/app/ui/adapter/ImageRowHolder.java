/*
 * Holds the icon, title and clickable row of a market row built by ResultAdapter, which may hide
 * the row for closed main markets.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageRowHolder extends ViewHolder {
    public TextView title;
    public ImageView icon;
    public LinearLayout row;

    public ImageRowHolder(View itemView) {
        super(itemView);
    }
}
