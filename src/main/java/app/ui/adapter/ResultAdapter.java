/*
 * Shows either market rows from GameEntry items or payment rows from PaymentItem items. The
 * constructor decides which, and every row of one adapter shares that layout. Market rows get a
 * random icon, hide closed main markets and pass taps to NavigationClickListener with kind 1. That
 * listener reads activity back from here to open login or the market. Payment rows show the date,
 * the amount and a colored paid or pending label.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrano.jackpotplay.R;

import java.util.ArrayList;
import java.util.Random;

import model.GameEntry;
import model.PaymentItem;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import util.StringUtil;

public final class ResultAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Holds GameEntry items for the market layout or PaymentItem items for the payment layout.
     */
    public ArrayList items;
    public Activity activity;
    public final int viewType;

    /**
     * Payment layout, viewType 1.
     */
    public ResultAdapter(ArrayList items, Activity activity) {
        super();
        viewType = 1;
        this.items = items;
        this.activity = activity;
    }

    /**
     * Market layout, viewType 0. Items and activity are left unset and must be assigned before the
     * list is shown, because binding reads both.
     */
    public ResultAdapter() {
        super();
        viewType = 0;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                ImageRowHolder rowHolder = (ImageRowHolder) holder;
                // Looks up the entry by the holder's adapter position.
                int adapterPosition = rowHolder.getAdapterPosition();
                GameEntry entry = (GameEntry) this.items.get(adapterPosition);

                String name = entry.name;
                rowHolder.title.setText(name);

                Random random = new Random();
                // Gives 1 to 6, redrawn on every bind.
                int iconNumber = random.nextInt((6)) + (1);
                Context context = this.activity;

                Resources resources = context.getResources();
                int iconId = resources.getIdentifier(StringUtil.concat("m_", iconNumber), "drawable", context.getPackageName());

                rowHolder.icon.setImageResource(iconId);
                // equals is called on type, so every entry needs a non-null type.
                boolean isMain = entry.type.equals("main");
                LinearLayout row = rowHolder.row;
                // Only main entries can be hidden, and only when both active and available are
                // false. Every other type is always shown.
                if (isMain) {
                    if (!entry.canPlayOpen && !entry.canPlayClose) {
                        row.setVisibility(View.GONE);
                    } else {
                        row.setVisibility(View.VISIBLE);
                    }
                } else {
                    row.setVisibility(View.VISIBLE);
                }

                // Kind 1 uses this adapter's activity to start the login or market screens.
                NavigationClickListener listener = (new NavigationClickListener(this, entry, 1));
                row.setOnClickListener(listener);
                break;
            }
            default: {
                PaymentHolder paymentHolder = (PaymentHolder) holder;

                PaymentItem payment = (PaymentItem) this.items.get(position);
                String date = payment.createdAt;
                paymentHolder.label.setText(date);

                String amount = payment.points;
                paymentHolder.amount.setText(amount);

                String detail = payment.detail;
                // A detail of "0" marks the payment as paid, with a green background. Any other
                // value shows pending, with an orange background.
                boolean isPaid = detail.equals("0");
                if (isPaid) {
                    Resources resources = this.activity.getResources();
                    int colorRes = R.color.green;

                    // setBackgroundColor needs the resolved color value rather than the resource
                    // id, so the id is looked up first.
                    int color = resources.getColor(colorRes);
                    paymentHolder.status.setBackgroundColor(color);

                    // Both branches set the color and the text, so a recycled row never keeps the
                    // other state.
                    paymentHolder.status.setText("Paid");
                } else {
                    Resources resources = this.activity.getResources();
                    int colorRes = R.color.orange;

                    int color = resources.getColor(colorRes);
                    paymentHolder.status.setBackgroundColor(color);

                    paymentHolder.status.setText("Pending");
                }
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_image, parent, false);

                ImageRowHolder rowHolder = (new ImageRowHolder(view));
                rowHolder.icon = (ImageView) view.findViewById(R.id.icon);
                rowHolder.title = (TextView) view.findViewById(R.id.textView22);
                rowHolder.row = (LinearLayout) view.findViewById(R.id.layout1);
                return rowHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_returns_detail_list, parent, false);

                PaymentHolder paymentHolder = (new PaymentHolder(view));
                // The date goes to top_label, the amount to middle_center_txt and the status to
                // status_txt.
                paymentHolder.label = (TextView) view.findViewById(R.id.top_label);

                paymentHolder.amount = (TextView) view.findViewById(R.id.middle_center_txt);

                paymentHolder.status = (TextView) view.findViewById(R.id.status_txt);

                return paymentHolder;
            }
        }
    }
}
