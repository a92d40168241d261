/*
 * Feeds a ViewPager one center-cropped ImageView per entry in items, loaded by Glide from a base
 * address plus uploads/banner/ and the entry's text. setData must run before the pager asks for a
 * count, since getCount reads items directly.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

/**
 * The banner pager: one image per banner name, loaded from the image host.
 */
public final class BannerAdapter extends PagerAdapter {
    public ArrayList items;
    public Context context;

    public void setData(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The base address is read from the jackpot.image_url system property on each page, with a
        // built-in default when it is not set.
        Glide.with(context).load(System.getProperty("jackpot.image_url", "https://lottery-host.example/") + "uploads/banner/" + items.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
