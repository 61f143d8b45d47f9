/*
 * Shows guide titles as text rows, one per string in the given list, and opens ActivityGuideView
 * when a row's card is tapped. The tap passes the row index as "position" and the tapped string as
 * "title", so the guide screen gets both the list index and the text that was shown. A null list
 * is reported as zero rows.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityGuideView;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.ArrayList;

public class GuideAdpterAdapter extends RecyclerView.Adapter<GuideAdpterAdapter.SingleItemRowHolder> {

    private ArrayList<String> itemsList;
    private Activity mContext;

    public GuideAdpterAdapter(Activity context, ArrayList<String> arrayList) {
        this.itemsList = arrayList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the row XML's root layout params are not applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_quide, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int i) {

        singleItemRowHolder.tvGuide.setText(itemsList.get(i));

        singleItemRowHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index and title both come from the bound position i. Example: tapping the
                // third row sends position 2 and itemsList.get(2).
                mContext.startActivity(new Intent(mContext,ActivityGuideView.class)
                        .putExtra("position",i).putExtra("title",itemsList.get(i)));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built before data arrives shows nothing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvGuide;

        CardView cvMain;
        public SingleItemRowHolder(View view) {
            super(view);

            this.tvGuide = view.findViewById(R.id.tvGuide);

            this.cvMain = view.findViewById(R.id.cvMain);

        }

    }

}
