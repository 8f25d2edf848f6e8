/*
 * Runs a full-screen landscape drum screen where fifteen image pads each play a SoundPool sample
 * loaded in onCreate, and a record button toggles microphone capture in AMR-NB with an hh:mm:ss
 * timer. A start tap calls startRecording, then startRecordingToMediaStore, which can swap in a
 * recorder writing into a new MediaStore audio entry, then startTimer, and finally sets
 * isRecording. A stop tap cancels the timer, resets the counters, calls stopRecording and requests
 * media scans. mediaRecorder, isRecording, recordingTimer and the elapsed counters are shared
 * between the listener, these helpers and onDestroy. The back icon shows a loaded interstitial
 * before opening the recordings list, while system back returns to the start screen.
 */
package com.evtavia.djeletronicspads.drumset;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.resources.AppOpenAdManager;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.djeletronicspads.Activity_Start;
import com.evtavia.djeletronicspads.R;
import com.evtavia.djeletronicspads.Recording_Fragment_Activity_Activity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DrumSetActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares it; startRecording sets it and stopRecording reads it for
     * the scan broadcast.
     */
    private static String outputFilePath;
    public static Handler mainHandler;
    /**
     * Each sound id stays -1 until onCreate replaces it with the id that SoundPool.load returns.
     */
    int bellSoundId = -1;
    ImageView bellPad;
    int clapSoundId = -1;
    ImageView clapPad;
    ImageView cowbellPad;
    int cowbellSoundId = -1;
    ImageView crashPad;
    int crashSoundId = -1;
    private InterstitialAd interstitialAd;
    /**
     * Only the record button listener changes it; onDestroy reads it to decide whether a recording
     * must be stopped.
     */
    Boolean isRecording = Boolean.valueOf(false);
    MediaRecorder mediaRecorder;
    private TextView timerText;
    File recordingFile;
    int kickSoundId = -1;
    int openHatSoundId = -1;
    int hihatSoundId = -1;
    int elapsedHours;
    int elapsedMinutes;
    /**
     * Starts at -1 because each tick increments before formatting, so the first tick shows
     * 00:00:00; the stop branch restores -1 for the next recording.
     */
    int elapsedSeconds = -1;
    private ImageView recordButton;
    int floorTomSoundId = -1;
    ImageView floorTomPad;
    String recordingFileName;
    CountDownTimer recordingTimer;
    SoundPool soundPool;
    int snareSoundId = -1;
    ImageView snarePad;
    int splashSoundId = -1;
    ImageView splashPad;
    int stompSoundId = -1;
    ImageView stompPad;
    int tambourineSoundId = -1;
    ImageView tambourinePad;
    ImageView tomPad;
    int tomSoundId = -1;
    ImageView hihatPad;
    ImageView openHatPad;
    ImageView kickPad;
    int rideSoundId = -1;
    ImageView ridePad;
    int rimSoundId = -1;
    ImageView rimPad;

    /**
     * Replaces this screen with the recordings list. exitWithAd calls it directly when no
     * interstitial is loaded, and the ad's dismissal callback calls it otherwise.
     */
    private void openRecordingsScreen() {
        try {
            startActivity(new Intent(getApplicationContext(), Recording_Fragment_Activity_Activity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a loaded interstitial, navigation waits for the dismissal callback set in onCreate. The
     * shared AppOpenAdManager.adShowing flag and appOpenAd reference are cleared before the ad
     * shows.
     */
    private void exitWithAd() {
        if (this.interstitialAd != null) {
            AppOpenAdManager.adShowing = false;
            AppOpenAdManager.appOpenAd = null;
            this.interstitialAd.show(this);
            return;
        }
        openRecordingsScreen();
    }

    /**
     * Writes raw AMR to Music/Drumset under an .amr name.
     */
    private void startRecording() {
        try {
            // Every exception type below is only logged, so a failure at any step leaves
            // mediaRecorder holding a recorder that may never have started, and the caller carries
            // on.
            this.mediaRecorder = new MediaRecorder();
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_SHORT).show();
            // mkdirs also creates any missing parents of the Drumset folder under the public Music
            // directory.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Drumset");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name comes from epoch milliseconds, so it differs from the date-based
            // recordingFileName that the record listener builds afterwards.
            outputFilePath = new File(file, "Drum_" + System.currentTimeMillis() + ".amr").getPath();
            this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.mediaRecorder.setOutputFile(outputFilePath);
            try {
                // A failed prepare is only logged, so start then runs on an unprepared recorder,
                // and its IllegalStateException lands in the catch below.
                this.mediaRecorder.prepare();
            } catch (IOException ioException) {
                Log.e("TAG", "prepare() failed");
            }
            this.mediaRecorder.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (SecurityException e3) {
            e3.printStackTrace();
        } catch (OutOfMemoryError e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (RuntimeException e6) {
            e6.printStackTrace();
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    /**
     * The media scan is requested once the recorder is stopped, and the success toast shows only
     * if stop() succeeded.
     */
    public void stopRecording() {
        try {
            // If mediaRecorder is null or not recording, this throws, and the release, nulling,
            // broadcast and toast after it are all skipped.
            this.mediaRecorder.stop();
            this.mediaRecorder.release();
            this.mediaRecorder = null;
            // Asks the media scanner to index the file at outputFilePath, the path that
            // startRecording chose.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(outputFilePath)));
            sendBroadcast(intent);
            Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (SecurityException e3) {
            e3.printStackTrace();
        } catch (OutOfMemoryError e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (RuntimeException e6) {
            e6.printStackTrace();
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    /**
     * Carries overflow into the next unit and changes the counters, so it runs once per tick after
     * the increment. Example: 0 h 59 m with seconds just raised to 60 becomes minutes 60, then
     * hours 1 and minutes 0, and returns "01:00:00". Hours have no cap, so %02d prints 100 as
     * three digits.
     */
    public String formatElapsedTime() {
        if (this.elapsedSeconds == 60) {
            this.elapsedMinutes++;
            this.elapsedSeconds = 0;
        }
        if (this.elapsedMinutes == 60) {
            this.elapsedHours++;
            this.elapsedMinutes = 0;
        }
        return String.format("%02d:%02d:%02d", this.elapsedHours, this.elapsedMinutes, this.elapsedSeconds);
    }

    public void startTimer() {
        try {
            // A countdown of Long.MAX_VALUE ms never finishes in practice, so this acts as a
            // repeating one-second tick until cancel() (on a stop tap, also run from onDestroy).
            this.recordingTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                public void onFinish() {
                }

                // The record listener creates this timer on the main thread, so ticks arrive there
                // and can set timerText directly.
                public void onTick(long millisUntilFinished) {
                    DrumSetActivity.this.elapsedSeconds++;
                    DrumSetActivity.this.timerText.setText(DrumSetActivity.this.formatElapsedTime());
                }
            };
            this.recordingTimer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (SecurityException e3) {
            e3.printStackTrace();
        } catch (OutOfMemoryError e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (RuntimeException e6) {
            e6.printStackTrace();
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    /**
     * Needs recordingFileName, which the record listener sets just before this call. On Android 10
     * (Q) and later the entry goes into the primary external volume's audio collection, and
     * earlier versions use EXTERNAL_CONTENT_URI. If the descriptor does not open, the recorder
     * from startRecording stays in place.
     */
    public void startRecordingToMediaStore() {
        try {
            Toast.makeText(this, "Recording Started", Toast.LENGTH_SHORT).show();
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ContentValues contentValues = new ContentValues();
            // "_display_name" and "relative_path" are the MediaStore columns for the visible file
            // name and the folder within the volume.
            contentValues.put("_display_name", this.recordingFileName);
            contentValues.put("relative_path", Activity_Start.drumsetDirPath);
            Uri insert = contentResolver.insert(uri, contentValues);
            // Opened in "w" mode so that the recorder can write into the newly inserted entry
            // through its descriptor.
            ParcelFileDescriptor openFileDescriptor = getContentResolver().openFileDescriptor(insert, "w");
            // This replaces the recorder that startRecording just assigned, releasing it first so
            // that only one recorder holds the microphone after a tap.
            if (openFileDescriptor != null) {
                if (this.mediaRecorder != null) {
                    this.mediaRecorder.release();
                }
                this.mediaRecorder = new MediaRecorder();
                this.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                this.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                this.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // The descriptor form of setOutputFile is used because a MediaStore entry is
                // reached through the content resolver rather than a path.
                this.mediaRecorder.setOutputFile(openFileDescriptor.getFileDescriptor());
                this.mediaRecorder.prepare();
                // prepare has taken its own copy of the descriptor, so this one is closed.
                openFileDescriptor.close();
                this.mediaRecorder.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e2) {
            e2.printStackTrace();
        } catch (SecurityException e3) {
            e3.printStackTrace();
        } catch (OutOfMemoryError e4) {
            e4.printStackTrace();
        } catch (NullPointerException e5) {
            e5.printStackTrace();
        } catch (RuntimeException e6) {
            e6.printStackTrace();
        } catch (Exception e7) {
            e7.printStackTrace();
        }
    }

    /**
     * Default back handling runs first, then the start screen is launched and this activity
     * finished. Each listed exception is only logged.
     */
    public void onBackPressed() {
        super.onBackPressed();
        try {
            startActivity(new Intent(getApplicationContext(), Activity_Start.class));
            finish();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e2) {
            e2.printStackTrace();
        } catch (OutOfMemoryError e3) {
            e3.printStackTrace();
        } catch (IllegalStateException e4) {
            e4.printStackTrace();
        } catch (RuntimeException e5) {
            e5.printStackTrace();
        }
    }

    /**
     * A recording still running when the screen closes is stopped and saved through the record
     * button, so its recorder and timer do not outlive this activity; the pad sounds are freed.
     */
    protected void onDestroy() {
        // performClick runs the record listener synchronously, so its stop branch finishes before
        // the sound pool is released below.
        if (this.isRecording.booleanValue()) {
            this.recordButton.performClick();
        }
        this.soundPool.release();
        super.onDestroy();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_drumset);
        /* Orientação paisagem */
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        /* Tela cheia */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // At most two streams play at once, so a third overlapping pad hit makes the pool stop one
        // of the sounds already playing.
        this.soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        this.recordButton = (ImageView) findViewById(R.id.record_drumset_id);
        this.timerText = (TextView) findViewById(R.id.timer_text_id);
        this.kickPad = (ImageView) findViewById(R.id.kickPad);
        this.snarePad = (ImageView) findViewById(R.id.snarePad);
        this.hihatPad = (ImageView) findViewById(R.id.hihatPad);
        this.tomPad = (ImageView) findViewById(R.id.tomPad);
        this.crashPad = (ImageView) findViewById(R.id.crashPad);
        this.ridePad = (ImageView) findViewById(R.id.ridePad);
        this.floorTomPad = (ImageView) findViewById(R.id.floorTomPad);
        this.cowbellPad = (ImageView) findViewById(R.id.cowbellPad);
        this.clapPad = (ImageView) findViewById(R.id.clapPad);
        this.rimPad = (ImageView) findViewById(R.id.rimPad);
        this.openHatPad = (ImageView) findViewById(R.id.openHatPad);
        this.stompPad = (ImageView) findViewById(R.id.stompPad);
        this.splashPad = (ImageView) findViewById(R.id.splashPad);
        this.bellPad = (ImageView) findViewById(R.id.bellPad);
        this.tambourinePad = (ImageView) findViewById(R.id.tambourinePad);
        // Several pads share a sample: kick and hi-hat, snare-adjacent tom and rim, crash and clap,
        // stomp and bell.
        this.kickSoundId = this.soundPool.load(this, R.raw.sound_03, 1);
        this.snareSoundId = this.soundPool.load(this, R.raw.sound_06, 1);
        this.hihatSoundId = this.soundPool.load(this, R.raw.sound_03, 1);
        this.tomSoundId = this.soundPool.load(this, R.raw.sound_07, 1);
        this.crashSoundId = this.soundPool.load(this, R.raw.sound_01, 1);
        this.rideSoundId = this.soundPool.load(this, R.raw.sound_37, 1);
        this.floorTomSoundId = this.soundPool.load(this, R.raw.sound_38, 1);
        this.cowbellSoundId = this.soundPool.load(this, R.raw.sound_39, 1);
        this.clapSoundId = this.soundPool.load(this, R.raw.sound_01, 1);
        this.rimSoundId = this.soundPool.load(this, R.raw.sound_07, 1);
        this.openHatSoundId = this.soundPool.load(this, R.raw.sound_02, 1);
        this.stompSoundId = this.soundPool.load(this, R.raw.sound_00, 1);
        this.splashSoundId = this.soundPool.load(this, R.raw.sound_08, 1);
        this.bellSoundId = this.soundPool.load(this, R.raw.sound_00, 1);
        this.tambourineSoundId = this.soundPool.load(this, R.raw.sound_09, 1);
        // Created on the main looper, so anything posted to it runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // Branches on isRecording. The nested catches only log, so one failing step does not stop
        // the later steps of the same branch.
        this.recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (!DrumSetActivity.this.isRecording.booleanValue()) {
                        try {
                            try {
                                try {
                                    DrumSetActivity.this.recordButton.setImageResource(R.drawable.mic_stop);
                                    // startRecording creates and starts a recorder on the
                                    // Music/Drumset path. If the MediaStore descriptor opens,
                                    // startRecordingToMediaStore then releases that recorder and
                                    // starts another into the new entry.
                                    DrumSetActivity.this.startRecording();
                                    try {
                                        File file = new File(Activity_Start.drumsetDirPath);
                                        if (!file.exists()) {
                                            file.mkdir();
                                        }
                                        // Fourteen digits: two-digit month and day, four-digit
                                        // year, then 24-hour hour, minute and second. Two starts
                                        // within the same second get the same name.
                                        String format = new SimpleDateFormat("MMddyyyyHHmmss").format(new Date());
                                        DrumSetActivity.this.recordingFileName = "Drum_" + format + ".amr";
                                        Toast.makeText(DrumSetActivity.this, DrumSetActivity.this.recordingFileName, Toast.LENGTH_SHORT).show();
                                        // Neither recorder writes to this path; the stop branch
                                        // passes it to the media scanner.
                                        DrumSetActivity.this.recordingFile = new File(file, DrumSetActivity.this.recordingFileName);
                                        DrumSetActivity.this.startRecordingToMediaStore();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Runs even when the recording steps above failed, because
                                    // their exceptions are caught inside them. isRecording then
                                    // becomes true, so the next tap takes the stop branch.
                                    DrumSetActivity.this.startTimer();
                                    DrumSetActivity.this.isRecording = Boolean.valueOf(true);
                                } catch (IllegalStateException e2) {
                                    e2.printStackTrace();
                                }
                            } catch (NullPointerException e3) {
                                e3.printStackTrace();
                            }
                        } catch (RuntimeException e4) {
                            e4.printStackTrace();
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                    } else if (DrumSetActivity.this.isRecording.booleanValue()) {
                        try {
                            try {
                                try {
                                    // Cancelling stops further ticks from advancing the counters
                                    // that are reset just below.
                                    DrumSetActivity.this.recordingTimer.cancel();
                                    DrumSetActivity.this.recordButton.setImageResource(R.drawable.mic);
                                    DrumSetActivity.this.elapsedSeconds = -1;
                                    DrumSetActivity.this.elapsedMinutes = 0;
                                    DrumSetActivity.this.elapsedHours = 0;
                                    DrumSetActivity.this.timerText.setText("00:00:00");
                                    DrumSetActivity.this.stopRecording();
                                    // stopRecording normally nulls the recorder; this branch runs
                                    // only when stopRecording threw before reaching that point, and
                                    // then releases the recorder.
                                    if (DrumSetActivity.this.mediaRecorder != null) {
                                        try {
                                            DrumSetActivity.this.mediaRecorder.stop();
                                            DrumSetActivity.this.mediaRecorder.reset();
                                        } catch (IllegalStateException e6) {
                                            e6.printStackTrace();
                                        }
                                        DrumSetActivity.this.mediaRecorder.release();
                                        DrumSetActivity.this.mediaRecorder = null;
                                    }
                                    try {
                                        if (DrumSetActivity.this.recordingFile != null) {
                                            // Scans recordingFile with no MIME types and no
                                            // completion callback. isRecording is cleared only
                                            // after this call, so an exception thrown here leaves
                                            // the flag true.
                                            MediaScannerConnection.scanFile(DrumSetActivity.this, new String[]{DrumSetActivity.this.recordingFile.toString()}, null, null);
                                        }
                                        DrumSetActivity.this.isRecording = Boolean.valueOf(false);
                                    } catch (IllegalStateException e7) {
                                        e7.printStackTrace();
                                    }
                                } catch (IllegalStateException e8) {
                                    e8.printStackTrace();
                                }
                            } catch (NullPointerException e9) {
                                e9.printStackTrace();
                            }
                        } catch (RuntimeException e10) {
                            e10.printStackTrace();
                        } catch (Exception e11) {
                            e11.printStackTrace();
                        }
                    }
                } catch (OutOfMemoryError e12) {
                    e12.printStackTrace();
                } catch (NullPointerException e13) {
                    e13.printStackTrace();
                } catch (RuntimeException e14) {
                    e14.printStackTrace();
                } catch (Exception e15) {
                    e15.printStackTrace();
                }
            }
        });
        this.kickPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Full volume on both channels, priority 0, no loop and normal rate; every pad
                // below plays its own id with the same arguments.
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.kickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.snarePad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.snareSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.hihatPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.hihatSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.tomPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.tomSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.crashPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.crashSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.ridePad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.rideSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.floorTomPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.floorTomSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.cowbellPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.cowbellSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.clapPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.clapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.rimPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.rimSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.openHatPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.openHatSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.stompPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.stompSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.splashPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.splashSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.bellPad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.bellSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        this.tambourinePad.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DrumSetActivity.this.soundPool.play(DrumSetActivity.this.tambourineSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        });
        findViewById(R.id.down_back_id).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back icon goes through the interstitial path, while the system back key goes
                // to the start screen through onBackPressed.
                DrumSetActivity.this.exitWithAd();
            }
        });
        // Loads one interstitial each time onCreate runs. Until onAdLoaded fires, interstitialAd
        // stays null and the back icon navigates directly.
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdLoaded(InterstitialAd obj) {
                onInterstitialLoaded(obj);
            }

            public void onInterstitialLoaded(InterstitialAd interstitialAd) {
                DrumSetActivity.this.interstitialAd = interstitialAd;
                DrumSetActivity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // An interstitial can be shown only once, so the reference is cleared before
                    // navigating; a later exitWithAd without a new load then goes straight to the
                    // list.
                    public void onAdDismissedFullScreenContent() {
                        DrumSetActivity.this.interstitialAd = null;
                        DrumSetActivity.this.openRecordingsScreen();
                    }
                });
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // "activity" is the ACTIVITY_SERVICE name. While the app is pinned in lock task mode, each
        // short key press is swallowed with a toast, and otherwise default handling applies.
        if (!((ActivityManager) getSystemService("activity")).isInLockTaskMode()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        Toast.makeText(this, "Please Press Long To Unlock Screen", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Passes long presses to the default key-down handling without the lock-task check in
     * onKeyDown.
     */
    public boolean onKeyLongPress(int keyCode, KeyEvent keyEvent) {
        return super.onKeyDown(keyCode, keyEvent);
    }
}
