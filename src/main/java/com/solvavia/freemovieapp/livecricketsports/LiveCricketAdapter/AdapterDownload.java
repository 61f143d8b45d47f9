/*
 * Lists video files as thumbnails in a RecyclerView. Tapping a row opens ActivityMyPlayer with the
 * row index, and the delete icon asks Yes/No before removing the file. The adapter keeps the list
 * reference it was given, not a copy. delete takes an entry out of that list only once the file is
 * gone from disk, then refreshes every row so each click listener's captured index is bound again.
 * Glide loads each thumbnail straight from the File.
 */
package com.solvavia.freemovieapp.livecricketsports.LiveCricketAdapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvavia.freemovieapp.livecricketsports.LiveCricketActivity.ActivityMyPlayer;
import com.solvavia.freemovieapp.livecricketsports.R;

import java.io.File;
import java.util.ArrayList;

public class AdapterDownload extends RecyclerView.Adapter<AdapterDownload.SingleItemRowHolder> {

    private ArrayList<File> itemsList;
    private Activity mContext;

    public AdapterDownload(Activity context, ArrayList<File> arrayList) {
        this.itemsList = arrayList;
        this.mContext = context;
    }

    /**
     * Calls File.delete twice and also marks the file for deletion at JVM exit. If the file still
     * exists afterwards, it deletes the matching MediaStore Files row by absolute path in the DATA
     * column and leaves the list as it is. The Context argument only supplies the ContentResolver.
     */
    public boolean delete(Context context, final File file, int position) {
        final String where = MediaStore.MediaColumns.DATA + "=?";
        final String[] selectionArgs = new String[]{file.getAbsolutePath()};
        final ContentResolver contentResolver = context.getContentResolver();
        final Uri filesUri = MediaStore.Files.getContentUri("external");

        file.delete();
        file.deleteOnExit();
        file.delete();

        if (file.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        } else {
            itemsList.remove(position);
            notifyDataSetChanged();
        }
        // Checks the disk again, so the result reports whether the file is absent after every step
        // above.
        return !file.exists();
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout params of the row XML's root are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video_online, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder singleItemRowHolder, final int i) {


        // The delete icon is always shown and llview always hidden for this list, so recycled rows
        // never show another state.
        singleItemRowHolder.ivDelete.setVisibility(View.VISIBLE);

        Glide.with(mContext)
                .load(itemsList.get(i))
                .into(singleItemRowHolder.itemImage);
        singleItemRowHolder.llview.setVisibility(View.GONE);
        singleItemRowHolder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bound index is passed as "position". The player receives no file path
                // from this adapter.
                mContext.startActivity(new Intent(mContext, ActivityMyPlayer.class)
                        .putExtra("position", i));

            }
        });

        singleItemRowHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("Delete Video");
                builder.setMessage("are you sure you want to delete ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The File is read from itemsList when Yes is tapped, not when the dialog
                        // opened.
                        delete(mContext, itemsList.get(i), i);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than failing.
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        protected TextView tvTitle;
        protected TextView tvView;
        protected ImageView itemImage;
        protected ImageView ivImage;
        protected ImageView ivDelete;
        LinearLayout llview;
        protected TextView tvName;
        protected TextView tvUserName;
        private CardView cvMain;
        public SingleItemRowHolder(View view) {
            super(view);

            this.itemImage = view.findViewById(R.id.ivSingerName);

            this.cvMain = view.findViewById(R.id.cvMain);
            this.ivDelete = view.findViewById(R.id.ivDelete);
            this.tvName = view.findViewById(R.id.tvName);
            this.tvUserName = view.findViewById(R.id.tvUserName);
            this.llview = view.findViewById(R.id.llview);
        }

    }

}
