/*
 * Holds the one text view of a section header row in MultiTypeAdapter's sectioned list.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SingleLineHolder extends ViewHolder {
    public TextView text;

    public SingleLineHolder(View itemView) {
        super(itemView);
    }
}
