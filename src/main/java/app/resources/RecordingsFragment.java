/*
 * Lists audio files whose MediaStore path contains the drumset directory path, and lets the user
 * open one in the player activity. onCreateView finds the views, resets the shared recordings list
 * and starts an AsyncTask. The task's background step queries MediaStore and builds an AudioItem
 * per row, holding its title, modification date, content URI and formatted duration. It then posts
 * to the main thread to show either the empty layout or a RecyclerView adapter over the list. The
 * loading view is shown before the task runs and hidden after it. Tapping the empty layout opens
 * the drum set activity.
 */
package app.resources;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evtavia.djeletronicspads.Activity_Start;
import com.evtavia.djeletronicspads.AppConstants;
import com.evtavia.djeletronicspads.Play_Audio_Piano_Activity;
import com.evtavia.djeletronicspads.R;
import com.evtavia.djeletronicspads.drumset.DrumSetActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RecordingsFragment extends Fragment {

    /**
     * Static, so the list is shared by every instance of this fragment; it is reset to a new list
     * in onCreateView.
     */
    public static ArrayList recordings;
    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    RelativeLayout loadingLayout;
    LottieAnimationView animationView;
    TextView emptyText;

    public RecordingsFragment() {
    }

    /**
     * Wraps loadRecordings so the loading view frames the background query; AsyncTask runs
     * onPreExecute, doInBackground and onPostExecute in that order.
     */
    private class LoadRecordingsTask extends AsyncTask<String, Void, String> {

        /**
         * loadRecordings runs here, off the main thread; it shows its list on the main thread, and
         * onPostExecute then hides the loading view.
         */
        protected String runInBackground(String... params) {

            loadRecordings();
            return "Executed";

        }

        /**
         * Hides the loading view; any error raised by the view is caught and printed, so finishing
         * the task never throws.
         */
        protected void showResult(String result) {

            try {

                loadingLayout.setVisibility(View.GONE);

            } catch (OutOfMemoryError | RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(String... params) {
            return runInBackground(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showResult(result);
        }

        @Override
        protected void onPreExecute() {

            // Runs on the main thread before execute returns, so loadingLayout must already be
            // assigned, which is why onCreateView finds it before starting the task.
            loadingLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Must run off the main thread, since it queries MediaStore and reads each file's metadata. It
     * appends to recordings, so the list must exist before the call. If the fragment is detached,
     * requireActivity throws, and the whole load is abandoned with the error printed and no view
     * update.
     */
    public void loadRecordings() {

        try {

            Uri uri;

            //Make sure the user's SDK version is Android Q or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later, the primary external volume is queried by name; older
                // releases use the fixed external audio URI.
                uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

            } else {

                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }



            // Get the contentResolver
            final ContentResolver resolver = requireActivity().getContentResolver();

            //Create a new string array of the columns you want to request
            final String[] projection = {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE,
            };

            // Create the cursor
            Cursor cursor = resolver.query(uri,
                    projection,
                    MediaStore.Audio.Media.DATA + " like ?",
                    new String[]{"%" + Activity_Start.drumsetDirPath + "%"},
                    MediaStore.Audio.Media.TITLE + " DESC");

            // The selection matches any DATA path containing drumsetDirPath as a substring, sorted
            // by title descending; a null cursor or a query with no rows leaves the list empty.
            if (cursor!=null&&cursor.moveToFirst()) {
                do {

                    // Each row has its own try, so one unreadable file is skipped and the loop
                    // goes on.
                    try {
                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                        String path = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Audio.Media.DATA));

                        AudioItem aItem = new AudioItem();

                        aItem.setTitle(name);

                        String date = "";

                        File file = new File(path);
                        // File.lastModified returns 0 for a missing file, so the date shown
                        // becomes the epoch rather than an error.
                        Date lastModDate = new Date(file.lastModified());

                        // The pattern gives the full month name, a two-digit day and a four-digit
                        // year in the default locale.
                        SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy");

                        date = format.format(lastModDate);

                        aItem.setDate(date);

                        // Column 0 is _ID, the first entry in the projection, so this URI points
                        // at this row's audio item.
                        Uri contentUri = ContentUris.withAppendedId(
                                uri, cursor.getLong( 0));

                        aItem.setUri(contentUri);

                        // The retriever reads through the content URI rather than the file path,
                        // and it is released before the duration is parsed, so a parse failure
                        // does not leave it open.
                        MediaMetadataRetriever smmr = new MediaMetadataRetriever();
                        smmr.setDataSource(requireContext(), contentUri);
                        String duration = smmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        smmr.release();
                        // extractMetadata returns null when no duration is stored; parseLong then
                        // throws, so such files are left out of the list.
                        long dur = Long.parseLong(duration);
                        aItem.setDuration(formatDuration(dur));

                        recordings.add(aItem);
                    } catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                    }

                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();

            // The views change on the main thread only.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
            // A null list and an empty list both show the empty layout; the RecyclerView is made
            // INVISIBLE rather than GONE, so it keeps its layout space.
            if (recordings == null) {

                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);

            } else {
                if (recordings.size() == 0) {

                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);

                } else {

                    emptyLayout.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);

                    // Each load builds a new adapter over the shared list, replacing any earlier
                    // one.
                    Play_Audio_Piano_Activity.AudioListAdapter adapter = new Play_Audio_Piano_Activity.AudioListAdapter(requireContext(), recordings);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new Play_Audio_Piano_Activity.AudioListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, View view) {
                            try {
                                // The title the player shows is passed through a static field
                                // rather than the Intent.
                                AppConstants.appSubtitle = ((AudioItem) recordings.get(position)).getTitle();
                                Intent i;

                                i = new Intent(requireContext(), Play_Audio_Piano_Activity.class);
                                startActivity(i);
                            } catch (OutOfMemoryError | NullPointerException | IndexOutOfBoundsException | ActivityNotFoundException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
                    } catch (OutOfMemoryError | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 5, so "01:02:05";
     * 65,000 ms has zero hours, so the hour field is dropped and the result is "01:05".
     */
    public String formatDuration(long duration) {
        String output;
        int millis, hours, minutes, seconds;

        millis = (int) duration;
        hours = millis / (1000 * 60 * 60);
        minutes = (millis / (1000 * 60)) % 60;
        seconds = ((millis % (1000 * 60)) % 60000) / 1000;

        if (hours > 0) {
            output = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            output = String.format("%02d:%02d", minutes, seconds);

        }
        return output;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View archivesView = inflater.inflate(R.layout.activity_recordings, container, false);

        try {
            loadingLayout = (RelativeLayout) archivesView.findViewById(R.id.loadingLyt);

            emptyLayout = (LinearLayout) archivesView.findViewById(R.id.emptyLyt);

            animationView = (LottieAnimationView) archivesView.findViewById(R.id.lottieAnimation);

            recyclerView = (RecyclerView) archivesView.findViewById(R.id.recordingsRV);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            // Replacing the static list discards any earlier fragment's recordings; the task
            // appends to this new list.
            recordings = new ArrayList<>();

            // The task starts once this method has assigned the views and the list it fills.
            new LoadRecordingsTask().execute("");

        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty view appears when no recordings match, and tapping it opens the drum set
        // screen so the user can record one.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    Intent i = new Intent(requireContext(), DrumSetActivity.class);
                    startActivity(i);
                } catch (OutOfMemoryError | RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        emptyText = (TextView) archivesView.findViewById(R.id.emptyArchivesTV);

        // The list was just recreated and recordings load in the background, so it is usually
        // still empty here and the empty text and animation show at first.
        if (recordings.isEmpty()) {

            emptyText.setVisibility(View.VISIBLE);
            animationView.setVisibility(View.VISIBLE);

            // loadRecordings later toggles only emptyLayout and recyclerView, so this text and the
            // animation are not hidden again from here once recordings arrive.
            emptyText.setText("Recording Drumpad Tune");

        }

        return archivesView;
    }

}
