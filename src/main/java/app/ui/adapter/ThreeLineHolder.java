/*
 * Holds the primary, secondary and tertiary text views of a body row in MultiTypeAdapter's
 * sectioned list.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ThreeLineHolder extends ViewHolder {
    public TextView primary;
    public TextView secondary;
    public TextView tertiary;

    public ThreeLineHolder(View itemView) {
        super(itemView);
    }
}
