/*
 * Binds a list of GameEntry items to timer rows, each showing a random icon, the entry's open time
 * and its name. Rows whose entry allows neither open nor close play are hidden. Tapping a row
 * hands the entry and this adapter to NavigationClickListener with kind 3. The listener then reads
 * activity and drawType back from this adapter and opens game selection.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import util.StringUtil;

public final class DrawAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Assigned directly by callers before binding, since the count and every bind read it; it must
     * hold GameEntry objects.
     */
    public ArrayList items;
    public Activity activity;
    /**
     * The click listener compares this with the tapped entry's drawType, and a match limits that
     * entry to close play.
     */
    public String drawType;

    @Override
    public final int getItemCount() {
        return (items.size());
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        GameItemHolder itemHolder = (GameItemHolder) holder;

        GameEntry entry = (GameEntry) this.items.get(position);

        Random random = new Random();

        // nextInt(6) yields 0 to 5, so iconNumber is 1 to 6. A new number is drawn on every bind,
        // so a row's icon can change when it is rebound.
        int iconNumber = random.nextInt((6)) + (1);

        Context context = this.activity;
        Resources resources = context.getResources();

        // The drawable is looked up by a name built from "m_" and the number, in this app's
        // package.
        int iconId = resources.getIdentifier(StringUtil.concat("m_", iconNumber), "drawable", context.getPackageName());

        itemHolder.icon.setImageResource(iconId);

        String title = entry.openTime;
        itemHolder.title.setText(title);

        String name = entry.name;
        itemHolder.subtitle.setText(name);
        LinearLayout row = itemHolder.row;
        // Visibility is set in both branches because a recycled row would otherwise keep the state
        // left by its previous item.
        if (!entry.canPlayOpen && !entry.canPlayClose) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
        }

        // Kind 3 falls into the listener's default branch, which casts the owner to DrawAdapter.
        NavigationClickListener listener = (new NavigationClickListener(this, entry, 3));
        row.setOnClickListener(listener);

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timer, parent, false);

        GameItemHolder itemHolder = (new GameItemHolder(view));
        itemHolder.icon = (ImageView) view.findViewById(R.id.icon);
        itemHolder.title = (TextView) view.findViewById(R.id.textView22);
        itemHolder.subtitle = (TextView) view.findViewById(R.id.timer_text);
        itemHolder.row = (LinearLayout) view.findViewById(R.id.layout1);
        return itemHolder;
    }
}
