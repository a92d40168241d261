/*
 * Backs four kinds of list, chosen by the viewType field. Kind 0 shows bid rows with a remove
 * button, kind 1 shows two-line info rows, and kind 2 shows a sectioned list of header and
 * three-line rows. Any other value, such as the 3 set by the list constructor, shows bid-detail
 * rows from PaymentItem. onCreateViewHolder and onBindViewHolder switch on the same field, so the
 * holder made for a kind is the one cast back when binding. Only kind 2 reports more than one item
 * view type, and that type picks the header or body layout. Removal in kind 0 goes through
 * RemoveItemListener, which edits items and refreshes the list.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrano.jackpotplay.R;

import java.util.ArrayList;

import model.Bid;
import model.InfoItem;
import model.PaymentItem;
import model.SectionEntry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MultiTypeAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * The element type must match the kind: Bid, InfoItem, SectionEntry or PaymentItem. The int
     * constructor leaves this unset, so callers assign it before the list is shown.
     */
    public ArrayList items;
    // Selects which kind of list this adapter shows
    public final int viewType;

    /**
     * Kinds 0 to 2 are reached only through this constructor.
     */
    public MultiTypeAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * The list constructor always produces the bid-detail kind.
     */
    public MultiTypeAdapter(ArrayList items) {
        super();
        viewType = 3;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2:
                // Headers report type 1 and body rows type 0, and onCreateViewHolder maps 0 to the
                // three-line layout and anything else to the single-line one. Example: items
                // [header, row, row] give types 1, 0, 0.
                return ((SectionEntry) items.get(position)).isHeader ? 1 : 0;

            default:
                // Other kinds use the default single view type, 0.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                ButtonRowHolder rowHolder = (ButtonRowHolder) holder;
                // Looks up the bid by the holder's adapter position.
                int adapterPosition = rowHolder.getAdapterPosition();
                Bid bid = (Bid) this.items.get(adapterPosition);

                String number = bid.number;
                rowHolder.subtitleView.setText(number);

                // The numeric points are joined to an empty string to make text. A bare int passed
                // to setText would be read as a string resource id.
                String amountText = "" + bid.points;
                rowHolder.titleView.setText(amountText);
                // The listener captures the index and the bid at bind time; tapping it removes
                // that index from items.
                RemoveItemListener listener = (new RemoveItemListener(this, position, bid));
                rowHolder.actionButton.setOnClickListener(listener);
                break;
            }
            case 1: {
                TwoLineHolder lineHolder = (TwoLineHolder) holder;
                InfoItem info = (InfoItem) this.items.get(position);

                String label = info.createdAt;
                lineHolder.firstLine.setText(label);

                String value = info.content;
                lineHolder.secondLine.setText(value);

                break;
            }
            case 2: {
                SectionEntry entry = (SectionEntry) this.items.get(position);
                // This check must agree with getItemViewType, since the holder cast below was
                // created from that type.
                if (entry.isHeader) {
                    SingleLineHolder headerHolder = (SingleLineHolder) holder;
                    String headerText = entry.headerText;
                    headerHolder.text.setText(headerText);

                } else {
                    ThreeLineHolder lineHolder = (ThreeLineHolder) holder;
                    String secondaryText = entry.secondaryText;
                    lineHolder.secondary.setText(secondaryText);

                    String tertiaryText = entry.tertiaryText;
                    lineHolder.tertiary.setText(tertiaryText);

                    String primaryText = entry.primaryText;
                    lineHolder.primary.setText(primaryText);

                }
                break;
            }
            default: {
                BidDetailHolder detailHolder = (BidDetailHolder) holder;
                PaymentItem payment = (PaymentItem) this.items.get(position);

                // The remark fills the game-name view, and the detail fills the status view.
                String gameName = payment.remark;
                detailHolder.gameName.setText(gameName);

                String amount = payment.points;
                detailHolder.amount.setText(amount);

                String status = payment.detail;
                detailHolder.status.setText(status);

                String date = payment.createdAt;
                detailHolder.date.setText(date);
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        View v;

        // Switches on the field, not the parameter. Only kind 2 also reads the parameter, which
        // comes from getItemViewType.
        switch (this.viewType) {
            case 0: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bids_list, parent, false);

                ButtonRowHolder rowHolder = (new ButtonRowHolder(v));
                rowHolder.titleView = (TextView) v.findViewById(R.id.bid_amount);
                rowHolder.subtitleView = (TextView) v.findViewById(R.id.pickText);
                rowHolder.actionButton = (ImageButton) v.findViewById(R.id.play_btn);

                holder = rowHolder;
                break;
            }
            case 1: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_two_line, parent, false);

                TwoLineHolder lineHolder = (new TwoLineHolder(v));
                lineHolder.firstLine = (TextView) v.findViewById(R.id.tv_label);
                lineHolder.secondLine = (TextView) v.findViewById(R.id.top_label);

                holder = lineHolder;
                break;
            }
            case 2: {
                // Here viewType is the parameter, and 0 means a body row.
                if (viewType == 0) {
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_three_line, parent, false);

                    ThreeLineHolder lineHolder = (new ThreeLineHolder(v));
                    lineHolder.primary = (TextView) v.findViewById(R.id.tv_primary);

                    lineHolder.secondary = (TextView) v.findViewById(R.id.tv_secondary);
                    lineHolder.tertiary = (TextView) v.findViewById(R.id.tv_tertiary);

                    holder = lineHolder;

                } else {
                    v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_single_line, parent, false);

                    SingleLineHolder headerHolder = (new SingleLineHolder(v));
                    // The header layout's text view shares the tv_primary id with the three-line
                    // layout.
                    headerHolder.text = (TextView) v.findViewById(R.id.tv_primary);

                    holder = headerHolder;
                }
                break;
            }
            default: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_bids_detail_list, parent, false);

                BidDetailHolder detailHolder = (new BidDetailHolder(v));
                // View ids are reused across layouts: here top_label holds the game name and title
                // holds the amount.
                detailHolder.gameName = (TextView) v.findViewById(R.id.top_label);
                detailHolder.amount = (TextView) v.findViewById(R.id.title);
                detailHolder.status = (TextView) v.findViewById(R.id.middle_center_txt);
                detailHolder.date = (TextView) v.findViewById(R.id.top_right_label);
                holder = detailHolder;
            }
        }
        // Every branch assigns holder, so it is never null here.
        return holder;
    }
}
