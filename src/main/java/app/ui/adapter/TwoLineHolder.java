/*
 * Holds the two text views of an info row, which MultiTypeAdapter fills with creation time and
 * content.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TwoLineHolder extends ViewHolder {
    public TextView firstLine;
    public TextView secondLine;

    public TwoLineHolder(View itemView) {
        super(itemView);
    }
}
