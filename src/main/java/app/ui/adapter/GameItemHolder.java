/*
 * Holds the icon, two text views and clickable row of a timer row; DrawAdapter hides the row when
 * the entry allows no play.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GameItemHolder extends ViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    public LinearLayout row;

    public GameItemHolder(View itemView) {
        super(itemView);
    }
}
