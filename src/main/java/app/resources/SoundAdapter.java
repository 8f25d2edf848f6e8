/*
 * Shows AudioItem rows (title, artist, duration) in a RecyclerView, each with a share button that
 * sends the item's Uri through a system chooser. A row tap is passed to the registered
 * OnItemClickListener and then stored in PlaybackState for later sharing. The list is kept in a
 * static field, so every adapter instance reads whichever list was passed in most recently.
 */
package app.resources;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtavia.djeletronicspads.AppConstants;
import com.evtavia.djeletronicspads.R;

import java.util.ArrayList;

public class SoundAdapter extends RecyclerView.Adapter{

    /**
     * Static, so building a new adapter replaces the list seen by all instances and by any code
     * reading SoundAdapter.sounds. Elements are cast to AudioItem when bound, so the list must
     * hold only AudioItem.
     */
    public static ArrayList sounds;
    Context context;
    public SoundAdapter(Context context , ArrayList sounds) {
        this.context = context;
        this.sounds = sounds;
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates SoundViewHolder instances.
        SoundViewHolder viewHolder = (SoundViewHolder)holder;
        bindItem(viewHolder , position);

    }

    public void bindItem(SoundViewHolder holder,final int position ){

        holder.titleView.setText(((AudioItem)sounds.get(position)).getTitle());
        // This is overwritten on every bind, so it ends up holding the title of the row bound most
        // recently, not necessarily the row that was tapped or is visible.
        AppConstants.appSubtitle = ((AudioItem)sounds.get(position)).getTitle();
        holder.artistView.setText(((AudioItem)sounds.get(position)).getArtist());
        holder.durationView.setText(((AudioItem)sounds.get(position)).getDuration());

        // The click listener is reattached on each bind and captures that bind's position, so a
        // recycled holder shares the item it was last bound to.
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("audio/*");
                    share.putExtra(Intent.EXTRA_STREAM, ((AudioItem)sounds.get(position)).getUri());
                    // Failures such as no app accepting the share are printed and not rethrown, so
                    // the tap does nothing visible.
                    context.startActivity(Intent.createChooser(share, "Share Sound File"));
                }catch (OutOfMemoryError | RuntimeException ex){
                    ex.printStackTrace();
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });

    }

    @Override
    public SoundViewHolder onCreateViewHolder(ViewGroup viewGroup, int  viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View root = LayoutInflater.from(context).inflate(R.layout.sound_list_contents, viewGroup, false);
        return new SoundViewHolder(root);
    }

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        public void onItemClick(int position , View view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class SoundViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView artistView;
        TextView durationView;
        ImageView shareView;

        public SoundViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.sound_title);
            artistView = (TextView) itemView.findViewById(R.id.sound_subtitle);
            durationView = (TextView) itemView.findViewById(R.id.sound_duration);
            shareView = (ImageView) itemView.findViewById(R.id.sound_share);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The listener runs first, so if it throws, shareUri and itemClicked are
                        // left unchanged.
                        listener.onItemClick(getAdapterPosition(), v);
                        // Remember the tapped sound so it can be shared later.
                        PlaybackState.shareUri = ((AudioItem)sounds.get(getAdapterPosition())).getUri();
                        PlaybackState.itemClicked = true;
                    }catch (OutOfMemoryError | RuntimeException ex){
                        ex.printStackTrace();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            });
        }
    }
}
