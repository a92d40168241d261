package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds label, amount and status for one payment row.
 */
public final class PaymentHolder extends BaseViewHolder {
    public TextView label;
    public TextView amount;
    public TextView status;

    public PaymentHolder(View itemView) {
        super(itemView);
    }
}
