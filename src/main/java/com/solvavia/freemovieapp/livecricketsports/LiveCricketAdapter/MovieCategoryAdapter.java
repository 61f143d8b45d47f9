/*
 * Shows category names as a single-selection strip and reports taps through the optional ClickCat
 * callback. Each MoreAppModel carries its own selected flag. A tap clears the flag on every shown
 * item, sets it on the tapped one, redraws all rows, and then passes the position to the callback.
 * filter rebuilds the shown list in place from a copy taken in the constructor, so the list object
 * the caller passed in changes with every filter.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.POJO.MoreAppModel;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MovieCategoryAdapter extends RecyclerView.Adapter<MovieCategoryAdapter.MyViewHolder> {
    ClickCat clickCat;
    private ArrayList<MoreAppModel> categoryList;
    private Context mContext;
    /**
     * Holds the same item objects as the original list, so selection flags set on a filtered view
     * are still set when the full list comes back.
     */
    private List<MoreAppModel> allCategories = new ArrayList<>();

    public MovieCategoryAdapter(Context mContext, ArrayList<MoreAppModel> categoryList) {
        this.mContext = mContext;
        this.categoryList = categoryList;
        allCategories.addAll(categoryList);
    }

    /**
     * The callback is optional; the tap handler checks it for null before calling it.
     */
    public void RegisterInterface(ClickCat e) {
        clickCat = e;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category_web, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MoreAppModel category = categoryList.get(position);

        // Both branches set a background and text colour, because a recycled holder keeps the
        // styling of the row it last showed.
        if (category.isSelectTab()) {
            holder.txt_name.setBackgroundResource(R.drawable.select_cat);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            holder.txt_name.setBackgroundResource(0);
            holder.txt_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }

        holder.txt_name.setText(category.getName());
        Log.e("Adapter", "Call Adapa");

        holder.txt_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Clikc", "yes");
                // Example: with three shown items and a tap on position 1, the flags become false,
                // true, false before notifyDataSetChanged redraws them.
                for (int i = 0; i < categoryList.size(); i++) {
                    categoryList.get(i).setSelectTab(false);
                }
                categoryList.get(position).setSelectTab(true);
                notifyDataSetChanged();
                if (clickCat != null) {
                    // The position indexes the filtered list, so after filtering it may differ
                    // from the item's index in the full list.
                    clickCat.Click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public void filter(String text) {
        // Lowercasing both the query and each name with the default locale makes the match
        // case-insensitive: "dra" matches "Drama".
        text = text.toLowerCase(Locale.getDefault());
        // Clears the caller's own list object, which also serves as categoryList.
        categoryList.clear();
        // An empty query brings back every item from the constructor's copy.
        if (text.length() == 0) {
            categoryList.addAll(allCategories);
        } else {
            for (MoreAppModel item : allCategories) {
                if (item.getName().toLowerCase(Locale.getDefault()).contains(text)) {
                    categoryList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_name;

        public MyViewHolder(View view) {
            super(view);
            txt_name = view.findViewById(R.id.txt_name);

        }
    }

    public interface ClickCat {
        void Click(int position);
    }
}
