/*
 * Shows a player screen for the recordings that MediaStore lists under the app's recording
 * directory, with a banner ad, a list of recordings and transport controls. onCreate builds the ad
 * and views, fills audioList through loadAudioFiles and then starts the first track through
 * playTrack, which afterwards restarts the once-a-second progress loop in startProgressUpdates.
 * Playback uses one MediaPlayer and the index currentIndex. The static
 * PlaybackState.useSelectedUri and selectedUri decide whether playTrack plays the list entry or a
 * Uri stored by a row tap. The shared AppConstants.appSubtitle carries the title shown above the
 * controls, and the player is released on back press and in onDestroy.
 */
package com.evtavia.djeletronicspads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.resources.AppOpenAdManager;
import app.resources.AudioItem;
import app.resources.PlaybackState;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Play_Audio_Piano_Activity extends AppCompatActivity {

    /**
     * Created in onCreate and added to adContainer; loadBannerAd sets its size and requests an ad,
     * so it must exist before that call.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the screen width from pixels to density-independent pixels and asks the ads library
     * for an anchored adaptive banner of that width in the current orientation.
     */
    private AdSize computeAdSize(){
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Dividing by density gives dp, and the cast truncates; for example 1080 px at density
        // 2.625 gives 411.43, so 411 is passed as the ad width.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a default request with no extra options; the size is set before loadAd because the
     * view needs one before an ad can load.
     */
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    TextView titleView;
    LottieAnimationView waveAnimation;
    ImageView previousButton;
    ImageView playPauseButton;
    ImageView nextButton;
    SeekBar seekBar;
    TextView currentTimeView;
    TextView durationView;
    /**
     * Playback position and length in milliseconds, kept as doubles; they are cast to long for
     * formatTime and to int for the seek bar.
     */
    double currentPosition;
    double duration;
    /**
     * Index into audioList of the playing track; the next and previous buttons move it and wrap at
     * either end.
     */
    int currentIndex = 0;
    /**
     * Set to the requested index at the start of every playTrack call, before the player is
     * touched.
     */
    int pendingIndex;
    MediaPlayer mediaPlayer;
    /**
     * Created with the no-argument constructor while the activity is constructed, so it posts to
     * the main thread's looper and the progress runnable may update views.
     */
    final Handler progressHandler = new Handler();
    RecyclerView recyclerView;
    /**
     * Raw list of AudioItem objects filled by loadAudioFiles; the adapter holds this same list,
     * and playTrack and the buttons index into it.
     */
    ArrayList audioList;

    public Play_Audio_Piano_Activity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_audio_layout);

        // The ad is set up inside its own try, so any failure there is only logged and the rest of
        // the screen still builds.
        try {
            // Create a new ad view.
            adContainer = (FrameLayout) findViewById(R.id.ad_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.ad_BannerPlayAudioId));
            adContainer.addView(adView);

            // Start loading the ad in the background.
            loadBannerAd();
        } catch (ActivityNotFoundException | NullPointerException | OutOfMemoryError | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Initialize views
        currentTimeView = findViewById(R.id.current_position);
        durationView = findViewById(R.id.duration_time);
        previousButton =  findViewById(R.id.skip_prev);
        nextButton = findViewById(R.id.skip_next);
        playPauseButton = findViewById(R.id.play_pause);
        seekBar = findViewById(R.id.seek_bar);
        waveAnimation = findViewById(R.id.wave_animation);
        titleView = findViewById(R.id.text_title);

        // One player is created here and reused for every track; playTrack resets it before each
        // new source.
        mediaPlayer = new MediaPlayer();

        // Initialize RecyclerView
        try {
            recyclerView = findViewById(R.id.audio_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // audioList must exist before loadAudioFiles runs, since that method adds to it and
            // hands it to the adapter.
            audioList = new ArrayList<>(); // Initialize the list

        } catch (ActivityNotFoundException | NullPointerException | OutOfMemoryError | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Load audio files (ensure the list is populated before playing)
        try {
            // Loading comes before playTrack because, unless a tapped Uri is selected, playTrack
            // reads its Uri from audioList; with an empty list the lookup fails inside playTrack
            // and is only logged.
            loadAudioFiles(); // Method that loads audio files into audioList
            playTrack(currentIndex);
        } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toolbar toolbar = findViewById(R.id.Toolbar_layout);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The built-in title is cleared so only the toolbar's own title TextView shows text;
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setTitle(null);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(25);

        try { title.setText("Play Piano Recording"); } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try { waveAnimation.playAnimation(); } catch (OutOfMemoryError | RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // appSubtitle holds the title of the recording playTrack took from the list, or the one
        // tapped in the recordings screen.
        titleView.setText(AppConstants.appSubtitle);
        // Progress and max are both in milliseconds (see startProgressUpdates), so a dragged
        // progress value can be passed to seekTo without scaling.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Check the current track position and compare with the total duration
                if (Play_Audio_Piano_Activity.this.duration == progress) {
                    try {
                        waveAnimation.pauseAnimation();
                        playPauseButton.setImageResource(R.drawable.control_play_icon);
                    } catch (OutOfMemoryError | RuntimeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // The seek is applied only when the finger lifts, so a drag does not issue a
                    // seek for every intermediate value.
                    currentPosition = seekBar.getProgress();
                    mediaPlayer.seekTo((int) currentPosition);
                } catch (OutOfMemoryError | RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        // Button listeners are attached last, once the player, list and views they use exist.
        initPreviousButton();
        initNextButton();
        initPlayPauseButton();

    }

    /**
     * Adapter over the activity's list: each row shows title, date and duration and has a share
     * button, and row taps are passed to the clickListener the activity sets.
     */
    public static class AudioListAdapter extends RecyclerView.Adapter {
        public ArrayList items;
        Context context;
        /**
         * Set through setOnItemClickListener; if it is null when a row is tapped, the call throws,
         * is logged, and the selected Uri is not stored.
         */
        public OnItemClickListener clickListener;

        public class AudioViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            TextView dateText;
            TextView durationText;
            ImageView shareButton;
            public AudioViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.text_audio_title);
                dateText = itemView.findViewById(R.id.text_date);
                durationText = itemView.findViewById(R.id.text_time);
                shareButton = itemView.findViewById(R.id.share_sound_button);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The listener runs first and plays the row from the list with the
                            // flag off; only then are selectedUri and useSelectedUri set, so a
                            // later playTrack call that does not clear the flag plays this Uri.
                            // Next and previous clear the flag first, so they still step through
                            // the list.
                            clickListener.onItemClick(getAdapterPosition(), v);
                            PlaybackState.selectedUri = ((AudioItem) items.get(getAdapterPosition())).getUri();
                            PlaybackState.useSelectedUri = true;

                        } catch (ActivityNotFoundException | IllegalStateException | NullPointerException e) {
                            e.printStackTrace();
                        } catch (OutOfMemoryError | Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }

        public AudioListAdapter(Context context, ArrayList items) {
            this.context = context;
            this.items = items;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated without attaching to the parent because the recycler view attaches
            // them itself.
            View view = LayoutInflater.from(context).inflate(R.layout.audio_recyclerview_layout, parent, false);
            return new AudioViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((AudioViewHolder) holder, position);
        }

        /**
         * Fills one row from the item at position; position is captured final for the share
         * listener, which is replaced on each bind, so a recycled row shares its current item.
         */
        public void bindItem(AudioViewHolder holder, final int position) {
            holder.titleText.setText(((AudioItem) items.get(position)).getTitle());

            // Each bind writes the shared subtitle, so after binding it holds the title of the
            // last row bound, which need not be the playing track.
            AppConstants.appSubtitle = (((AudioItem) items.get(position)).getTitle());

            holder.dateText.setText(((AudioItem) items.get(position)).getDate());
            holder.durationText.setText(((AudioItem) items.get(position)).getDuration());

            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Sends the row's content Uri as EXTRA_STREAM with a generic audio type,
                        // wrapped in a chooser so the user picks the receiving app.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("audio/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, ((AudioItem) items.get(position)).getUri());
                        context.startActivity(Intent.createChooser(shareIntent, "Share Sound File"));
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    } catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public interface OnItemClickListener {
            void onItemClick(int position, View view);
        }

        /**
         * Must be called before the first tap; loadAudioFiles does this right after attaching the
         * adapter.
         */
        public void setOnItemClickListener(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

    }

    /**
     * Queries MediaStore for the app's recordings and builds one AudioItem per row with title,
     * modified date, Uri and formatted duration. It then attaches the adapter and a click listener
     * that plays the tapped recording and shows its title.
     */
    public void loadAudioFiles( ) {
        try {

            ContentResolver contentResolver = getContentResolver();

            // _ID comes first so column 0 is the row id used to build each item's Uri; DATA
            // supplies the file path and TITLE the name.
            String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE} ;
            // From Android 10 the primary external volume's collection is requested by name; older
            // versions use the fixed external content Uri.
            Uri collection = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ?

                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) :
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            // Selects rows whose file path contains drumpadDirPath anywhere, with % wildcards on
            // both sides, ordered by title descending; the path goes in as a selection argument
            // rather than into the SQL text.
            Cursor cursor = contentResolver.query(collection, projection, MediaStore.Audio.Media.DATA + " like ?", (new String[]{"%" + Activity_Start.drumpadDirPath + "%"}), MediaStore.Audio.Media.TITLE + " DESC");
            String path ;
            String title ;
            long duration ;
            // moveToFirst is false on an empty result, so nothing is added and the adapter is
            // attached to an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Each row has its own try, so a row that fails at any step is logged and
                    // skipped while the remaining rows still load.
                    try {
                    // "title" and "_data" are the column names behind TITLE and DATA.
                    title = cursor.getString(cursor.getColumnIndex("title"));
                    path = cursor.getString(cursor.getColumnIndex("_data"));

                    AudioItem item = new AudioItem();
                    item.setTitle(title);
                    File audioFile = new File(path);
                    // File.lastModified returns 0 when the file cannot be read at that path, which
                    // formats as the epoch date.
                    Date lastModDate = new Date(audioFile.lastModified());
                    // Produces the full month name, a two-digit day and a four-digit year in the
                    // default locale.
                    SimpleDateFormat formater = new SimpleDateFormat("MMMM dd, yyyy");
                    String date_modify = formater.format(lastModDate);


                    item.setDate(date_modify);
                    // Column 0 is _ID because it is first in the projection. The content Uri is
                    // built from that row id on whichever collection Uri was chosen above.
                    item.setUri(ContentUris.withAppendedId(collection, cursor.getLong(0)));

                    MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();

                    metaRetriever.setDataSource(this, ContentUris.withAppendedId(collection, cursor.getLong(0)));
                    // Duration is read from the file's metadata in milliseconds and parsed as a
                    // long. If the key is absent, parsing throws, and like any exception for one
                    // recording, that leaves this recording out of the list.
                    duration = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    metaRetriever.release();
                    // The millisecond duration becomes mm:ss, or hh:mm:ss from one hour up,
                    // through formatTime.
                    String time = formatTime(duration);

                    item.setDuration(time);

                    // Added only after every step above succeeded, so a failed row leaves nothing
                    // behind in the list.
                    audioList.add(item);
                    } catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            // Closed after the loop whether or not rows matched; a null cursor means the query
            // returned nothing and the list stays empty.
            if (cursor != null)
                cursor.close();
            // The adapter wraps the same audioList object, so its positions match the indexes
            // playTrack and the buttons use.
            AudioListAdapter adapter = new AudioListAdapter(this, audioList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new AudioListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // The title is taken before playback, so the header shows it even if playTrack
                    // fails.
                    AppConstants.appSubtitle = (((AudioItem) audioList.get(position)).getTitle());
                    // The tapped recording plays from the list at once, and its title shows.
                    PlaybackState.useSelectedUri = false;
                    playTrack(position);
                    titleView.setText(AppConstants.appSubtitle);
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with three tracks, index 2 wraps to 0. With an empty list, size minus one is -1,
     * the index is set to 0, and both playTrack and the title lookup fail and are logged.
     */
    public void initNextButton( ) {

        nextButton.setOnClickListener(new View.OnClickListener() {
             @Override
            public void onClick(View v) {

                 // Skip to the next track, wrapping around to the first one
                try {
                    // Cleared so playTrack uses the list entry and not a Uri stored by an earlier
                    // row tap.
                    PlaybackState.useSelectedUri = false;
                    if (currentIndex < audioList.size()-1) {
                        // The pre-increment moves currentIndex even if playTrack then fails, since
                        // playTrack itself sets it only after start succeeds.
                        playTrack(++currentIndex);
                    } else {
                        currentIndex = 0;
                        playTrack(currentIndex);
                    }

                    // Read from the list after playing; the chained assignment also updates the
                    // shared subtitle.
                    String title = AppConstants.appSubtitle = (((AudioItem) audioList.get(currentIndex)).getTitle());
                    titleView.setText(title);

                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Both branches reset the player, set the source, prepare synchronously and start, then switch
     * the button to pause; the flag picks PlaybackState.selectedUri or the list entry at index,
     * and only the list branch updates the subtitle.
     */
    public void playTrack(int index) {
        if(PlaybackState.useSelectedUri) {
            try {
                pendingIndex = index;
                // reset returns the player to idle, which setDataSource requires when the player
                // already held a source.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(Play_Audio_Piano_Activity.this, PlaybackState.selectedUri);
                // Synchronous prepare blocks until the source is ready, so start can follow at
                // once.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playPauseButton.setImageResource(R.drawable.control_pause_icon);
                // Recorded only after start succeeds; on failure currentIndex keeps its old value.
                currentIndex = index;
            } catch (OutOfMemoryError | RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!PlaybackState.useSelectedUri) {
            try {

                pendingIndex = index;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(Play_Audio_Piano_Activity.this, ((AudioItem) audioList.get(index)).getUri());
                mediaPlayer.prepare();
                mediaPlayer.start();
                playPauseButton.setImageResource(R.drawable.control_pause_icon);
                currentIndex = index;
                AppConstants.appSubtitle = ((AudioItem) audioList.get(index)).getTitle();
            } catch (OutOfMemoryError | RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Called outside both try blocks, so the seek bar and times refresh after every attempt,
        // whether it succeeded or not.
        startProgressUpdates();
    }

    /**
     * Example: with three tracks, index 0 wraps to 2. With an empty list the index becomes -1, and
     * both lookups fail and are logged.
     */
    public void initPreviousButton() {
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PlaybackState.useSelectedUri = false;
                    if (currentIndex > 0) {
                        // The pre-decrement moves currentIndex before playTrack runs, as in the
                        // next button.
                        playTrack(--currentIndex);
                    } else {
                        currentIndex = audioList.size() - 1;
                        playTrack(currentIndex);
                    }
                    String title = AppConstants.appSubtitle = (((AudioItem) audioList.get(currentIndex)).getTitle());
                    titleView.setText(title);
                } catch (IndexOutOfBoundsException | OutOfMemoryError | NullPointerException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads position and duration once, sets the seek bar range to the duration in ms, and then
     * refreshes every 1000 ms. Each call replaces the self-rescheduling chain of the call before.
     * A chain also ends when getCurrentPosition throws IllegalStateException, for example after the
     * player is released.
     */
    public void startProgressUpdates() {
        try {
            currentPosition = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            durationView.setText(formatTime((long)duration));
            currentTimeView.setText(formatTime((long)currentPosition));
            // Max equals the duration in milliseconds; a 90500 ms track gives max 90500, and
            // progress reads 45000 half way through.
            seekBar.setMax((int) duration);
            Handler handler = progressHandler;
            // Clears every pending post on progressHandler, so only the chain started by this call
            // keeps running.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        currentPosition = mediaPlayer.getCurrentPosition();
                        currentTimeView.setText(formatTime((long) currentPosition));
                        seekBar.setProgress((int) currentPosition);
                        // The runnable reposts itself, giving one tick per second until it is
                        // removed or getCurrentPosition throws.
                        handler.postDelayed(this, 1000);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        } catch (OutOfMemoryError | NullPointerException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles by asking the player whether it is playing; pause keeps the position and start
     * resumes from it, and the wave animation and icon follow the same state.
     */
    public void initPlayPauseButton() {
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    try {
                        mediaPlayer.pause();
                        playPauseButton.setImageResource(R.drawable.control_play_icon);
                        waveAnimation.pauseAnimation();
                    } catch (OutOfMemoryError | RuntimeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // After playback has completed, start plays the track again from the
                        // beginning.
                        mediaPlayer.start();
                        playPauseButton.setImageResource(R.drawable.control_pause_icon);
                        waveAnimation.playAnimation();
                    } catch (OutOfMemoryError | RuntimeException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Example: 3725000 ms gives minute 62, hour 1, then minute 2 and second 5, so "01:02:05";
     * 65000 ms gives hour 0 and "01:05". Input must fit in an int because it is narrowed before
     * dividing.
     */
    public String formatTime(long millisecond) {

        int second = (int) (millisecond);
        int minute = (second / 1000) / 60;
        int hour = ((second / 1000) / 60) / 60;
        minute = minute % 60;
        second = (second / 1000) % 60;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Released after super so the finish is requested first.
        if(mediaPlayer != null)
            mediaPlayer.release();

    }

    @Override
    protected void onDestroy() {
        // Rotation and other ways out than the back key release the player too.
        if(mediaPlayer != null)
            mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow is handled like the back key, which also releases the player.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;

        } else if(item.getItemId() == R.id.share_app_menu) {
            // These static AppOpenAdManager fields are cleared before leaving for another app; the
            // rate branch clears them too.
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            // The share text is followed directly by the store link, with no separator added.
            String shareBody = PlaybackState.shareText + PlaybackState.shareUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.rate_app_menu) {
            //rate
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            // Opens PlaybackState.shareUrl with ACTION_VIEW; if no app can handle it, a toast is
            // shown instead.
            Uri uri = Uri.parse(PlaybackState.shareUrl);
                Intent gotoStore = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(gotoStore);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
                }
        }
        // Share and rate fall through to the superclass result instead of returning true
        // themselves.
        return super.onOptionsItemSelected(item);

    }

}
