/*
 * Shows exactly one row, built from no_internet_connection, and replaces its text with the
 * constructor's message when one is given. The text is set once, when the holder is created.
 * onBindViewHolder does nothing, so the row does not change after that.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavia.freemovieapp.livecricketsports.R;

public class NoInternetAdapter extends RecyclerView.Adapter<NoInternetAdapter.ViewHolder>{

    private String mMessage;

    public NoInternetAdapter(String message) {
        mMessage = message;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_internet_connection, parent, false);
        ViewHolder holder =  new ViewHolder(view);
        // A null message keeps whatever text the layout defines.
        if(mMessage != null){
            holder.mMessageView.setText(mMessage);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so the list always shows this single message row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final View mView;
        public final TextView mMessageView;

        public ViewHolder(View view){
            super(view);
            mView = view;
            mMessageView = view.findViewById(R.id.no_internet_text);
        }
    }
}
