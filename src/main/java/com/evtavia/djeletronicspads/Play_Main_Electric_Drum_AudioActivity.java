/*
 * Lists and plays back the app's saved recordings. On creation the activity queries MediaStore for
 * audio whose file path contains Activity_Start.drumpadDirPath and builds AudioItem entries with
 * title, modified date and formatted duration. It shows them in a RecyclerView and starts playback
 * at index 0, or at PlaybackState.selectedUri if the static hasSelectedUri flag is still set. One
 * MediaPlayer is shared by list taps, the previous, next and play buttons and the seek bar. Every
 * track change goes through playTrack, which resets the player, prepares it synchronously and
 * restarts the once-a-second progress loop. A banner ad is loaded early in onCreate, and the
 * options menu offers text sharing and a store link.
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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Play_Main_Electric_Drum_AudioActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * The only player, created in onCreate and reused for every track through reset(); it is
     * released in onBackPressed and onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * One handler shared by every startProgressUpdates call, so removeCallbacksAndMessages(null)
     * can drop the previous progress loop before a new one is posted. It is bound to the looper of
     * the thread that creates the activity, which is the main thread, so its runnables may touch
     * views.
     */
    final Handler progressHandler = new Handler();
    private AdView adView;
    /**
     * Raw list of AudioItem entries, created in onCreate and filled by loadSongs in
     * title-descending order. SongAdapter receives this same list object, so adapter positions
     * index it directly.
     */
    ArrayList playlist;
    /**
     * Playlist position of the last track that playTrack started successfully; the previous and
     * next buttons step it with wrap-around.
     */
    int currentIndex = 0;
    TextView currentTimeView,durationView,titleView;
    ImageView playButton, prevButton, nextButton;
    SeekBar seekBar;
    /**
     * Both values are in milliseconds. duration is compared against seek bar progress to detect
     * the end of a track.
     */
    double currentPosition, duration;
    int pendingIndex ;
    LottieAnimationView animationView;
    RecyclerView recyclerView;
    private FrameLayout adContainer ;



    /**
     * Converts the screen width from pixels to density-independent units before asking the Mobile
     * Ads SDK for an anchored adaptive banner size. For example, 1080 px at density 2.75 gives
     * 392.7, truncated to 392 by the int cast.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

    }

    /**
     * Needs adView to exist with its ad unit id already set, as onCreate arranges. The size is set
     * on the view before the request is loaded.
     */
    private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            AdSize adSize = createAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);


    }


    /** Loads the saved recordings through the MediaStore API and shows them in the list. */
    public void loadSongs() {
        // Appends to playlist without clearing it, then sets a new adapter over that same list.
        try {
            ContentResolver contentResolver = getContentResolver();
            String[] projection = {
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.TITLE
            };

            // The pattern has % on both sides, so it matches any DATA path that contains
            // drumpadDirPath anywhere, including files in its subdirectories.
            String selection = MediaStore.Audio.Media.DATA + " like ?";
            String[] selectionArgs = new String[]{"%" + Activity_Start.drumpadDirPath + "%"};

            // Descending by title, so the entry at index 0, which onCreate plays first, has the
            // title that sorts last.
            String sortOrder = MediaStore.Audio.Media.TITLE + " DESC";

            Uri collection;
            // From Android 10 the primary external volume is named explicitly; older releases use
            // EXTERNAL_CONTENT_URI. Whichever collection is chosen also becomes the base of each
            // item's content URI below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collection = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            } else {
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            Cursor cursor = contentResolver.query(collection, projection, selection, selectionArgs, sortOrder);

            // A null cursor or an empty result skips the loop, leaving playlist empty; the adapter
            // is still set, so the list shows no rows.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // A per-row try, so one failing row is skipped while the loop moves on to the
                    // next.
                    try {
                    int titleColumn = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    String title = cursor.getString(titleColumn);
                    int column = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    String path = cursor.getString(column);
                    AudioItem audioFileObject = new AudioItem();
                    audioFileObject.setTitle(title);
                    File file = new File(path);
                    // File.lastModified returns 0 when the file is missing or unreadable, which
                    // formats as the epoch date rather than failing.
                    Date lastModifiedDate = new Date(file.lastModified());
                    // Full month name, two-digit day and four-digit year, in the device's default
                    // locale.
                    DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
                    audioFileObject.setDate(dateFormat.format(lastModifiedDate));
                    // Column 0 is _ID because it comes first in the projection; changing the
                    // projection order would change which value is read here.
                    Uri contentUri = ContentUris.withAppendedId(
                            collection,
                            cursor.getLong(0));
                    audioFileObject.setUri(contentUri);

                    // Create a media metadata extractor object
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();

                    // Set the URI of the audio file as the data source for the metadata extractor
                    mediaMetadataRetriever.setDataSource(this, contentUri);

                    // Extract the duration of the audio file in milliseconds
                    long duration = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    mediaMetadataRetriever.release();

                    // The millisecond duration is stored already formatted, for example 75000 ms
                    // as "01:15".
                    audioFileObject.setDuration(formatTime(duration));
                    // An entry is added only after every field has been read, so the list never
                    // holds half-built items.
                    playlist.add(audioFileObject);

                    } catch (OutOfMemoryError | Exception ignored) {
                        // A recording with no readable duration is left out; the others still list.
                        ignored.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();


            // Display recordings in RecyclerView
            SongAdapter songAdapter = new SongAdapter(this, playlist);
            // The click listener is attached after the adapter is set; taps before that point
            // would hit a null listener, and the holder's catch would swallow the failure.
            recyclerView.setAdapter(songAdapter);

            // A tap plays the tapped recording and shows its title. The view holder's click handler
            // then records the tapped URI and sets hasSelectedUri after this call returns.
            songAdapter.setOnItemClickListener(new SongAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    try {
                        // The title is also written by playTrack on the playlist branch; setting
                        // it here first keeps it available even if playback fails.
                        AppConstants.appSubtitle = ((AudioItem) playlist.get(position)).getTitle();
                        // Cleared so playTrack plays the playlist entry at position rather than
                        // the URI from the previous tap.
                        PlaybackState.hasSelectedUri = Boolean.FALSE;
                        playTrack(position);
                        titleView.setText(AppConstants.appSubtitle);
                    } catch (ActivityNotFoundException ignored){
                          ignored.printStackTrace();
                    } catch (IllegalArgumentException ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchFieldError ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchMethodError ignored){
                          ignored.printStackTrace();
                    } catch (IllegalStateException ignored){
                          ignored.printStackTrace();
                    } catch (OutOfMemoryError ignored){
                          ignored.printStackTrace();
                    } catch (NullPointerException ignored){
                          ignored.printStackTrace();
                    } catch (RuntimeException ignored){
                          ignored.printStackTrace();
                    }catch (Exception ignored){
                          ignored.printStackTrace();
                    }

                }


            });

        }catch (IllegalArgumentException ignored){
              // If the query itself throws, for instance a SecurityException when storage read
              // access is missing, no adapter is set and the list stays empty.
              ignored.printStackTrace();
        } catch (SecurityException ignored){
              ignored.printStackTrace();
        } catch (RuntimeException ignored){
              ignored.printStackTrace();
        } catch (Exception ignored){
              ignored.printStackTrace();
        }
        }





        /**
         * Next steps forward and wraps from the last entry to 0: with 3 entries, index 2 goes to
         * 0. Clearing hasSelectedUri makes playTrack use the playlist entry.
         */
        public void setupNextButton() {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        PlaybackState.hasSelectedUri = Boolean.FALSE;
                        // With an empty playlist, size() - 1 is -1, so the index becomes 0.
                        // playTrack then fails inside its own catch, and the get on the following
                        // line throws IndexOutOfBoundsException, caught below, so nothing changes
                        // on screen.
                        if (currentIndex < playlist.size() - 1) {
                            currentIndex++;
                        } else {
                            currentIndex = 0;
                        }
                        // Playback starts before the title is read. If playTrack fails, the title
                        // still updates, but currentIndex keeps the stepped value.
                        playTrack(currentIndex);
                        AppConstants.appSubtitle = ((AudioItem)playlist.get(currentIndex)).getTitle();
                        titleView.setText(AppConstants.appSubtitle);

                    } catch (IndexOutOfBoundsException ignored){
                          ignored.printStackTrace();
                    } catch (ActivityNotFoundException ignored){
                          ignored.printStackTrace();
                    } catch (IllegalArgumentException ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchFieldError ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchMethodError ignored){
                          ignored.printStackTrace();
                    } catch (IllegalStateException ignored){
                          ignored.printStackTrace();
                    } catch (OutOfMemoryError ignored){
                          ignored.printStackTrace();
                    } catch (NullPointerException ignored){
                          ignored.printStackTrace();
                    } catch (RuntimeException ignored){
                          ignored.printStackTrace();
                    }catch (Exception ignored){
                          ignored.printStackTrace();
                    }

                }
            });
        }


    /**
     * Plays PlaybackState.selectedUri when hasSelectedUri is true, otherwise the playlist entry at
     * index. currentIndex and the pause icon change only when prepare and start both succeed.
     * Every failure is printed and swallowed, and the progress loop is restarted either way.
     */
    public void playTrack(int index) {
        // A recording picked in the list is played instead of the playlist entry
        if(PlaybackState.hasSelectedUri) {
            try {
                pendingIndex = index;
                // reset() returns the player to the idle state, the only state in which
                // setDataSource is allowed, whatever the previous track was doing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, PlaybackState.selectedUri);
                // prepare() is synchronous and blocks the calling thread until the source is
                // ready, which is why start() can follow immediately.
                mediaPlayer.prepare();
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.exo_icon_pause);
                currentIndex = index;

            } catch (ActivityNotFoundException ignored){
                  ignored.printStackTrace();
            } catch (IllegalArgumentException ignored){
                  ignored.printStackTrace();
            } catch (NoSuchFieldError ignored){
                  ignored.printStackTrace();
            } catch (NoSuchMethodError ignored){
                  ignored.printStackTrace();
            } catch (IllegalStateException ignored){
                  ignored.printStackTrace();
            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }

        }

            // A second check rather than an else; the first block never changes the flag, so only
            // one of the two blocks runs per call.
            if(!PlaybackState.hasSelectedUri){
            try {
                pendingIndex = index;
                mediaPlayer.reset();
                // An index outside the list throws IndexOutOfBoundsException, caught by the
                // RuntimeException clause, for example index 0 when the playlist is empty.
                mediaPlayer.setDataSource(this, ((AudioItem)playlist.get(index)).getUri());
                mediaPlayer.prepare();
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.exo_icon_pause);
                currentIndex = index;
                // Only this branch updates appSubtitle; playing the selected URI leaves the
                // previous title in place.
                AppConstants.appSubtitle = ((AudioItem)playlist.get(index)).getTitle();



            } catch (ActivityNotFoundException ignored){
                  ignored.printStackTrace();
            } catch (IllegalArgumentException ignored){
                  ignored.printStackTrace();
            } catch (NoSuchFieldError ignored){
                  ignored.printStackTrace();
            } catch (NoSuchMethodError ignored){
                  ignored.printStackTrace();
            } catch (IllegalStateException ignored){
                  ignored.printStackTrace();
            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }

        }

            // Runs after either branch, even a failed one, so the time views and seek bar maximum
            // always reflect the player's current state.
            startProgressUpdates();
    }
        /**
         * Previous steps back and wraps from 0 to the last entry: with 3 entries, index 0 goes to
         * 2. With an empty playlist the index becomes -1, and the lookup on the title line throws,
         * which is caught below.
         */
        public void setupPrevButton() {
            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        PlaybackState.hasSelectedUri = Boolean.FALSE;
                        if (currentIndex > 0) {
                            currentIndex--;
                        } else {
                            currentIndex = playlist.size() - 1;
                        }
                        playTrack(currentIndex);
                        AppConstants.appSubtitle = ((AudioItem)playlist.get(currentIndex)).getTitle();
                        titleView.setText(AppConstants.appSubtitle);

                    } catch (IndexOutOfBoundsException ignored){
                          ignored.printStackTrace();
                    } catch (ActivityNotFoundException ignored){
                          ignored.printStackTrace();
                    } catch (IllegalArgumentException ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchFieldError ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchMethodError ignored){
                          ignored.printStackTrace();
                    } catch (IllegalStateException ignored){
                          ignored.printStackTrace();
                    } catch (OutOfMemoryError ignored){
                          ignored.printStackTrace();
                    } catch (NullPointerException ignored){
                          ignored.printStackTrace();
                    } catch (RuntimeException ignored){
                          ignored.printStackTrace();
                    }catch (Exception ignored){
                          ignored.printStackTrace();
                    }

                }
            });
        }

        /**
         * Reads the player's position and duration in milliseconds and sizes the seek bar to the
         * duration. Each call replaces the runnable of the call before with its own, which reposts
         * itself every 1000 ms. The loop also ends when getCurrentPosition throws
         * IllegalStateException, for example after the player is released.
         */
        public void startProgressUpdates() {
            try {
                currentPosition = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                // The duration text is set once per call; only the position text and seek bar
                // progress change on each tick.
                durationView.setText(formatTime((long) duration));
                currentTimeView.setText(formatTime((long) currentPosition));
                // The seek bar works in milliseconds: a 180000 ms track gives max 180000, and each
                // tick sets progress to the raw position.
                seekBar.setMax((int) duration);
                final Handler handler = progressHandler;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            currentPosition = mediaPlayer.getCurrentPosition();
                            currentTimeView.setText(formatTime((long) currentPosition));
                            seekBar.setProgress((int) currentPosition);
                            handler.postDelayed(this, 1000);
                        } catch (IllegalStateException ignored){
                              ignored.printStackTrace();
                        }
                    }
                }, 1000);

            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }

        }
        /**
         * Toggles on isPlaying(). pause() keeps the position, so the next start() resumes there;
         * after a track has completed, start() plays it again from the beginning. The Lottie
         * animation and the icon follow the same state.
         */
        public void setupPlayButton() {
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mediaPlayer.isPlaying()) {
                        try {
                            mediaPlayer.pause();
                            playButton.setImageResource(R.drawable.exo_icon_play);
                            animationView.pauseAnimation();


                        } catch (ActivityNotFoundException ignored){
                              ignored.printStackTrace();
                        } catch (IllegalArgumentException ignored){
                              ignored.printStackTrace();
                        } catch (NoSuchFieldError ignored){
                              ignored.printStackTrace();
                        } catch (NoSuchMethodError ignored){
                              ignored.printStackTrace();
                        } catch (IllegalStateException ignored){
                              ignored.printStackTrace();
                        } catch (OutOfMemoryError ignored){
                              ignored.printStackTrace();
                        } catch (NullPointerException ignored){
                              ignored.printStackTrace();
                        } catch (RuntimeException ignored){
                              ignored.printStackTrace();
                        }catch (Exception ignored){
                              ignored.printStackTrace();
                        }
                    } else {
                        try {
                            mediaPlayer.start();
                            playButton.setImageResource(R.drawable.exo_icon_pause);
                            animationView.playAnimation();

                        } catch (ActivityNotFoundException ignored){
                              ignored.printStackTrace();
                        } catch (IllegalArgumentException ignored){
                              ignored.printStackTrace();
                        } catch (NoSuchFieldError ignored){
                              ignored.printStackTrace();
                        } catch (NoSuchMethodError ignored){
                              ignored.printStackTrace();
                        } catch (IllegalStateException ignored){
                              ignored.printStackTrace();
                        } catch (OutOfMemoryError ignored){
                              ignored.printStackTrace();
                        } catch (NullPointerException ignored){
                              ignored.printStackTrace();
                        } catch (RuntimeException ignored){
                              ignored.printStackTrace();
                        }catch (Exception ignored){
                              ignored.printStackTrace();
                        }
                    }
                }
            });
        }
        /**
         * Uses integer division: 3725000 ms is 3725 s, giving seconds 5, minutes 62 % 60 = 2 and
         * hours 1, so "01:02:05". Hours appear only when nonzero, so 75000 ms gives "01:15".
         * Minutes wrap at 60 because the hours field takes the rest.
         */
        public String formatTime(long milliseconds) {
            int seconds = (int) (milliseconds / 1000) % 60;
            int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
            int hours = (int) (milliseconds / (1000 * 60 * 60));

            if (hours > 0) {
                return String.format("%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                return String.format("%02d:%02d", minutes, seconds);
            }
        }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() has begun finishing the activity; any failure from
        // release is printed, so leaving the screen goes on.
        try{
            if(mediaPlayer != null){
                mediaPlayer.release();
            }
        } catch (ActivityNotFoundException ignored){
              ignored.printStackTrace();
        } catch (IllegalArgumentException ignored){
              ignored.printStackTrace();
        } catch (NoSuchFieldError ignored){
              ignored.printStackTrace();
        } catch (NoSuchMethodError ignored){
              ignored.printStackTrace();
        } catch (IllegalStateException ignored){
              ignored.printStackTrace();
        } catch (OutOfMemoryError ignored){
              ignored.printStackTrace();
        } catch (NullPointerException ignored){
              ignored.printStackTrace();
        } catch (RuntimeException ignored){
              ignored.printStackTrace();
        }catch (Exception ignored){
              ignored.printStackTrace();
        }




    }

    @Override
    protected void onDestroy() {
        // Rotation and other ways out than the back key release the player too.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        super.onDestroy();
    }

        /**
         * The order of steps matters. The views and the MediaPlayer must exist before loadSongs
         * and playTrack run, playlist must be created before loadSongs appends to it, and the
         * button and seek bar listeners are attached last. Each setup block has its own catch, so
         * a failing ad or list step does not stop the rest of the screen.
         */
        @Override
        protected void onCreate( Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity___main);

            try {
                // The banner is built in code and added to the container; if any step fails, the
                // screen continues without an ad.
                adContainer =  findViewById(R.id.adViewContainer);
                adView = new AdView(this);
                // The ad unit id is set before the view is added and before loadAd builds the
                // request.
                adView.setAdUnitId(getString(R.string.bannerAdUnitId));
                adContainer.addView(adView);
                loadAd();
            } catch (ActivityNotFoundException ignored){
                  ignored.printStackTrace();
            } catch (IllegalArgumentException ignored){
                  ignored.printStackTrace();
            } catch (NoSuchFieldError ignored){
                  ignored.printStackTrace();
            } catch (NoSuchMethodError ignored){
                  ignored.printStackTrace();
            } catch (IllegalStateException ignored){
                  ignored.printStackTrace();
            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }


            currentTimeView = findViewById(R.id.current_time);
            durationView = findViewById(R.id.duration);
            prevButton = findViewById(R.id.prev_button);
            nextButton = findViewById(R.id.next_button);
            playButton = findViewById(R.id.play_button);
            seekBar = findViewById(R.id.seek_bar);
            animationView = findViewById(R.id.animation_view);
            titleView =findViewById(R.id.title_playmusic);
            // A fresh player in the idle state, ready for playTrack's reset and setDataSource.
            mediaPlayer = new MediaPlayer();





            try {
                recyclerView = findViewById(R.id.songs_recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                playlist = new ArrayList<>();
            } catch (ActivityNotFoundException ignored){
                  ignored.printStackTrace();
            } catch (IllegalArgumentException ignored){
                  ignored.printStackTrace();
            } catch (NoSuchFieldError ignored){
                  ignored.printStackTrace();
            } catch (NoSuchMethodError ignored){
                  ignored.printStackTrace();
            } catch (IllegalStateException ignored){
                  ignored.printStackTrace();
            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }

            try {
                loadSongs();
                // Plays currentIndex, which is still 0 here. With an empty playlist, playTrack
                // catches the failure itself.
                playTrack(currentIndex);
            } catch (ActivityNotFoundException ignored){
                  ignored.printStackTrace();
            } catch (IllegalArgumentException ignored){
                  ignored.printStackTrace();
            } catch (NoSuchFieldError ignored){
                  ignored.printStackTrace();
            } catch (NoSuchMethodError ignored){
                  ignored.printStackTrace();
            } catch (IllegalStateException ignored){
                  ignored.printStackTrace();
            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }



            Toolbar toolbar =  findViewById(R.id.toolbar_main);
            TextView textView = toolbar.findViewById(R.id.title_main);

            textView.setText("Play Electro Recording");
            setSupportActionBar(toolbar);
            // The visible title comes from the title_main text view inside the toolbar, so the
            // action bar's own title is cleared to avoid showing two.
            getSupportActionBar().setTitle(null);
            androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
            // The up arrow reports android.R.id.home, handled in onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(25);
            try {
                animationView.playAnimation();
            } catch (ActivityNotFoundException ignored){
                  ignored.printStackTrace();
            } catch (IllegalArgumentException ignored){
                  ignored.printStackTrace();
            } catch (NoSuchFieldError ignored){
                  ignored.printStackTrace();
            } catch (NoSuchMethodError ignored){
                  ignored.printStackTrace();
            } catch (IllegalStateException ignored){
                  ignored.printStackTrace();
            } catch (OutOfMemoryError ignored){
                  ignored.printStackTrace();
            } catch (NullPointerException ignored){
                  ignored.printStackTrace();
            } catch (RuntimeException ignored){
                  ignored.printStackTrace();
            }catch (Exception ignored){
                  ignored.printStackTrace();
            }
            // Set after playTrack, which puts the title of the playlist recording it plays in
            // appSubtitle.
            titleView.setText(AppConstants.appSubtitle);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // duration is a double in milliseconds compared with the int progress, so the
                    // branch runs only when progress equals it exactly. For example, progress
                    // 180000 on a 180000 ms track pauses the animation and shows the play icon.
                    // fromUser is not checked, so dragging to the end also triggers it.
                    if (duration == progress) {
                        try {
                            animationView.pauseAnimation();
                            playButton.setImageResource(R.drawable.exo_icon_play);

                        } catch (ActivityNotFoundException ignored){
                              ignored.printStackTrace();
                        } catch (IllegalArgumentException ignored){
                              ignored.printStackTrace();
                        } catch (NoSuchFieldError ignored){
                              ignored.printStackTrace();
                        } catch (NoSuchMethodError ignored){
                              ignored.printStackTrace();
                        } catch (IllegalStateException ignored){
                              ignored.printStackTrace();
                        } catch (OutOfMemoryError ignored){
                              ignored.printStackTrace();
                        } catch (NullPointerException ignored){
                              ignored.printStackTrace();
                        } catch (RuntimeException ignored){
                              ignored.printStackTrace();
                        }catch (Exception ignored){
                              ignored.printStackTrace();
                        }}}
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The player seeks once when the drag ends, not on every progress change, so a
                    // single gesture gives a single seek.
                    try {
                        currentPosition = seekBar.getProgress();
                        mediaPlayer.seekTo((int) currentPosition);
                    } catch (IllegalStateException ignored) {
                          ignored.printStackTrace();
                    } catch (ActivityNotFoundException ignored){
                          ignored.printStackTrace();
                    } catch (IllegalArgumentException ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchFieldError ignored){
                          ignored.printStackTrace();
                    } catch (NoSuchMethodError ignored){
                          ignored.printStackTrace();
                    } catch (OutOfMemoryError ignored){
                          ignored.printStackTrace();
                    } catch (NullPointerException ignored){
                          ignored.printStackTrace();
                    } catch (RuntimeException ignored){
                          ignored.printStackTrace();
                    }catch (Exception ignored){
                          ignored.printStackTrace();
                    }
                }
            });
            // Attached last, after the first playTrack call, so they act on a player that has
            // already been prepared or has failed.
            setupPrevButton();
            setupNextButton();
            setupPlayButton();

        }
        /**
         * Binds AudioItem entries to rows of R.layout.recyclerview_item. It wires each row's share
         * icon to an ACTION_SEND chooser carrying the item's content URI, and each row tap to the
         * OnItemClickListener. items is the list passed to the constructor, not a copy.
         */
        public static class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
            Context context;
            public ArrayList items;
            public OnItemClickListener itemClickListener;

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public void onBindViewHolder( SongViewHolder holder, int position) {
                bindSong(holder, position);
            }

            public void bindSong(SongViewHolder holder, int position) {
                // The title, date and duration strings were all prepared in loadSongs, so binding
                // only copies them into the row.
                holder.titleText.setText(((AudioItem)items.get(position)).getTitle());
                AppConstants.appSubtitle = ((AudioItem) items.get(position)).getTitle();
                holder.subtitleText.setText(((AudioItem) items.get(position)).getDate());
                holder.detailText.setText(((AudioItem) items.get(position)).getDuration());

                // Each bind sets a new listener on the share icon, replacing the one from the
                // row's previous binding.
                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            AppOpenAdManager.adShowing = false;
                            AppOpenAdManager.appOpenAd = null;
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("audio/*");
                            share.putExtra(Intent.EXTRA_STREAM, ((AudioItem)items.get(position)).getUri());
                            // The adapter's context is the activity passed in loadSongs, so the
                            // chooser starts from the activity.
                            context.startActivity(Intent.createChooser(share, "Share Sound File"));

                        } catch (IllegalStateException ignored){
                              ignored.printStackTrace();
                        } catch (NullPointerException ignored){
                              ignored.printStackTrace();
                        } catch (OutOfMemoryError ignored){
                              ignored.printStackTrace();
                        }catch (Exception ignored){
                              ignored.printStackTrace();
                        }
                    }
                });

            }



            @Override
            public  SongViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
                // attachToRoot is false so the RecyclerView attaches the row itself, while the
                // parent still supplies its layout parameters.
                View view = LayoutInflater.from(context)
                        .inflate(R.layout.recyclerview_item, parent, false);
                SongViewHolder songViewHolder =
                        new SongViewHolder(view);
                return songViewHolder;
            }
            /**
             * Must be called before any row is tapped; until then itemClickListener is null, and
             * the holder's catch prints the resulting NullPointerException.
             */
            public void setOnItemClickListener(OnItemClickListener listener) {
                itemClickListener = listener;
            }

            public SongAdapter(Context context, ArrayList items) {
                this.context = context;
                this.items = items;
            }
            /**
             * Declared as an inner class so each holder can reach its adapter's items and
             * itemClickListener.
             */
            public class SongViewHolder extends RecyclerView.ViewHolder {

                TextView titleText;
                TextView subtitleText;
                TextView detailText;
                ImageView shareButton;

                 public SongViewHolder( View view) {
                    super(view);

                    titleText =  view.findViewById(R.id.title);
                    subtitleText =  view.findViewById(R.id.subtitle);
                    detailText =  view.findViewById(R.id.detail);
                    shareButton =  view.findViewById(R.id.menu);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick( View view) {
                            try {
                                // getAdapterPosition returns -1 when the row has no current
                                // position, for example during removal. Both lookups then throw
                                // IndexOutOfBoundsException, which the listener's own catch and
                                // this catch absorb.
                                itemClickListener.onItemClick(getAdapterPosition(), view);
                                PlaybackState.selectedUri = ((AudioItem)items.get(getAdapterPosition())).getUri();
                                PlaybackState.hasSelectedUri = Boolean.TRUE;
                            } catch (ActivityNotFoundException ignored){
                                  ignored.printStackTrace();
                            } catch (IllegalStateException ignored){
                                  ignored.printStackTrace();
                            } catch (NullPointerException ignored){
                                  ignored.printStackTrace();
                            } catch (OutOfMemoryError ignored){
                                  ignored.printStackTrace();
                            }catch (Exception ignored){
                                  ignored.printStackTrace();
                            }
                        }});
                }
            }
            /**
             * position is the adapter position of the tapped row, which equals its playlist index
             * because adapter and activity share the list.
             */
            public interface OnItemClickListener {
                void onItemClick(int position, View view);
            }}

        @Override
        public boolean onCreateOptionsMenu(Menu menu){
            // Returning true makes the inflated menu visible.
            getMenuInflater().inflate(R.menu.menu_activity_playmusic, menu);
            return true;
        }
        @Override
        public boolean onOptionsItemSelected(MenuItem item){
            // The up arrow goes through onBackPressed, so the player is released just as with the
            // back key.
            if(item.getItemId() == android.R.id.home) {
                try {
                    onBackPressed();
                } catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }

            if ( item.getItemId() == R.id.share){
              // The message is shareText followed directly by shareUrl, sent as plain text without
              // a chooser.
              String shareMessage = PlaybackState.shareText +  PlaybackState.shareUrl;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
               share.setType("text/plain");
               share.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(share);
        }
            if (item.getItemId() == R.id.MoreApps){
                Uri more = Uri.parse(PlaybackState.shareUrl);
                Intent moreapp = new Intent(Intent.ACTION_VIEW, more);
                try {
                    startActivity(moreapp);
                } catch (ActivityNotFoundException anfe) {
                    // Shown when no installed app can open shareUrl.
                    Toast.makeText(getApplicationContext(), " unable to find market app",
                            Toast.LENGTH_LONG).show();
                }

            }
            // The share and MoreApps branches do not return, so those ids also fall through to the
            // superclass, as any other item does.
            return super.onOptionsItemSelected(item);
        }

    }
