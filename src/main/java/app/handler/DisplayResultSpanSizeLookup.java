/*
 * Sets grid span widths for the result list from the adapter's view types. Type 0 takes one span
 * and any other type takes eight, so eight type-0 items fill the width of one item of another
 * type.
 */
package app.handler;

import com.zalrano.jackpotplay.DisplayResultActivity;

import androidx.recyclerview.widget.GridLayoutManager;

public final class DisplayResultSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final DisplayResultActivity activity;

    public DisplayResultSpanSizeLookup(DisplayResultActivity displayResultActivity) {
        super();
        activity = displayResultActivity;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = activity.resultAdapter.getItemViewType(position);
        if (itemViewType != 0) {
            return 8;
        }
        return 1;
    }
}
