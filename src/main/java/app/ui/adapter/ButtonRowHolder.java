/*
 * Holds a row's two text views and its action button; MultiTypeAdapter fills them from a Bid and
 * wires the button to remove that bid.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ButtonRowHolder extends ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageButton actionButton;

    public ButtonRowHolder(View itemView) {
        super(itemView);
    }
}
