package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds game name, amount, status and date for one payment-detail row.
 */
public final class BidDetailHolder extends BaseViewHolder {
    public TextView gameName;
    public TextView amount;
    public TextView status;
    public TextView date;

    public BidDetailHolder(View itemView) {
        super(itemView);
    }
}
