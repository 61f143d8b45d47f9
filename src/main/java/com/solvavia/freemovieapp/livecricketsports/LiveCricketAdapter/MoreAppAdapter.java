/*
 * Shows app entries as cards with a name and a logo loaded by Glide, and opens each entry's URL
 * through an ACTION_VIEW intent when its card is tapped. The list reference is kept as given. A
 * null or empty URL is ignored. If no installed app can handle the link, the exception is printed
 * and the tap does nothing.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.POJO.MoreAppModel;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.SingleItemRowHolder> {

    private ArrayList<MoreAppModel> itemsList;
    private Context mContext;

    public MoreAppAdapter(Context context, ArrayList<MoreAppModel> arrayList) {
        this.itemsList = arrayList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row XML's root layout params are not applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_more_app, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int i) {

        MoreAppModel singleItem = itemsList.get(i);

        singleItemRowHolder.tvTitle.setText(singleItem.getName());
        // Marking the name selected lets a TextView set to marquee ellipsizing scroll text that is
        // too long.
        singleItemRowHolder.tvTitle.setSelected(true);
        Glide.with(mContext)
                .load(singleItem.getLogo())
                .into(singleItemRowHolder.itemImage);

        singleItemRowHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at tap time from the list at index i, the position captured when
                // the row was bound.
                String url = itemsList.get(i).getUrl();
                if (url != null && !url.equalsIgnoreCase("")) {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemsList.get(i).getUrl())));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        protected ImageView itemImage;
        private CardView cvMain;
        public SingleItemRowHolder(View view) {
            super(view);

            // In row_more_app the title sits in R.id.tvName and the logo in R.id.ivSingerName.
            this.tvTitle = view.findViewById(R.id.tvName);
            this.itemImage = view.findViewById(R.id.ivSingerName);
            this.cvMain = view.findViewById(R.id.cvMain);

        }

    }

}
