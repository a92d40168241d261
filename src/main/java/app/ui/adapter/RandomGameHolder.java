/*
 * Holds the icon, name and detail views of a game-entry row built by GameAdapter's entry layout.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class RandomGameHolder extends ViewHolder {
    public TextView name;
    public TextView detail;
    public ImageView icon;

    public RandomGameHolder(View itemView) {
        super(itemView);
    }
}
