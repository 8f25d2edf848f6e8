/*
 * Binds a list of file path strings to rows of a RecyclerView, and each row shows the file through
 * its image view, a name made of the app name and the file's name, and its size in whole
 * kilobytes. RecyclerView creates holders through onCreateViewHolder and fills them through
 * onBindViewHolder, which passes the work to bindItemView. Taps on the image and on the delete
 * icon go to the ItemActionListener with the row position, so the caller handles both opening and
 * deleting.
 */
package com.evtavia.djeletronicspads;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class RecordingAdapter extends RecyclerView.Adapter {
    public Context context;

    SparseBooleanArray checkedStates;
    /**
     * Path strings from the caller, kept by reference; the row count and every bound value come
     * from this list, so the caller must notify the adapter after changing it.
     */
    ArrayList filePaths;
    ItemActionListener listener;
    ArrayList items = new ArrayList();
    public interface ItemActionListener {
        void onDeleteClicked(int position);

        void onItemClicked(int position);
    }

    public class RecordingViewHolder extends RecyclerView.ViewHolder {
        final RecordingAdapter adapter;
        /**
         * Set on each bind to the same text that nameText shows.
         */
        String fileName;
        ImageView deleteButton;
        ImageView thumbnail;
        TextView nameText;
        TextView sizeText;

        public RecordingViewHolder(RecordingAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.deleteButton = (ImageView) view.findViewById(R.id.deleteButton);
            this.sizeText = (TextView) view.findViewById(R.id.size_view);
            this.nameText = (TextView) view.findViewById(R.id.name_view);
        }
    }

    public RecordingAdapter(Context context, ItemActionListener itemActionListener, ArrayList arrayList) {
        this.context = context;
        this.listener = itemActionListener;
        this.filePaths = arrayList;
        // items is still empty here, so the initial capacity is zero.
        this.checkedStates = new SparseBooleanArray(this.items.size());
    }

    @Override
    public RecordingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecordingViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recording_album_item_view, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recordingViewHolder, final int position) {
        bindItemView((RecordingViewHolder) recordingViewHolder, position);
    }

    /**
     * Both click listeners capture the position passed to this bind, so a tap reports the index
     * the row had when it was last bound.
     */
    public void bindItemView(final RecordingViewHolder recordingViewHolder, final int position) {
        recordingViewHolder.thumbnail.setImageURI(Uri.parse((String) this.filePaths.get(position)));
        recordingViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RecordingAdapter.this.listener.onItemClicked(position);
            }
        });
        recordingViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RecordingAdapter.this.listener.onDeleteClicked(position);
            }
        });
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appName);
        // The displayed name is the file name at this position, such as 20240101_120000.png.
        String timestampName = new File((String) this.filePaths.get(position)).getName();
        File file2 = new File(file, timestampName);
        file2.renameTo(file2);
        // For a file named a.png, the row reads the app name, a space, then a.png.
        String appname = AppConstants.appName + " " + timestampName;
        recordingViewHolder.fileName = appname;
        recordingViewHolder.nameText.setText(appname);
        // Integer division rounds down: 1,500 bytes shows "1 KB", anything under 1,024 bytes shows
        // "0 KB", and File.length returns 0 for a missing file.
        long sizeInKb = new File((String) this.filePaths.get(position)).length() / 1024;
        recordingViewHolder.sizeText.setText(String.valueOf(sizeInKb) + " KB");
    }

    @Override
    public int getItemCount() {
        return this.filePaths.size();
    }
}
