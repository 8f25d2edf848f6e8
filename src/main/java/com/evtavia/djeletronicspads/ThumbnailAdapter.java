/*
 * RecyclerView adapter that lists FrameItem thumbnails with their titles and marks one selected
 * row with an overlay. The selected position is held as a decimal string and parsed on every bind.
 * A tap stores the tapped position, rebinds every row and then reports the position to the
 * listener. The Context passed in doubles as that listener, so it must implement
 * OnItemClickListener.
 */
package com.evtavia.djeletronicspads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.FrameItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter {


    Context context;
    OnItemClickListener listener;
    ArrayList items;
    /**
     * Starts at "0", so the first row shows as selected before any tap.
     */
    String selectedIndex = "0";

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // items must be non-null; its size is the row count.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder thumbnailHolder, int position) {
        bindItem((ThumbnailHolder) thumbnailHolder, position);
    }

    public void bindItem(ThumbnailHolder holder, final int position) {
        // Each element must be a FrameItem, because the cast fails on any other type.
        holder.thumbnail.setImageResource(((FrameItem) this.items.get(position)).getImageResId());
        holder.titleText.setText(((FrameItem) this.items.get(position)).getTitle());
        // INVISIBLE keeps the overlay's space when hidden.
        if (position == Integer.parseInt(this.selectedIndex)) {
            holder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.selectedOverlay.setVisibility(View.INVISIBLE);
        }
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The captured position is the one used at bind time; notifyDataSetChanged() rebinds every row so the
                // old selection's overlay is cleared before the listener is told.
                ThumbnailAdapter.this.selectedIndex = String.valueOf(position);
                ThumbnailAdapter.this.notifyDataSetChanged();
                ThumbnailAdapter.this.listener.onItemClick(position);
            }
        });
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new ThumbnailHolder(LayoutInflater.from(this.context).inflate(R.layout.thumbnail_holder, viewGroup, false));
    }

    public ThumbnailAdapter(Context context, ArrayList arrayList) {

        this.context = context;
        this.items = arrayList;
        // Throws ClassCastException when the context does not implement OnItemClickListener.
        this.listener = (OnItemClickListener) context;
    }

    public class ThumbnailHolder extends RecyclerView.ViewHolder {
        RelativeLayout selectedOverlay;
        ImageView thumbnail;
        TextView titleText;

        public ThumbnailHolder(View view) {
            super(view);
            // The overlay, thumbnail and title views are looked up once per holder and reused on
            // every rebind.
            this.selectedOverlay = (RelativeLayout) view.findViewById(R.id.selectedOverlay);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumb);
            this.titleText = (TextView) view.findViewById(R.id.titleText);
        }
    }
}
