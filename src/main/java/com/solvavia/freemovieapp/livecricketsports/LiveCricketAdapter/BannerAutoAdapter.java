/*
 * Feeds BannerAd items to a looping pager. inflateView builds each page from row_silder, and
 * bindView loads the banner image with Glide and makes it open the item's link. The isInfinite
 * flag and the item list go to the library superclass, which supplies the inherited itemList used
 * here. A null or empty URL makes the tap do nothing. A URL that no installed app can open only
 * prints a stack trace.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.POJO.BannerAd;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.ArrayList;

public class BannerAutoAdapter extends LoopingPagerAdapter<BannerAd> {
    Context context;

    public BannerAutoAdapter(Context context, ArrayList<BannerAd> itemList, boolean isInfinite) {
        super(context, itemList, isInfinite);
        this.context = context;
    }

    @Override
    protected View inflateView() {

        // Inflates with no parent, so the pager library places the page itself.
        return LayoutInflater.from(context).inflate(R.layout.row_silder, null);
    }

    @Override
    protected void bindView(View view, final int listPosition) {

        ImageView ivBanner = view.findViewById(R.id.ivBannner);
        Glide.with(view)
                .load(itemList.get(listPosition).getBanner())
                .into(ivBanner);

        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at tap time from the item at listPosition, the index into the
                // data list rather than the looping page position.
                String url = itemList.get(listPosition).getUrl();
                // Both null and the empty string are ignored, so a banner without a link is just
                // an image.
                if (url != null && !url.equalsIgnoreCase("")) {
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemList.get(listPosition).getUrl())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }



}
