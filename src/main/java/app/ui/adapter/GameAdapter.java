/*
 * Adapts one list in one of two fixed layouts, chosen by the constructor rather than per item. In
 * the option layout each row shows a GameOption's icon and name, and a tap passes its code to
 * NavigationClickListener with kind 0, which starts play. In the entry layout each row shows a
 * GameEntry's name with a random icon, and a tap passes the whole entry with kind 2. The listener
 * reads activity and kind back from this adapter.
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
import com.zalrano.jackpotplay.SelectGameActivity;

import java.util.ArrayList;
import java.util.Random;

import model.GameEntry;
import model.GameOption;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import util.StringUtil;

/**
 * Shows either game options (viewType 0, built with the SelectGameActivity constructor) or game
 * entries (viewType 1). kind is passed on to the click handler, which copies it into
 * CurrentGame.playType.
 */
public final class GameAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Serves as the context for icon lookup and, in the listener, as the starter of the next
     * screen; kind-0 taps cast it to SelectGameActivity.
     */
    public final Activity activity;
    public final ArrayList items;
    public final int kind;
    /**
     * Fixed per instance. onCreateViewHolder switches on this field rather than its own argument,
     * so every row in one adapter uses the same layout.
     */
    public final int viewType;

    /**
     * Option layout: items must be GameOption objects.
     */
    public GameAdapter(SelectGameActivity activity, ArrayList items, String label, int kind) {
        super();
        viewType = 0;
        this.activity = activity;
        this.items = items;
        this.kind = kind;
    }

    /**
     * Entry layout: items must be GameEntry objects.
     */
    public GameAdapter(ArrayList items, Activity activity, int kind) {
        super();
        viewType = 1;
        this.items = items;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Both layouts show every item, so either branch returns the full list size.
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
                GameHolder gameHolder = (GameHolder) holder;
                GameOption option = (GameOption) this.items.get(position);
                String name = option.name;
                int iconRes = option.iconRes;
                String code = option.code;
                // With an empty name, the label keeps whatever text the recycled view or layout
                // already had.
                if (!(name.isEmpty())) {
                    gameHolder.label.setText(name);
                }
                gameHolder.icon.setImageResource(iconRes);
                // Only the code string travels with the tap; the listener takes the play type from
                // this adapter's kind.
                gameHolder.container.setOnClickListener(new NavigationClickListener(this, code, 0));
                break;
            }
            default: {
                RandomGameHolder randomHolder = (RandomGameHolder) holder;
                // Looks up the entry by the holder's adapter position rather than the bind
                // argument.
                int adapterPosition = randomHolder.getAdapterPosition();
                GameEntry entry = (GameEntry) this.items.get(adapterPosition);

                String name = entry.name;
                randomHolder.name.setText(name);

                String detail = entry.name;
                randomHolder.detail.setText(detail);

                Random random = new Random();
                // nextInt(5) plus one gives 1 to 5, one choice fewer than the 1 to 6 used by the
                // other adapters, and it is redrawn on each bind.
                int iconNumber = random.nextInt((5)) + (1);
                Context context = this.activity;

                Resources resources = context.getResources();
                int iconId = resources.getIdentifier(StringUtil.concat("m_", iconNumber), "drawable", context.getPackageName());

                randomHolder.icon.setImageResource(iconId);

                // With kind 2, the listener sends the entry's type and id as extras. They go to a
                // result screen when this adapter's kind is 0, and otherwise to a bid screen.
                NavigationClickListener listener = (new NavigationClickListener(this, entry, 2));
                randomHolder.itemView.setOnClickListener(listener);
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // In this layout textView22 is the label, while in the entry layout it holds the
                // name and textView23 holds the detail.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
                GameHolder gameHolder = new GameHolder(view);

                gameHolder.label = (TextView) view.findViewById(R.id.textView22);
                gameHolder.icon = (ImageView) view.findViewById(R.id.icon);
                gameHolder.container = (LinearLayout) view.findViewById(R.id.layout_game);
                return gameHolder;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_random_game, parent, false);
                RandomGameHolder randomHolder = new RandomGameHolder(view);

                randomHolder.icon = (ImageView) view.findViewById(R.id.icon);
                randomHolder.name = (TextView) view.findViewById(R.id.textView22);
                randomHolder.detail = (TextView) view.findViewById(R.id.textView23);
                return randomHolder;
            }
        }
    }
}
