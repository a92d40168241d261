/*
 * Holds the four text views of one bid-detail row, which MultiTypeAdapter fills from a PaymentItem
 * in its default list kind.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BidDetailHolder extends ViewHolder {
    public TextView gameName;
    public TextView amount;
    public TextView status;
    public TextView date;

    public BidDetailHolder(View itemView) {
        super(itemView);
    }
}
