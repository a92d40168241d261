/*
 * Removes one bid from a MultiTypeAdapter's list when its row button is tapped, and credits the
 * bid's points back to the shared balance.
 */
package app.ui.adapter;

import android.view.View;

import model.Bid;
import com.zalrano.jackpotplay.helpers.CurrentGame;

public final class RemoveItemListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final Bid item;

    public RemoveItemListener(MultiTypeAdapter adapter, int position, Bid item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // An empty list skips both the removal and the refund.
        if (adapter.items.size() > 0) {
            adapter.items.remove(this.position);
            // The removed bid's amount goes back into the shared total
            CurrentGame.pointsLeft += this.item.points;
            // A full refresh rebinds the rows, so each listener is rebuilt with the current
            // positions.
            adapter.notifyDataSetChanged();
        }
    }
}
