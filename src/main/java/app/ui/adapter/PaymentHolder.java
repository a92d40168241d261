/*
 * Holds the date, amount and paid-status views of one payment row, which ResultAdapter fills.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PaymentHolder extends ViewHolder {
    public TextView label;
    public TextView amount;
    public TextView status;

    public PaymentHolder(View itemView) {
        super(itemView);
    }
}
