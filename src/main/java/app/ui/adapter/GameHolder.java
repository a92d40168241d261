/*
 * Holds the container, icon and label of a game-option row; GameAdapter sets the click listener on
 * the container.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class GameHolder extends ViewHolder {
    public LinearLayout container;
    public ImageView icon;
    public TextView label;

    public GameHolder(View itemView) {
        super(itemView);
    }
}
