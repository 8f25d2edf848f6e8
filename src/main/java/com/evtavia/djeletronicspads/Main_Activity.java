/*
 * Runs a full-screen pad board: 45 toggle pads loop sounds, four image pads play one-shot sounds,
 * and a record button captures the microphone while a text timer counts up. Each pad owns one
 * MediaPlayer field. Its listener creates that player when the pad turns on, and a stopPlayer
 * helper of the same letter stops it, releases it and sets it to null when the pad turns off. The
 * toggles form nine groups of five, and turning one on unchecks the other four, whose own
 * listeners then stop their players. Back, the recordings button and the end of a recording each
 * run all 49 helpers before leaving or saving. A loaded interstitial ad is kept with a callback
 * that opens the recordings screen once it is dismissed.
 */
package com.evtavia.djeletronicspads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A plain framework Activity whose pads, players, recorder and timer are all instance fields,
 * shared between the listeners that onCreate registers and the lifecycle methods further down.
 */
public class Main_Activity extends Activity {
    /**
     * Assigned a new Handler on the main looper in every onCreate; being static, the latest
     * instance's assignment replaces the previous one for any code that reads it.
     */
    public static Handler mainHandler;
    /**
     * Static path of the file chosen by the latest startRecording call; saveRecording reads it for
     * its scan broadcast, and it keeps that value, even past this instance, until the next start
     * overwrites it.
     */
    private static String recordingPath;
    /**
     * The player fields are tied to pads by the listeners in onCreate, not by the order of these
     * declarations: soundPlayerA, for example, is created by padToggleK0, and soundPlayerK by
     * padToggleU0. Each field is null while its pad is silent and after its helper has run.
     */
    private MediaPlayer soundPlayerA;
    /**
     * The toggles are null until onCreate binds them to loop_pad_01 through loop_pad_45, so any
     * listener or helper that touches them can only run after that binding.
     */
    ToggleButton padToggleA0;
    private MediaPlayer soundPlayerB;
    ToggleButton padToggleB0;
    private MediaPlayer soundPlayerC;
    ToggleButton padToggleC0;
    private MediaPlayer soundPlayerD;
    ToggleButton padToggleD0;
    private MediaPlayer soundPlayerE;
    ToggleButton padToggleE0;
    private MediaPlayer soundPlayerF;
    ToggleButton padToggleF0;
    private MediaPlayer soundPlayerG;
    ToggleButton padToggleG0;
    private MediaPlayer soundPlayerH;
    ToggleButton padToggleH0;
    private MediaPlayer soundPlayerI;
    ToggleButton padToggleI0;
    private MediaPlayer soundPlayerJ;
    ToggleButton padToggleJ0;
    private MediaPlayer soundPlayerK;
    ToggleButton padToggleK0;
    private MediaPlayer soundPlayerL;
    ToggleButton padToggleL0;
    private MediaPlayer soundPlayerM;
    ToggleButton padToggleM0;
    private MediaPlayer soundPlayerN;
    ToggleButton padToggleN0;
    private MediaPlayer soundPlayerO;
    ToggleButton padToggleO0;
    private MediaPlayer soundPlayerP;
    ToggleButton padToggleP0;
    private MediaPlayer soundPlayerQ;
    ToggleButton padToggleQ0;
    private MediaPlayer soundPlayerR;
    ToggleButton padToggleR0;
    private MediaPlayer soundPlayerS;
    ToggleButton padToggleS0;
    private MediaPlayer soundPlayerT;
    ToggleButton padToggleT0;
    private MediaPlayer soundPlayerU;
    ToggleButton padToggleU0;
    private MediaPlayer soundPlayerV;
    ToggleButton padToggleV0;
    private MediaPlayer soundPlayerW;
    ToggleButton padToggleW0;
    private MediaPlayer soundPlayerX;
    ToggleButton padToggleX0;
    private MediaPlayer soundPlayerY;
    ToggleButton padToggleY0;
    private MediaPlayer soundPlayerZ;
    ToggleButton padToggleZ0;
    private MediaPlayer soundPlayerA0;
    ToggleButton padToggleA1;
    private MediaPlayer soundPlayerB0;
    ToggleButton padToggleB1;
    private MediaPlayer soundPlayerC0;
    ToggleButton padToggleC1;
    private MediaPlayer soundPlayerD0;
    ToggleButton padToggleD1;
    /**
     * Its click handler doubles as the shared silence-all step: the record stop branch and the
     * recordings button call performClick on it rather than repeating the 45 uncheck calls
     * themselves.
     */
    Button stopAllButton;
    ToggleButton padToggleE1;
    /**
     * Its listener chooses between starting and stopping a recording from isRecording, and
     * onDestroy clicks it in code to end a recording that is still running.
     */
    private ImageButton recordButton;
    ToggleButton padToggleF1;
    /**
     * Written only by timer ticks and by the stop branch, which puts it back to 00:00:00.
     */
    private TextView timerText;
    ToggleButton padToggleG1;
    /**
     * soundPlayerLowerH through soundPlayerLowerZ serve the first nineteen loop pads, LowerR0
     * through J0, in that order.
     */
    private MediaPlayer soundPlayerLowerH;
    private ImageView recordingsButton;
    ToggleButton padToggleH1;
    private MediaPlayer soundPlayerLowerI;
    /**
     * Null until the ad loads, and set back to null in the dismiss callback just before the
     * recordings screen opens.
     */
    private InterstitialAd interstitialAd;
    ToggleButton padToggleI1;
    private MediaPlayer soundPlayerLowerJ;
    /**
     * Assigned at each start to recordingName inside the folder Activity_Start.drumpadDirPath; at
     * stop its path is handed to MediaScannerConnection, while the audio itself is written through
     * a MediaStore file descriptor.
     */
    File recordingFile;
    ToggleButton padToggleJ1;
    private MediaPlayer soundPlayerLowerK;
    private MediaPlayer soundPlayerLowerL;
    /**
     * Holds whichever recorder is current: startRecording creates one, startRecordingToMediaStore
     * swaps in another when it gets a descriptor, and saveRecording or the fallback in the stop
     * branch releases it and sets the field to null.
     */
    MediaRecorder recorder;
    private MediaPlayer soundPlayerLowerM;
    /**
     * Created anew by each startElapsedTimer call and cancelled at the top of the record stop
     * branch.
     */
    CountDownTimer elapsedTimer;
    private MediaPlayer soundPlayerLowerN;
    private MediaPlayer soundPlayerLowerO;
    /**
     * minutes and hours receive the carries made by formatElapsedTime, and the stop branch sets
     * both back to 0.
     */
    int minutes;
    private MediaPlayer soundPlayerLowerP;
    int hours;
    private MediaPlayer soundPlayerLowerQ;
    /**
     * Built at each start from a date stamp, then used both as the MediaStore display name and as
     * the file name of recordingFile.
     */
    String recordingName;
    ToggleButton padToggleLowerR0;
    private MediaPlayer soundPlayerLowerR;
    ToggleButton padToggleLowerS0;
    private MediaPlayer soundPlayerLowerS;
    ToggleButton padToggleLowerT0;
    private MediaPlayer soundPlayerLowerT;
    ToggleButton padToggleLowerU0;
    private MediaPlayer soundPlayerLowerU;
    ToggleButton padToggleLowerV0;
    private MediaPlayer soundPlayerLowerV;
    ToggleButton padToggleLowerW0;
    private MediaPlayer soundPlayerLowerW;
    ToggleButton padToggleLowerX0;
    private MediaPlayer soundPlayerLowerX;
    ToggleButton padToggleLowerY0;
    private MediaPlayer soundPlayerLowerY;
    ToggleButton padToggleLowerZ0;
    private MediaPlayer soundPlayerLowerZ;
    /**
     * Boxed flag read through booleanValue(); the start branch sets it TRUE as its last step and
     * the stop branch sets it FALSE as its last step.
     */
    Boolean isRecording = Boolean.FALSE;
    /**
     * Starts at -1 because each tick increments before formatting, so the first tick displays
     * 00:00:00 and the second 00:00:01.
     */
    int seconds = -1;

    /**
     * Each stop helper releases the player of the same letter; this one releases soundPlayerK,
     * which the U0 pad creates.
     */
    private void stopPlayerK() {
        if (this.soundPlayerK != null) {
            try {
                this.soundPlayerK.stop();
                this.soundPlayerK.release();
                this.soundPlayerK = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player that shot pad 1 creates when the finger lifts. Every shot pad calls it
     * on touch down, and stop-all calls it directly, because no toggle exists whose unchecking
     * would reach it.
     */
    private void stopPlayerL() {
        // The null check makes repeat calls harmless: after one release the field is null, so a
        // player already stopped by stop-all is skipped when the record stop branch calls this
        // helper again right after.
        if (this.soundPlayerL != null) {
            try {
                // stop() comes before release() so playback halts at once; release then frees the
                // native resources behind the player, after which the object can no longer be
                // used.
                this.soundPlayerL.stop();
                this.soundPlayerL.release();
                // Clearing the field marks the pad as silent and keeps later calls from touching a
                // released player.
                this.soundPlayerL = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                // Reached if stop() or release() throws; the assignment to null is then skipped,
                // so the field keeps the player and the next call tries again. Errors such as
                // OutOfMemoryError are listed with the exceptions, so they are printed here
                // instead of propagating.
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases shot pad 2's player. Like the other three shot-pad helpers it runs on a press of
     * any shot pad, so pressing shot pad 1, 3 or 4 also silences this one.
     */
    private void stopPlayerM() {
        if (this.soundPlayerM != null) {
            try {
                this.soundPlayerM.stop();
                this.soundPlayerM.release();
                this.soundPlayerM = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases shot pad 3's player. A one-shot that has already played to its end sits in the
     * completed state, where stop() is still a legal call, so the same stop-then-release path
     * works for it.
     */
    private void stopPlayerN() {
        if (this.soundPlayerN != null) {
            try {
                this.soundPlayerN.stop();
                this.soundPlayerN.release();
                this.soundPlayerN = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases shot pad 4's player; shot pad presses and stop-all call the four shot helpers in
     * the order O, N, M, L, this one first.
     */
    private void stopPlayerO() {
        if (this.soundPlayerO != null) {
            try {
                this.soundPlayerO.stop();
                this.soundPlayerO.release();
                this.soundPlayerO = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of V0, loop_pad_31, first pad of the seventh group. Turning on W0, X0,
     * Y0 or Z0 unchecks V0, whose listener then calls this helper.
     */
    private void stopPlayerP() {
        if (this.soundPlayerP != null) {
            try {
                this.soundPlayerP.stop();
                this.soundPlayerP.release();
                this.soundPlayerP = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the looping player of W0, loop_pad_32. It runs when W0 is unchecked by hand, by a
     * group sibling turning on, or by stop-all.
     */
    private void stopPlayerQ() {
        if (this.soundPlayerQ != null) {
            try {
                this.soundPlayerQ.stop();
                this.soundPlayerQ.release();
                this.soundPlayerQ = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of X0, loop_pad_33, in the seventh group; V0, W0, Y0 and Z0 reach it by
     * unchecking X0.
     */
    private void stopPlayerR() {
        if (this.soundPlayerR != null) {
            try {
                this.soundPlayerR.stop();
                this.soundPlayerR.release();
                this.soundPlayerR = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of Y0, loop_pad_34, in the seventh group.
     */
    private void stopPlayerS() {
        if (this.soundPlayerS != null) {
            try {
                this.soundPlayerS.stop();
                this.soundPlayerS.release();
                this.soundPlayerS = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of Z0, loop_pad_35, the last pad of the seventh group.
     */
    private void stopPlayerT() {
        if (this.soundPlayerT != null) {
            try {
                this.soundPlayerT.stop();
                this.soundPlayerT.release();
                this.soundPlayerT = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerU0, loop_pad_04, fourth pad of the first group; stopPlayerK,
     * with no Lower, belongs to U0 in the sixth group instead.
     */
    private void stopPlayerLowerK() {
        if (this.soundPlayerLowerK != null) {
            try {
                this.soundPlayerLowerK.stop();
                this.soundPlayerLowerK.release();
                this.soundPlayerLowerK = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of A1, loop_pad_36, first pad of the eighth group, whose five pads use
     * soundPlayerU through soundPlayerY.
     */
    private void stopPlayerU() {
        if (this.soundPlayerU != null) {
            try {
                this.soundPlayerU.stop();
                this.soundPlayerU.release();
                this.soundPlayerU = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of B1, loop_pad_37, in the eighth group; checking A1, C1, D1 or E1 leads
     * here through B1's listener.
     */
    private void stopPlayerV() {
        if (this.soundPlayerV != null) {
            try {
                this.soundPlayerV.stop();
                this.soundPlayerV.release();
                this.soundPlayerV = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of C1, loop_pad_38, in the eighth group.
     */
    private void stopPlayerW() {
        if (this.soundPlayerW != null) {
            try {
                this.soundPlayerW.stop();
                this.soundPlayerW.release();
                this.soundPlayerW = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of D1, loop_pad_39, in the eighth group.
     */
    private void stopPlayerX() {
        if (this.soundPlayerX != null) {
            try {
                this.soundPlayerX.stop();
                this.soundPlayerX.release();
                this.soundPlayerX = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of E1, loop_pad_40, the last pad of the eighth group.
     */
    private void stopPlayerY() {
        if (this.soundPlayerY != null) {
            try {
                this.soundPlayerY.stop();
                this.soundPlayerY.release();
                this.soundPlayerY = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of F1, loop_pad_41, first of the ninth group, which continues with
     * soundPlayerA0 through soundPlayerD0.
     */
    private void stopPlayerZ() {
        if (this.soundPlayerZ != null) {
            try {
                this.soundPlayerZ.stop();
                this.soundPlayerZ.release();
                this.soundPlayerZ = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of G1, loop_pad_42. Despite the shared suffix, soundPlayerA0 is
     * unrelated to padToggleA0, which drives soundPlayerLowerQ.
     */
    private void stopPlayerA0() {
        if (this.soundPlayerA0 != null) {
            try {
                this.soundPlayerA0.stop();
                this.soundPlayerA0.release();
                this.soundPlayerA0 = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of H1, loop_pad_43; padToggleB0, despite the name, drives
     * soundPlayerLowerR and never this player.
     */
    private void stopPlayerB0() {
        if (this.soundPlayerB0 != null) {
            try {
                this.soundPlayerB0.stop();
                this.soundPlayerB0.release();
                this.soundPlayerB0 = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of I1, loop_pad_44, in the ninth group.
     */
    private void stopPlayerC0() {
        if (this.soundPlayerC0 != null) {
            try {
                this.soundPlayerC0.stop();
                this.soundPlayerC0.release();
                this.soundPlayerC0 = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of J1, loop_pad_45, the last loop pad; it is also the last helper in
     * each of the three run-all sequences.
     */
    private void stopPlayerD0() {
        if (this.soundPlayerD0 != null) {
            try {
                this.soundPlayerD0.stop();
                this.soundPlayerD0.release();
                this.soundPlayerD0 = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerV0, loop_pad_05, last pad of the first group.
     */
    private void stopPlayerLowerL() {
        if (this.soundPlayerLowerL != null) {
            try {
                this.soundPlayerLowerL.stop();
                this.soundPlayerLowerL.release();
                this.soundPlayerLowerL = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerW0, loop_pad_06, first pad of the second group.
     */
    private void stopPlayerLowerM() {
        if (this.soundPlayerLowerM != null) {
            try {
                this.soundPlayerLowerM.stop();
                this.soundPlayerLowerM.release();
                this.soundPlayerLowerM = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerX0, loop_pad_07, in the second group.
     */
    private void stopPlayerLowerN() {
        if (this.soundPlayerLowerN != null) {
            try {
                this.soundPlayerLowerN.stop();
                this.soundPlayerLowerN.release();
                this.soundPlayerLowerN = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerY0, loop_pad_08, in the second group.
     */
    private void stopPlayerLowerO() {
        if (this.soundPlayerLowerO != null) {
            try {
                this.soundPlayerLowerO.stop();
                this.soundPlayerLowerO.release();
                this.soundPlayerLowerO = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerZ0, loop_pad_09, in the second group.
     */
    private void stopPlayerLowerP() {
        if (this.soundPlayerLowerP != null) {
            try {
                this.soundPlayerLowerP.stop();
                this.soundPlayerLowerP.release();
                this.soundPlayerLowerP = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the recordings screen from the ad's dismiss callback, its only caller. Unlike the
     * recordings button it does not stop the players or set AppConstants.enabled before launching;
     * any failure to start the screen is printed and the current screen stays.
     */
    private void openRecordingsScreen() {
        try {
            startActivity(new Intent(getApplicationContext(), Recording_Fragment_Activity_Activity.class));
        } catch (ActivityNotFoundException | IllegalStateException | SecurityException | NullPointerException | OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sets up a microphone recorder writing AMR audio to a new file in a Drumpad folder under the
     * shared Music directory, keeping the path in recordingPath. The record handler calls it just
     * before startRecordingToMediaStore, so the recorder started here is short-lived whenever that
     * second call obtains a descriptor.
     */
    private void startRecording() {
        try {
            // The toast is shown before any setup step, so it appears even if a later step throws.
            this.recorder = new MediaRecorder();
            Toast.makeText(getApplicationContext(), "Recording started", Toast.LENGTH_SHORT).show();
            // getExternalStoragePublicDirectory gives the shared Music folder, and mkdirs also
            // creates any missing parent folders.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Drumpad");
            if (!file.exists()) {
                file.mkdirs();
            }
            // The millisecond timestamp keeps file names distinct between recordings, e.g.
            // EDrum_1700000000000.amr.
            recordingPath = new File(file, "EDrum_" + System.currentTimeMillis() + ".amr").getPath();
            // The setters must run in this order: source, then format, then encoder, then output
            // file, or MediaRecorder throws IllegalStateException. The AMR_NB format writes a raw
            // .amr file.
            this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            this.recorder.setOutputFile(recordingPath);
            // An IOException from prepare is only logged; start() on a recorder that was not
            // prepared then throws IllegalStateException, which the outer catch prints.
            try {
                this.recorder.prepare();
            } catch (IOException e) {
                Log.e("TAG", "prepare() failed");
            }
            // start() begins capturing at once, and from here the recorder holds the microphone
            // until it is released.
            this.recorder.start();
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException | OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Releases the player of LowerR0, loop_pad_01, first pad of the first group; the other four
     * pads of that group reach it by unchecking LowerR0.
     */
    private void stopPlayerLowerH() {
        if (this.soundPlayerLowerH != null) {
            try {
                this.soundPlayerLowerH.stop();
                this.soundPlayerLowerH.release();
                this.soundPlayerLowerH = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of A0, loop_pad_10, the last pad of the second group.
     */
    private void stopPlayerLowerQ() {
        if (this.soundPlayerLowerQ != null) {
            try {
                this.soundPlayerLowerQ.stop();
                this.soundPlayerLowerQ.release();
                this.soundPlayerLowerQ = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of B0, loop_pad_11, first pad of the third group.
     */
    private void stopPlayerLowerR() {
        if (this.soundPlayerLowerR != null) {
            try {
                this.soundPlayerLowerR.stop();
                this.soundPlayerLowerR.release();
                this.soundPlayerLowerR = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of C0, loop_pad_12, in the third group.
     */
    private void stopPlayerLowerS() {
        if (this.soundPlayerLowerS != null) {
            try {
                this.soundPlayerLowerS.stop();
                this.soundPlayerLowerS.release();
                this.soundPlayerLowerS = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of D0, loop_pad_13, in the third group.
     */
    private void stopPlayerLowerT() {
        if (this.soundPlayerLowerT != null) {
            try {
                this.soundPlayerLowerT.stop();
                this.soundPlayerLowerT.release();
                this.soundPlayerLowerT = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of E0, loop_pad_14, in the third group.
     */
    private void stopPlayerLowerU() {
        if (this.soundPlayerLowerU != null) {
            try {
                this.soundPlayerLowerU.stop();
                this.soundPlayerLowerU.release();
                this.soundPlayerLowerU = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of F0, loop_pad_15, the last pad of the third group.
     */
    private void stopPlayerLowerV() {
        if (this.soundPlayerLowerV != null) {
            try {
                this.soundPlayerLowerV.stop();
                this.soundPlayerLowerV.release();
                this.soundPlayerLowerV = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of G0, loop_pad_16, first pad of the fourth group.
     */
    private void stopPlayerLowerW() {
        if (this.soundPlayerLowerW != null) {
            try {
                this.soundPlayerLowerW.stop();
                this.soundPlayerLowerW.release();
                this.soundPlayerLowerW = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of H0, loop_pad_17, in the fourth group.
     */
    private void stopPlayerLowerX() {
        if (this.soundPlayerLowerX != null) {
            try {
                this.soundPlayerLowerX.stop();
                this.soundPlayerLowerX.release();
                this.soundPlayerLowerX = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of I0, loop_pad_18, in the fourth group.
     */
    private void stopPlayerLowerY() {
        if (this.soundPlayerLowerY != null) {
            try {
                this.soundPlayerLowerY.stop();
                this.soundPlayerLowerY.release();
                this.soundPlayerLowerY = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of J0, loop_pad_19, in the fourth group.
     */
    private void stopPlayerLowerZ() {
        if (this.soundPlayerLowerZ != null) {
            try {
                this.soundPlayerLowerZ.stop();
                this.soundPlayerLowerZ.release();
                this.soundPlayerLowerZ = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerS0, loop_pad_02, in the first group.
     */
    private void stopPlayerLowerI() {
        if (this.soundPlayerLowerI != null) {
            try {
                this.soundPlayerLowerI.stop();
                this.soundPlayerLowerI.release();
                this.soundPlayerLowerI = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of K0, loop_pad_20, last pad of the fourth group and its only pad
     * outside the Lower players.
     */
    private void stopPlayerA() {
        if (this.soundPlayerA != null) {
            try {
                this.soundPlayerA.stop();
                this.soundPlayerA.release();
                this.soundPlayerA = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of L0, loop_pad_21, first pad of the fifth group.
     */
    private void stopPlayerB() {
        if (this.soundPlayerB != null) {
            try {
                this.soundPlayerB.stop();
                this.soundPlayerB.release();
                this.soundPlayerB = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of M0, loop_pad_22, in the fifth group.
     */
    private void stopPlayerC() {
        if (this.soundPlayerC != null) {
            try {
                this.soundPlayerC.stop();
                this.soundPlayerC.release();
                this.soundPlayerC = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of N0, loop_pad_23, in the fifth group.
     */
    private void stopPlayerD() {
        if (this.soundPlayerD != null) {
            try {
                this.soundPlayerD.stop();
                this.soundPlayerD.release();
                this.soundPlayerD = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of O0, loop_pad_24, in the fifth group.
     */
    private void stopPlayerE() {
        if (this.soundPlayerE != null) {
            try {
                this.soundPlayerE.stop();
                this.soundPlayerE.release();
                this.soundPlayerE = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of P0, loop_pad_25, the last pad of the fifth group.
     */
    private void stopPlayerF() {
        if (this.soundPlayerF != null) {
            try {
                this.soundPlayerF.stop();
                this.soundPlayerF.release();
                this.soundPlayerF = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of Q0, loop_pad_26, first pad of the sixth group.
     */
    private void stopPlayerG() {
        if (this.soundPlayerG != null) {
            try {
                this.soundPlayerG.stop();
                this.soundPlayerG.release();
                this.soundPlayerG = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of R0, loop_pad_27, in the sixth group.
     */
    private void stopPlayerH() {
        if (this.soundPlayerH != null) {
            try {
                this.soundPlayerH.stop();
                this.soundPlayerH.release();
                this.soundPlayerH = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of S0, loop_pad_28, in the sixth group.
     */
    private void stopPlayerI() {
        if (this.soundPlayerI != null) {
            try {
                this.soundPlayerI.stop();
                this.soundPlayerI.release();
                this.soundPlayerI = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of T0, loop_pad_29, in the sixth group.
     */
    private void stopPlayerJ() {
        if (this.soundPlayerJ != null) {
            try {
                this.soundPlayerJ.stop();
                this.soundPlayerJ.release();
                this.soundPlayerJ = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases the player of LowerT0, loop_pad_03, in the first group.
     */
    private void stopPlayerLowerJ() {
        if (this.soundPlayerLowerJ != null) {
            try {
                this.soundPlayerLowerJ.stop();
                this.soundPlayerLowerJ.release();
                this.soundPlayerLowerJ = null;
            } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases the recorder held in the field and sets it to null, then broadcasts a
     * media scan for recordingPath.
     */
    public void saveRecording() {
        // Runs from the record stop branch. A null recorder here, when no recording is active,
        // raises NullPointerException before any broadcast or toast, and the catch below absorbs
        // it.
        try {
            // stop() ends capture and finishes the output. If it throws IllegalStateException, for
            // example when the recorder never started, the release and null assignment are skipped
            // and the field stays set for the handler's fallback.
            this.recorder.stop();
            this.recorder.release();
            this.recorder = null;
            // The scan-file broadcast asks the media scanner to index the file at recordingPath,
            // the one chosen by startRecording.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            // If startRecording never set recordingPath, new File(null) throws
            // NullPointerException, which is caught below.
            intent.setData(Uri.fromFile(new File(recordingPath)));
            sendBroadcast(intent);
            // The toast is shown only once stop() has succeeded.
            Toast.makeText(getApplicationContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException | OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Carries seconds into minutes and minutes into hours, then formats. It tests for exactly 60
     * because each tick adds one second before calling it. Example: hours 0, minutes 59, seconds
     * 60 becomes minutes 60 and seconds 0, then hours 1 and minutes 0, giving 01:00:00.
     */
    public String formatElapsedTime() {
        if (this.seconds == 60) {
            this.minutes++;
            this.seconds = 0;
        }
        if (this.minutes == 60) {
            this.hours++;
            this.minutes = 0;
        }
        // %02d pads each part to at least two digits and never truncates, so a run of 100 hours
        // reads 100:00:00.
        return String.format("%02d:%02d:%02d", this.hours, this.minutes, this.seconds);
    }

    /**
     * Starts a CountDownTimer that calls onTick every 1000 ms. CountDownTimer delivers ticks on
     * the looper of the thread that built it, here the main thread running the click handler, so
     * onTick can update timerText directly.
     */
    public void startElapsedTimer() {
        try {
            // A Long.MAX_VALUE duration makes the countdown effectively endless, so it only ends
            // through cancel() in the record click handler (also run from onDestroy).
            this.elapsedTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
                @Override
                public void onFinish() {
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // The increment comes before formatting, and formatElapsedTime turns 60 back
                    // into 0, so the seconds shown stay within 00 to 59.
                    Main_Activity.this.seconds++;
                    Main_Activity.this.timerText.setText(Main_Activity.this.formatElapsedTime());
                }
            }.start();
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException | OutOfMemoryError e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Creates a MediaStore audio entry named recordingName in the folder given by
     * Activity_Start.drumpadDirPath and records the microphone into it through a file descriptor.
     * The record handler sets recordingName right before calling it.
     */
    public void startRecordingToMediaStore() {
        try {
            Toast.makeText(this, "Recording Started", Toast.LENGTH_SHORT).show();
            ContentResolver contentResolver = getApplicationContext().getContentResolver();
            Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // On Android 10 (API 29) and later the primary external volume is named explicitly;
            // older versions keep EXTERNAL_CONTENT_URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, recordingName);
            // RELATIVE_PATH, a column MediaStore gained in Android 10, places the entry in the
            // folder named by drumpadDirPath under shared storage.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Activity_Start.drumpadDirPath);
            Uri insert = contentResolver.insert(contentUri, contentValues);
            // Mode "w" opens the new entry for writing.
            ParcelFileDescriptor openFileDescriptor = getContentResolver().openFileDescriptor(insert, "w");
            // When no descriptor comes back nothing new is started, and the recorder created by
            // startRecording stays in the field.
            if (openFileDescriptor != null) {
                // This reassignment replaces the recorder created in startRecording, which is
                // released first so that it frees the microphone; only the field is stopped later.
                if (this.recorder != null) {
                    this.recorder.release();
                }
                // The setup order mirrors startRecording, but the output is the entry's descriptor
                // instead of a path.
                this.recorder = new MediaRecorder();
                this.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                this.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                this.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                // The recorder writes through the descriptor; prepare takes its own copy of it, so
                // the ParcelFileDescriptor is closed once prepare returns.
                this.recorder.setOutputFile(openFileDescriptor.getFileDescriptor());
                this.recorder.prepare();
                openFileDescriptor.close();
                this.recorder.start();
            }
        } catch (IllegalArgumentException | IllegalStateException | SecurityException | NullPointerException | OutOfMemoryError e) {
            // Failures from insert, openFileDescriptor, prepare or start all land here and are
            // printed; the record handler then still starts the timer and sets isRecording.
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Stops all 49 pad players, then starts Activity_Start and finishes; super.onBackPressed is
     * not called, so finish() is what closes the screen, and onDestroy then ends a running
     * recording.
     */
    @Override
    public void onBackPressed() {
        // The helpers run in the same order as in the record stop branch and the recordings
        // button: lower-letter players first, then A to Z, then A0 to D0. Each one does nothing
        // for a pad that is already silent.
        stopPlayerLowerH();
        stopPlayerLowerI();
        stopPlayerLowerJ();
        stopPlayerLowerK();
        stopPlayerLowerL();
        stopPlayerLowerM();
        stopPlayerLowerN();
        stopPlayerLowerO();
        stopPlayerLowerP();
        stopPlayerLowerQ();
        stopPlayerLowerR();
        stopPlayerLowerS();
        stopPlayerLowerT();
        stopPlayerLowerU();
        stopPlayerLowerV();
        stopPlayerLowerW();
        stopPlayerLowerX();
        stopPlayerLowerY();
        stopPlayerLowerZ();
        stopPlayerA();
        stopPlayerB();
        stopPlayerC();
        stopPlayerD();
        stopPlayerE();
        stopPlayerF();
        stopPlayerG();
        stopPlayerH();
        stopPlayerI();
        stopPlayerJ();
        stopPlayerK();
        stopPlayerL();
        stopPlayerM();
        stopPlayerN();
        stopPlayerO();
        stopPlayerP();
        stopPlayerQ();
        stopPlayerR();
        stopPlayerS();
        stopPlayerT();
        stopPlayerU();
        stopPlayerV();
        stopPlayerW();
        stopPlayerX();
        stopPlayerY();
        stopPlayerZ();
        stopPlayerA0();
        stopPlayerB0();
        stopPlayerC0();
        stopPlayerD0();
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing Activity_Start rather
        // than stacking a new copy.
        startActivity(new Intent(getApplicationContext(), Activity_Start.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // finish() leads to onDestroy, where a recording still in progress is stopped and saved.
        finish();
    }

    /**
     * A recording still running when the screen closes, e.g. after back, is stopped and saved
     * through the record button, so its recorder and timer do not outlive this activity.
     */
    @Override
    protected void onDestroy() {
        // performClick runs the record listener at once, on this thread, so the recording is saved
        // and the recorder released before super.onDestroy runs.
        if (this.isRecording.booleanValue()) {
            this.recordButton.performClick();
        }
        super.onDestroy();
    }

    /**
     * Binds the 45 toggles and four shot pads, registers their listeners, then sets up the
     * stop-all, record and recordings buttons and starts loading the ad. These view listeners and
     * timer ticks all run on the main thread, so the player fields are only touched from that one
     * thread.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both the value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Looper.getMainLooper binds the handler to the UI thread, so work posted through it runs
        // there whichever thread posts it.
        mainHandler = new Handler(Looper.getMainLooper());
        // loop_pad_01 through loop_pad_45 are bound in order to LowerR0 to LowerZ0, A0 to Z0, then
        // A1 to J1; the listener groups below follow this order in runs of five.
        this.padToggleLowerR0 = (ToggleButton) findViewById(R.id.loop_pad_01);
        this.padToggleLowerS0 = (ToggleButton) findViewById(R.id.loop_pad_02);
        this.padToggleLowerT0 = (ToggleButton) findViewById(R.id.loop_pad_03);
        this.padToggleLowerU0 = (ToggleButton) findViewById(R.id.loop_pad_04);
        this.padToggleLowerV0 = (ToggleButton) findViewById(R.id.loop_pad_05);
        this.padToggleLowerW0 = (ToggleButton) findViewById(R.id.loop_pad_06);
        this.padToggleLowerX0 = (ToggleButton) findViewById(R.id.loop_pad_07);
        this.padToggleLowerY0 = (ToggleButton) findViewById(R.id.loop_pad_08);
        this.padToggleLowerZ0 = (ToggleButton) findViewById(R.id.loop_pad_09);
        this.padToggleA0 = (ToggleButton) findViewById(R.id.loop_pad_10);
        this.padToggleB0 = (ToggleButton) findViewById(R.id.loop_pad_11);
        this.padToggleC0 = (ToggleButton) findViewById(R.id.loop_pad_12);
        this.padToggleD0 = (ToggleButton) findViewById(R.id.loop_pad_13);
        this.padToggleE0 = (ToggleButton) findViewById(R.id.loop_pad_14);
        this.padToggleF0 = (ToggleButton) findViewById(R.id.loop_pad_15);
        this.padToggleG0 = (ToggleButton) findViewById(R.id.loop_pad_16);
        this.padToggleH0 = (ToggleButton) findViewById(R.id.loop_pad_17);
        this.padToggleI0 = (ToggleButton) findViewById(R.id.loop_pad_18);
        this.padToggleJ0 = (ToggleButton) findViewById(R.id.loop_pad_19);
        this.padToggleK0 = (ToggleButton) findViewById(R.id.loop_pad_20);
        this.padToggleL0 = (ToggleButton) findViewById(R.id.loop_pad_21);
        this.padToggleM0 = (ToggleButton) findViewById(R.id.loop_pad_22);
        this.padToggleN0 = (ToggleButton) findViewById(R.id.loop_pad_23);
        this.padToggleO0 = (ToggleButton) findViewById(R.id.loop_pad_24);
        this.padToggleP0 = (ToggleButton) findViewById(R.id.loop_pad_25);
        this.padToggleQ0 = (ToggleButton) findViewById(R.id.loop_pad_26);
        this.padToggleR0 = (ToggleButton) findViewById(R.id.loop_pad_27);
        this.padToggleS0 = (ToggleButton) findViewById(R.id.loop_pad_28);
        this.padToggleT0 = (ToggleButton) findViewById(R.id.loop_pad_29);
        this.padToggleU0 = (ToggleButton) findViewById(R.id.loop_pad_30);
        this.padToggleV0 = (ToggleButton) findViewById(R.id.loop_pad_31);
        this.padToggleW0 = (ToggleButton) findViewById(R.id.loop_pad_32);
        this.padToggleX0 = (ToggleButton) findViewById(R.id.loop_pad_33);
        this.padToggleY0 = (ToggleButton) findViewById(R.id.loop_pad_34);
        this.padToggleZ0 = (ToggleButton) findViewById(R.id.loop_pad_35);
        this.padToggleA1 = (ToggleButton) findViewById(R.id.loop_pad_36);
        this.padToggleB1 = (ToggleButton) findViewById(R.id.loop_pad_37);
        this.padToggleC1 = (ToggleButton) findViewById(R.id.loop_pad_38);
        this.padToggleD1 = (ToggleButton) findViewById(R.id.loop_pad_39);
        this.padToggleE1 = (ToggleButton) findViewById(R.id.loop_pad_40);
        this.padToggleF1 = (ToggleButton) findViewById(R.id.loop_pad_41);
        this.padToggleG1 = (ToggleButton) findViewById(R.id.loop_pad_42);
        this.padToggleH1 = (ToggleButton) findViewById(R.id.loop_pad_43);
        this.padToggleI1 = (ToggleButton) findViewById(R.id.loop_pad_44);
        this.padToggleJ1 = (ToggleButton) findViewById(R.id.loop_pad_45);
        // The shot pads are plain ImageViews with no checked state, final so that their touch
        // listeners can swap their images.
        final ImageView shotPad1 = (ImageView) findViewById(R.id.shot_pad_1);
        final ImageView shotPad2 = (ImageView) findViewById(R.id.shot_pad_2);
        final ImageView shotPad3 = (ImageView) findViewById(R.id.shot_pad_3);
        final ImageView shotPad4 = (ImageView) findViewById(R.id.shot_pad_4);
        this.stopAllButton = (Button) findViewById(R.id.stop_all_button);
        // Every loop pad listener follows this shape: when checked it creates and loops its own
        // player, then unchecks the other four pads of its group, whose listeners stop their
        // players; when unchecked, or if setup throws, it falls through to its stop helper. This
        // is the first group, LowerR0 to LowerV0, with players LowerH to LowerL.
        this.padToggleLowerR0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        // MediaPlayer.create returns a player that is already prepared, or null if
                        // the resource cannot be opened; a null result makes setLooping throw
                        // NullPointerException, caught below, after which the code falls through
                        // to stopPlayerLowerH.
                        Main_Activity.this.soundPlayerLowerH = MediaPlayer.create(Main_Activity.this, R.raw.sound_0a);
                        // Looping makes the sound repeat until the pad is unchecked and its helper
                        // stops it.
                        Main_Activity.this.soundPlayerLowerH.setLooping(true);
                        Main_Activity.this.soundPlayerLowerH.start();
                        // setChecked(false) on a sibling that is already off fires no listener,
                        // since CompoundButton only notifies on a real change; a sibling that was
                        // on runs its listener right here and stops its player.
                        Main_Activity.this.padToggleLowerS0.setChecked(false);
                        Main_Activity.this.padToggleLowerT0.setChecked(false);
                        Main_Activity.this.padToggleLowerU0.setChecked(false);
                        Main_Activity.this.padToggleLowerV0.setChecked(false);
                        // Returning here keeps the stop helper below from releasing the player
                        // that was just started.
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // Reached when the pad turns off, and also after a caught setup failure.
                Main_Activity.this.stopPlayerLowerH();
            }
        });
        // The anonymous listener reads these final locals, which point to the same buttons as the
        // fields, so either form unchecks the same toggles.
        final ToggleButton padToggleLowerT02 = this.padToggleLowerT0;
        final ToggleButton padToggleLowerU02 = this.padToggleLowerU0;
        final ToggleButton padToggleLowerV02 = this.padToggleLowerV0;
        // Second pad of the first group, with soundPlayerLowerI.
        this.padToggleLowerS0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerI = MediaPlayer.create(Main_Activity.this, R.raw.sound_15);
                        Main_Activity.this.soundPlayerLowerI.setLooping(true);
                        Main_Activity.this.soundPlayerLowerI.start();
                        // Example: with LowerT0 on, checking LowerS0 starts soundPlayerLowerI,
                        // then unchecking LowerT0 further down runs its listener, which calls
                        // stopPlayerLowerJ, leaving only this pad's loop in the group.
                        Main_Activity.this.padToggleLowerR0.setChecked(false);
                        padToggleLowerT02.setChecked(false);
                        padToggleLowerU02.setChecked(false);
                        padToggleLowerV02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerI();
            }
        });
        final ToggleButton padToggleLowerS02 = this.padToggleLowerS0;
        final ToggleButton padToggleLowerU03 = this.padToggleLowerU0;
        final ToggleButton padToggleLowerV03 = this.padToggleLowerV0;
        // Third pad of the first group, with soundPlayerLowerJ.
        this.padToggleLowerT0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerJ = MediaPlayer.create(Main_Activity.this, R.raw.sound_20);
                        Main_Activity.this.soundPlayerLowerJ.setLooping(true);
                        Main_Activity.this.soundPlayerLowerJ.start();
                        Main_Activity.this.padToggleLowerR0.setChecked(false);
                        padToggleLowerS02.setChecked(false);
                        padToggleLowerU03.setChecked(false);
                        padToggleLowerV03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerJ();
            }
        });
        final ToggleButton padToggleLowerS03 = this.padToggleLowerS0;
        final ToggleButton padToggleLowerT03 = this.padToggleLowerT0;
        final ToggleButton padToggleLowerV04 = this.padToggleLowerV0;
        // Fourth pad of the first group, with soundPlayerLowerK.
        this.padToggleLowerU0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerK = MediaPlayer.create(Main_Activity.this, R.raw.sound_2b);
                        Main_Activity.this.soundPlayerLowerK.setLooping(true);
                        Main_Activity.this.soundPlayerLowerK.start();
                        Main_Activity.this.padToggleLowerR0.setChecked(false);
                        padToggleLowerS03.setChecked(false);
                        padToggleLowerT03.setChecked(false);
                        padToggleLowerV04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerK();
            }
        });
        final ToggleButton padToggleLowerS04 = this.padToggleLowerS0;
        final ToggleButton padToggleLowerT04 = this.padToggleLowerT0;
        final ToggleButton padToggleLowerU04 = this.padToggleLowerU0;
        // Last pad of the first group, with soundPlayerLowerL.
        this.padToggleLowerV0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerL = MediaPlayer.create(Main_Activity.this, R.raw.sound_32);
                        Main_Activity.this.soundPlayerLowerL.setLooping(true);
                        Main_Activity.this.soundPlayerLowerL.start();
                        Main_Activity.this.padToggleLowerR0.setChecked(false);
                        padToggleLowerS04.setChecked(false);
                        padToggleLowerT04.setChecked(false);
                        padToggleLowerU04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerL();
            }
        });
        final ToggleButton padToggleLowerX02 = this.padToggleLowerX0;
        // Second group: LowerW0, LowerX0, LowerY0, LowerZ0 and A0, with players LowerM to LowerQ;
        // each pad unchecks the other four.
        this.padToggleLowerW0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerM = MediaPlayer.create(Main_Activity.this, R.raw.sound_33);
                        Main_Activity.this.soundPlayerLowerM.setLooping(true);
                        Main_Activity.this.soundPlayerLowerM.start();
                        padToggleLowerX02.setChecked(false);
                        Main_Activity.this.padToggleLowerY0.setChecked(false);
                        Main_Activity.this.padToggleLowerZ0.setChecked(false);
                        Main_Activity.this.padToggleA0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerM();
            }
        });
        final ToggleButton padToggleLowerW02 = this.padToggleLowerW0;
        // LowerX0, with soundPlayerLowerN.
        this.padToggleLowerX0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerN = MediaPlayer.create(Main_Activity.this, R.raw.sound_34);
                        Main_Activity.this.soundPlayerLowerN.setLooping(true);
                        Main_Activity.this.soundPlayerLowerN.start();
                        // Unchecking LowerW0 here stops soundPlayerLowerM through LowerW0's
                        // listener if that pad was on.
                        padToggleLowerW02.setChecked(false);
                        Main_Activity.this.padToggleLowerY0.setChecked(false);
                        Main_Activity.this.padToggleLowerZ0.setChecked(false);
                        Main_Activity.this.padToggleA0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerN();
            }
        });
        final ToggleButton padToggleLowerZ02 = this.padToggleLowerZ0;
        final ToggleButton padToggleA02 = this.padToggleA0;
        // LowerY0, with soundPlayerLowerO.
        this.padToggleLowerY0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerO = MediaPlayer.create(Main_Activity.this, R.raw.sound_35);
                        Main_Activity.this.soundPlayerLowerO.setLooping(true);
                        Main_Activity.this.soundPlayerLowerO.start();
                        Main_Activity.this.padToggleLowerW0.setChecked(false);
                        Main_Activity.this.padToggleLowerX0.setChecked(false);
                        padToggleLowerZ02.setChecked(false);
                        padToggleA02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerO();
            }
        });
        final ToggleButton padToggleLowerY02 = this.padToggleLowerY0;
        final ToggleButton padToggleA03 = this.padToggleA0;
        // LowerZ0, with soundPlayerLowerP.
        this.padToggleLowerZ0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerP = MediaPlayer.create(Main_Activity.this, R.raw.sound_36);
                        Main_Activity.this.soundPlayerLowerP.setLooping(true);
                        Main_Activity.this.soundPlayerLowerP.start();
                        Main_Activity.this.padToggleLowerW0.setChecked(false);
                        Main_Activity.this.padToggleLowerX0.setChecked(false);
                        padToggleLowerY02.setChecked(false);
                        padToggleA03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerP();
            }
        });
        final ToggleButton padToggleLowerY03 = this.padToggleLowerY0;
        final ToggleButton padToggleLowerZ03 = this.padToggleLowerZ0;
        // A0 closes the second group and, despite its name, drives soundPlayerLowerQ rather than
        // soundPlayerA0.
        this.padToggleA0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerQ = MediaPlayer.create(Main_Activity.this, R.raw.sound_0b);
                        Main_Activity.this.soundPlayerLowerQ.setLooping(true);
                        Main_Activity.this.soundPlayerLowerQ.start();
                        Main_Activity.this.padToggleLowerW0.setChecked(false);
                        Main_Activity.this.padToggleLowerX0.setChecked(false);
                        padToggleLowerY03.setChecked(false);
                        padToggleLowerZ03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerQ();
            }
        });
        // Third group: B0 to F0, with players LowerR to LowerV.
        this.padToggleB0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerR = MediaPlayer.create(Main_Activity.this, R.raw.sound_0c);
                        Main_Activity.this.soundPlayerLowerR.setLooping(true);
                        Main_Activity.this.soundPlayerLowerR.start();
                        Main_Activity.this.padToggleC0.setChecked(false);
                        Main_Activity.this.padToggleD0.setChecked(false);
                        Main_Activity.this.padToggleE0.setChecked(false);
                        Main_Activity.this.padToggleF0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerR();
            }
        });
        final ToggleButton padToggleD02 = this.padToggleD0;
        final ToggleButton padToggleE02 = this.padToggleE0;
        final ToggleButton padToggleF02 = this.padToggleF0;
        // C0, with soundPlayerLowerS.
        this.padToggleC0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerS = MediaPlayer.create(Main_Activity.this, R.raw.sound_0d);
                        Main_Activity.this.soundPlayerLowerS.setLooping(true);
                        Main_Activity.this.soundPlayerLowerS.start();
                        Main_Activity.this.padToggleB0.setChecked(false);
                        padToggleD02.setChecked(false);
                        padToggleE02.setChecked(false);
                        padToggleF02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerS();
            }
        });
        final ToggleButton padToggleC02 = this.padToggleC0;
        final ToggleButton padToggleE03 = this.padToggleE0;
        final ToggleButton padToggleF03 = this.padToggleF0;
        // D0, with soundPlayerLowerT.
        this.padToggleD0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerT = MediaPlayer.create(Main_Activity.this, R.raw.sound_0e);
                        Main_Activity.this.soundPlayerLowerT.setLooping(true);
                        Main_Activity.this.soundPlayerLowerT.start();
                        Main_Activity.this.padToggleB0.setChecked(false);
                        padToggleC02.setChecked(false);
                        padToggleE03.setChecked(false);
                        padToggleF03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerT();
            }
        });
        final ToggleButton padToggleC03 = this.padToggleC0;
        final ToggleButton padToggleD03 = this.padToggleD0;
        final ToggleButton padToggleF04 = this.padToggleF0;
        // E0, with soundPlayerLowerU.
        this.padToggleE0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerU = MediaPlayer.create(Main_Activity.this, R.raw.sound_0f);
                        Main_Activity.this.soundPlayerLowerU.setLooping(true);
                        Main_Activity.this.soundPlayerLowerU.start();
                        Main_Activity.this.padToggleB0.setChecked(false);
                        padToggleC03.setChecked(false);
                        padToggleD03.setChecked(false);
                        padToggleF04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerU();
            }
        });
        final ToggleButton padToggleC04 = this.padToggleC0;
        final ToggleButton padToggleD04 = this.padToggleD0;
        final ToggleButton padToggleE04 = this.padToggleE0;
        // F0, the last pad of the third group, with soundPlayerLowerV.
        this.padToggleF0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerV = MediaPlayer.create(Main_Activity.this, R.raw.sound_10);
                        Main_Activity.this.soundPlayerLowerV.setLooping(true);
                        Main_Activity.this.soundPlayerLowerV.start();
                        Main_Activity.this.padToggleB0.setChecked(false);
                        padToggleC04.setChecked(false);
                        padToggleD04.setChecked(false);
                        padToggleE04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerV();
            }
        });
        final ToggleButton padToggleH02 = this.padToggleH0;
        // Fourth group: G0 to K0; G0 to J0 use LowerW to LowerZ, and K0 uses soundPlayerA.
        this.padToggleG0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerW = MediaPlayer.create(Main_Activity.this, R.raw.sound_11);
                        Main_Activity.this.soundPlayerLowerW.setLooping(true);
                        Main_Activity.this.soundPlayerLowerW.start();
                        padToggleH02.setChecked(false);
                        Main_Activity.this.padToggleI0.setChecked(false);
                        Main_Activity.this.padToggleJ0.setChecked(false);
                        Main_Activity.this.padToggleK0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerW();
            }
        });
        final ToggleButton padToggleG02 = this.padToggleG0;
        // H0, with soundPlayerLowerX.
        this.padToggleH0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerX = MediaPlayer.create(Main_Activity.this, R.raw.sound_12);
                        Main_Activity.this.soundPlayerLowerX.setLooping(true);
                        Main_Activity.this.soundPlayerLowerX.start();
                        padToggleG02.setChecked(false);
                        Main_Activity.this.padToggleI0.setChecked(false);
                        Main_Activity.this.padToggleJ0.setChecked(false);
                        Main_Activity.this.padToggleK0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerX();
            }
        });
        final ToggleButton padToggleJ02 = this.padToggleJ0;
        final ToggleButton padToggleK02 = this.padToggleK0;
        // I0, with soundPlayerLowerY.
        this.padToggleI0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerY = MediaPlayer.create(Main_Activity.this, R.raw.sound_13);
                        Main_Activity.this.soundPlayerLowerY.setLooping(true);
                        Main_Activity.this.soundPlayerLowerY.start();
                        Main_Activity.this.padToggleG0.setChecked(false);
                        Main_Activity.this.padToggleH0.setChecked(false);
                        padToggleJ02.setChecked(false);
                        padToggleK02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerY();
            }
        });
        final ToggleButton padToggleI02 = this.padToggleI0;
        final ToggleButton padToggleK03 = this.padToggleK0;
        // J0, with soundPlayerLowerZ.
        this.padToggleJ0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerLowerZ = MediaPlayer.create(Main_Activity.this, R.raw.sound_14);
                        Main_Activity.this.soundPlayerLowerZ.setLooping(true);
                        Main_Activity.this.soundPlayerLowerZ.start();
                        Main_Activity.this.padToggleG0.setChecked(false);
                        Main_Activity.this.padToggleH0.setChecked(false);
                        padToggleI02.setChecked(false);
                        padToggleK03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerLowerZ();
            }
        });
        final ToggleButton padToggleI03 = this.padToggleI0;
        final ToggleButton padToggleJ03 = this.padToggleJ0;
        // K0, the last pad of the fourth group, with soundPlayerA.
        this.padToggleK0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerA = MediaPlayer.create(Main_Activity.this, R.raw.sound_16);
                        Main_Activity.this.soundPlayerA.setLooping(true);
                        Main_Activity.this.soundPlayerA.start();
                        Main_Activity.this.padToggleG0.setChecked(false);
                        Main_Activity.this.padToggleH0.setChecked(false);
                        padToggleI03.setChecked(false);
                        padToggleJ03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerA();
            }
        });
        // Fifth group of looping pads: L0 through P0, with players B through F.
        this.padToggleL0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerB = MediaPlayer.create(Main_Activity.this, R.raw.sound_17);
                        Main_Activity.this.soundPlayerB.setLooping(true);
                        Main_Activity.this.soundPlayerB.start();
                        Main_Activity.this.padToggleM0.setChecked(false);
                        Main_Activity.this.padToggleN0.setChecked(false);
                        Main_Activity.this.padToggleO0.setChecked(false);
                        Main_Activity.this.padToggleP0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerB();
            }
        });
        final ToggleButton padToggleN02 = this.padToggleN0;
        final ToggleButton padToggleO02 = this.padToggleO0;
        final ToggleButton padToggleP02 = this.padToggleP0;
        // M0, with soundPlayerC.
        this.padToggleM0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerC = MediaPlayer.create(Main_Activity.this, R.raw.sound_18);
                        Main_Activity.this.soundPlayerC.setLooping(true);
                        Main_Activity.this.soundPlayerC.start();
                        Main_Activity.this.padToggleL0.setChecked(false);
                        padToggleN02.setChecked(false);
                        padToggleO02.setChecked(false);
                        padToggleP02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerC();
            }
        });
        final ToggleButton padToggleM02 = this.padToggleM0;
        final ToggleButton padToggleO03 = this.padToggleO0;
        final ToggleButton padToggleP03 = this.padToggleP0;
        // N0, with soundPlayerD.
        this.padToggleN0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerD = MediaPlayer.create(Main_Activity.this, R.raw.sound_19);
                        Main_Activity.this.soundPlayerD.setLooping(true);
                        Main_Activity.this.soundPlayerD.start();
                        Main_Activity.this.padToggleL0.setChecked(false);
                        padToggleM02.setChecked(false);
                        padToggleO03.setChecked(false);
                        padToggleP03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerD();
            }
        });
        final ToggleButton padToggleM03 = this.padToggleM0;
        final ToggleButton padToggleN03 = this.padToggleN0;
        final ToggleButton padToggleP04 = this.padToggleP0;
        // O0, with soundPlayerE.
        this.padToggleO0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerE = MediaPlayer.create(Main_Activity.this, R.raw.sound_1a);
                        Main_Activity.this.soundPlayerE.setLooping(true);
                        Main_Activity.this.soundPlayerE.start();
                        Main_Activity.this.padToggleL0.setChecked(false);
                        padToggleM03.setChecked(false);
                        padToggleN03.setChecked(false);
                        padToggleP04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerE();
            }
        });
        final ToggleButton padToggleM04 = this.padToggleM0;
        final ToggleButton padToggleN04 = this.padToggleN0;
        final ToggleButton padToggleO04 = this.padToggleO0;
        // P0, the last pad of the fifth group, with soundPlayerF.
        this.padToggleP0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerF = MediaPlayer.create(Main_Activity.this, R.raw.sound_1b);
                        Main_Activity.this.soundPlayerF.setLooping(true);
                        Main_Activity.this.soundPlayerF.start();
                        Main_Activity.this.padToggleL0.setChecked(false);
                        padToggleM04.setChecked(false);
                        padToggleN04.setChecked(false);
                        padToggleO04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerF();
            }
        });
        final ToggleButton padToggleR02 = this.padToggleR0;
        // Sixth group: Q0 to U0, with players G to K.
        this.padToggleQ0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerG = MediaPlayer.create(Main_Activity.this, R.raw.sound_1c);
                        Main_Activity.this.soundPlayerG.setLooping(true);
                        Main_Activity.this.soundPlayerG.start();
                        padToggleR02.setChecked(false);
                        Main_Activity.this.padToggleS0.setChecked(false);
                        Main_Activity.this.padToggleT0.setChecked(false);
                        Main_Activity.this.padToggleU0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerG();
            }
        });
        final ToggleButton padToggleQ02 = this.padToggleQ0;
        // R0, with soundPlayerH.
        this.padToggleR0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerH = MediaPlayer.create(Main_Activity.this, R.raw.sound_1d);
                        Main_Activity.this.soundPlayerH.setLooping(true);
                        Main_Activity.this.soundPlayerH.start();
                        padToggleQ02.setChecked(false);
                        Main_Activity.this.padToggleS0.setChecked(false);
                        Main_Activity.this.padToggleT0.setChecked(false);
                        Main_Activity.this.padToggleU0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerH();
            }
        });
        final ToggleButton padToggleT02 = this.padToggleT0;
        final ToggleButton padToggleU02 = this.padToggleU0;
        // S0, with soundPlayerI.
        this.padToggleS0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerI = MediaPlayer.create(Main_Activity.this, R.raw.sound_1e);
                        Main_Activity.this.soundPlayerI.setLooping(true);
                        Main_Activity.this.soundPlayerI.start();
                        Main_Activity.this.padToggleQ0.setChecked(false);
                        Main_Activity.this.padToggleR0.setChecked(false);
                        padToggleT02.setChecked(false);
                        padToggleU02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerI();
            }
        });
        final ToggleButton padToggleS02 = this.padToggleS0;
        final ToggleButton padToggleU03 = this.padToggleU0;
        // T0, with soundPlayerJ.
        this.padToggleT0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerJ = MediaPlayer.create(Main_Activity.this, R.raw.sound_1f);
                        Main_Activity.this.soundPlayerJ.setLooping(true);
                        Main_Activity.this.soundPlayerJ.start();
                        Main_Activity.this.padToggleQ0.setChecked(false);
                        Main_Activity.this.padToggleR0.setChecked(false);
                        padToggleS02.setChecked(false);
                        padToggleU03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerJ();
            }
        });
        final ToggleButton padToggleS03 = this.padToggleS0;
        final ToggleButton padToggleT03 = this.padToggleT0;
        // U0, the last pad of the sixth group, with soundPlayerK.
        this.padToggleU0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerK = MediaPlayer.create(Main_Activity.this, R.raw.sound_21);
                        Main_Activity.this.soundPlayerK.setLooping(true);
                        Main_Activity.this.soundPlayerK.start();
                        Main_Activity.this.padToggleQ0.setChecked(false);
                        Main_Activity.this.padToggleR0.setChecked(false);
                        padToggleS03.setChecked(false);
                        padToggleT03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerK();
            }
        });
        // Seventh group of looping pads: V0 through Z0, with players P through T.
        this.padToggleV0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerP = MediaPlayer.create(Main_Activity.this, R.raw.sound_22);
                        Main_Activity.this.soundPlayerP.setLooping(true);
                        Main_Activity.this.soundPlayerP.start();
                        Main_Activity.this.padToggleW0.setChecked(false);
                        Main_Activity.this.padToggleX0.setChecked(false);
                        Main_Activity.this.padToggleY0.setChecked(false);
                        Main_Activity.this.padToggleZ0.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerP();
            }
        });
        final ToggleButton padToggleX02 = this.padToggleX0;
        final ToggleButton padToggleY02 = this.padToggleY0;
        final ToggleButton padToggleZ02 = this.padToggleZ0;
        // W0, with soundPlayerQ.
        this.padToggleW0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerQ = MediaPlayer.create(Main_Activity.this, R.raw.sound_23);
                        Main_Activity.this.soundPlayerQ.setLooping(true);
                        Main_Activity.this.soundPlayerQ.start();
                        Main_Activity.this.padToggleV0.setChecked(false);
                        padToggleX02.setChecked(false);
                        padToggleY02.setChecked(false);
                        padToggleZ02.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerQ();
            }
        });
        final ToggleButton padToggleW02 = this.padToggleW0;
        final ToggleButton padToggleV02 = this.padToggleV0;
        final ToggleButton padToggleY03 = this.padToggleY0;
        final ToggleButton padToggleZ03 = this.padToggleZ0;
        // X0, with soundPlayerR; it captures all four siblings as locals, V0 included, whereas W0
        // reads V0 through the field, and both reach the same button.
        this.padToggleX0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerR = MediaPlayer.create(Main_Activity.this, R.raw.sound_24);
                        Main_Activity.this.soundPlayerR.setLooping(true);
                        Main_Activity.this.soundPlayerR.start();
                        padToggleW02.setChecked(false);
                        padToggleV02.setChecked(false);
                        padToggleY03.setChecked(false);
                        padToggleZ03.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerR();
            }
        });
        final ToggleButton padToggleW03 = this.padToggleW0;
        final ToggleButton padToggleX03 = this.padToggleX0;
        final ToggleButton padToggleV03 = this.padToggleV0;
        final ToggleButton padToggleZ04 = this.padToggleZ0;
        // Y0, with soundPlayerS.
        this.padToggleY0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerS = MediaPlayer.create(Main_Activity.this, R.raw.sound_25);
                        Main_Activity.this.soundPlayerS.setLooping(true);
                        Main_Activity.this.soundPlayerS.start();
                        padToggleW03.setChecked(false);
                        padToggleX03.setChecked(false);
                        padToggleV03.setChecked(false);
                        padToggleZ04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerS();
            }
        });
        final ToggleButton padToggleW04 = this.padToggleW0;
        final ToggleButton padToggleX04 = this.padToggleX0;
        final ToggleButton padToggleV04 = this.padToggleV0;
        final ToggleButton padToggleY04 = this.padToggleY0;
        // Z0, the last pad of the seventh group, with soundPlayerT.
        this.padToggleZ0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerT = MediaPlayer.create(Main_Activity.this, R.raw.sound_26);
                        Main_Activity.this.soundPlayerT.setLooping(true);
                        Main_Activity.this.soundPlayerT.start();
                        padToggleW04.setChecked(false);
                        padToggleX04.setChecked(false);
                        padToggleV04.setChecked(false);
                        padToggleY04.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerT();
            }
        });
        final ToggleButton padToggleB12 = this.padToggleB1;
        final ToggleButton padToggleC12 = this.padToggleC1;
        final ToggleButton padToggleD12 = this.padToggleD1;
        final ToggleButton padToggleE12 = this.padToggleE1;
        // Eighth group: A1 to E1, with players U to Y; these listeners reach every sibling through
        // captured locals.
        this.padToggleA1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerU = MediaPlayer.create(Main_Activity.this, R.raw.sound_27);
                        Main_Activity.this.soundPlayerU.setLooping(true);
                        Main_Activity.this.soundPlayerU.start();
                        padToggleB12.setChecked(false);
                        padToggleC12.setChecked(false);
                        padToggleD12.setChecked(false);
                        padToggleE12.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerU();
            }
        });
        final ToggleButton padToggleC13 = this.padToggleC1;
        final ToggleButton padToggleD13 = this.padToggleD1;
        final ToggleButton padToggleE13 = this.padToggleE1;
        final ToggleButton padToggleA12 = this.padToggleA1;
        // B1, with soundPlayerV.
        this.padToggleB1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerV = MediaPlayer.create(Main_Activity.this, R.raw.sound_28);
                        Main_Activity.this.soundPlayerV.setLooping(true);
                        Main_Activity.this.soundPlayerV.start();
                        padToggleC13.setChecked(false);
                        padToggleD13.setChecked(false);
                        padToggleE13.setChecked(false);
                        padToggleA12.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerV();
            }
        });
        final ToggleButton padToggleA13 = this.padToggleA1;
        final ToggleButton padToggleB13 = this.padToggleB1;
        final ToggleButton padToggleD14 = this.padToggleD1;
        final ToggleButton padToggleE14 = this.padToggleE1;
        // C1, with soundPlayerW.
        this.padToggleC1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerW = MediaPlayer.create(Main_Activity.this, R.raw.sound_29);
                        Main_Activity.this.soundPlayerW.setLooping(true);
                        Main_Activity.this.soundPlayerW.start();
                        padToggleA13.setChecked(false);
                        padToggleB13.setChecked(false);
                        padToggleD14.setChecked(false);
                        padToggleE14.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerW();
            }
        });
        final ToggleButton padToggleA14 = this.padToggleA1;
        final ToggleButton padToggleB14 = this.padToggleB1;
        final ToggleButton padToggleC14 = this.padToggleC1;
        final ToggleButton padToggleE15 = this.padToggleE1;
        // D1, with soundPlayerX.
        this.padToggleD1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerX = MediaPlayer.create(Main_Activity.this, R.raw.sound_2a);
                        Main_Activity.this.soundPlayerX.setLooping(true);
                        Main_Activity.this.soundPlayerX.start();
                        padToggleA14.setChecked(false);
                        padToggleB14.setChecked(false);
                        padToggleC14.setChecked(false);
                        padToggleE15.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerX();
            }
        });
        final ToggleButton padToggleA15 = this.padToggleA1;
        final ToggleButton padToggleB15 = this.padToggleB1;
        final ToggleButton padToggleC15 = this.padToggleC1;
        final ToggleButton padToggleD15 = this.padToggleD1;
        // E1, the last pad of the eighth group, with soundPlayerY.
        this.padToggleE1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerY = MediaPlayer.create(Main_Activity.this, R.raw.sound_2c);
                        Main_Activity.this.soundPlayerY.setLooping(true);
                        Main_Activity.this.soundPlayerY.start();
                        padToggleA15.setChecked(false);
                        padToggleB15.setChecked(false);
                        padToggleC15.setChecked(false);
                        padToggleD15.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerY();
            }
        });
        final ToggleButton padToggleG12 = this.padToggleG1;
        final ToggleButton padToggleH12 = this.padToggleH1;
        final ToggleButton padToggleI12 = this.padToggleI1;
        final ToggleButton padToggleJ12 = this.padToggleJ1;
        // Ninth group: F1 to J1, with soundPlayerZ and then soundPlayerA0 to soundPlayerD0.
        this.padToggleF1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerZ = MediaPlayer.create(Main_Activity.this, R.raw.sound_2d);
                        Main_Activity.this.soundPlayerZ.setLooping(true);
                        Main_Activity.this.soundPlayerZ.start();
                        padToggleG12.setChecked(false);
                        padToggleH12.setChecked(false);
                        padToggleI12.setChecked(false);
                        padToggleJ12.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerZ();
            }
        });
        final ToggleButton padToggleF12 = this.padToggleF1;
        final ToggleButton padToggleH13 = this.padToggleH1;
        final ToggleButton padToggleI13 = this.padToggleI1;
        final ToggleButton padToggleJ13 = this.padToggleJ1;
        // G1, with soundPlayerA0.
        this.padToggleG1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerA0 = MediaPlayer.create(Main_Activity.this, R.raw.sound_2e);
                        Main_Activity.this.soundPlayerA0.setLooping(true);
                        Main_Activity.this.soundPlayerA0.start();
                        padToggleF12.setChecked(false);
                        padToggleH13.setChecked(false);
                        padToggleI13.setChecked(false);
                        padToggleJ13.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerA0();
            }
        });
        final ToggleButton padToggleF13 = this.padToggleF1;
        final ToggleButton padToggleG13 = this.padToggleG1;
        final ToggleButton padToggleI14 = this.padToggleI1;
        final ToggleButton padToggleJ14 = this.padToggleJ1;
        // H1, with soundPlayerB0.
        this.padToggleH1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerB0 = MediaPlayer.create(Main_Activity.this, R.raw.sound_2f);
                        Main_Activity.this.soundPlayerB0.setLooping(true);
                        Main_Activity.this.soundPlayerB0.start();
                        padToggleF13.setChecked(false);
                        padToggleG13.setChecked(false);
                        padToggleI14.setChecked(false);
                        padToggleJ14.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerB0();
            }
        });
        final ToggleButton padToggleF14 = this.padToggleF1;
        final ToggleButton padToggleG14 = this.padToggleG1;
        final ToggleButton padToggleH14 = this.padToggleH1;
        final ToggleButton padToggleJ15 = this.padToggleJ1;
        // I1, with soundPlayerC0.
        this.padToggleI1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerC0 = MediaPlayer.create(Main_Activity.this, R.raw.sound_30);
                        Main_Activity.this.soundPlayerC0.setLooping(true);
                        Main_Activity.this.soundPlayerC0.start();
                        padToggleF14.setChecked(false);
                        padToggleG14.setChecked(false);
                        padToggleH14.setChecked(false);
                        padToggleJ15.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerC0();
            }
        });
        final ToggleButton padToggleF15 = this.padToggleF1;
        final ToggleButton padToggleG15 = this.padToggleG1;
        final ToggleButton padToggleH15 = this.padToggleH1;
        final ToggleButton padToggleI15 = this.padToggleI1;
        // J1, the last loop pad, with soundPlayerD0.
        this.padToggleJ1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        Main_Activity.this.soundPlayerD0 = MediaPlayer.create(Main_Activity.this, R.raw.sound_31);
                        Main_Activity.this.soundPlayerD0.setLooping(true);
                        Main_Activity.this.soundPlayerD0.start();
                        padToggleF15.setChecked(false);
                        padToggleG15.setChecked(false);
                        padToggleH15.setChecked(false);
                        padToggleI15.setChecked(false);
                        return;
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                Main_Activity.this.stopPlayerD0();
            }
        });
        // The image pads are one-shot, with no looping.
        shotPad1.setOnTouchListener(new View.OnTouchListener() {
            // On touch down this stops all four one-shot players and shows pad_down; on touch up
            // it creates and starts shot pad 1's sound and shows pad_up, so the sound begins when
            // the finger lifts.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        // The player is not looped; it plays once and stays in soundPlayerL until
                        // the next press on any shot pad, or stop-all, releases it.
                        Main_Activity.this.soundPlayerL = MediaPlayer.create(Main_Activity.this, R.raw.sound_3a);
                        Main_Activity.this.soundPlayerL.start();
                        shotPad1.setImageResource(R.drawable.pad_up);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                // getAction() is compared without masking, which matches plain single-finger down
                // and up events.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        // All four shot players are stopped, not only this pad's, so pressing any
                        // shot pad cuts off whichever one-shot is still sounding.
                        Main_Activity.this.stopPlayerO();
                        Main_Activity.this.stopPlayerN();
                        Main_Activity.this.stopPlayerM();
                        Main_Activity.this.stopPlayerL();
                        shotPad1.setImageResource(R.drawable.pad_down);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e2) {
                        e2.printStackTrace();
                    }
                }
                // Returning true consumes the gesture; a false result on ACTION_DOWN would keep
                // the view from receiving the ACTION_UP that plays the sound.
                return true;
            }
        });
        shotPad2.setOnTouchListener(new View.OnTouchListener() {
            // Shot pad 2 works like shot pad 1, with soundPlayerM.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        Main_Activity.this.soundPlayerM = MediaPlayer.create(Main_Activity.this, R.raw.sound_3b);
                        Main_Activity.this.soundPlayerM.start();
                        shotPad2.setImageResource(R.drawable.pad_up);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        Main_Activity.this.stopPlayerO();
                        Main_Activity.this.stopPlayerN();
                        Main_Activity.this.stopPlayerM();
                        Main_Activity.this.stopPlayerL();
                        shotPad2.setImageResource(R.drawable.pad_down);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e2) {
                        e2.printStackTrace();
                    }
                }
                return true;
            }
        });
        shotPad3.setOnTouchListener(new View.OnTouchListener() {
            // Shot pad 3 works like shot pad 1, with soundPlayerN.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        Main_Activity.this.soundPlayerN = MediaPlayer.create(Main_Activity.this, R.raw.sound_3c);
                        Main_Activity.this.soundPlayerN.start();
                        shotPad3.setImageResource(R.drawable.pad_up);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        Main_Activity.this.stopPlayerO();
                        Main_Activity.this.stopPlayerN();
                        Main_Activity.this.stopPlayerM();
                        Main_Activity.this.stopPlayerL();
                        shotPad3.setImageResource(R.drawable.pad_down);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e2) {
                        e2.printStackTrace();
                    }
                }
                return true;
            }
        });
        shotPad4.setOnTouchListener(new View.OnTouchListener() {
            // Shot pad 4 works like shot pad 1, with soundPlayerO.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        Main_Activity.this.soundPlayerO = MediaPlayer.create(Main_Activity.this, R.raw.sound_3d);
                        Main_Activity.this.soundPlayerO.start();
                        shotPad4.setImageResource(R.drawable.pad_up);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e) {
                        e.printStackTrace();
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    try {
                        Main_Activity.this.stopPlayerO();
                        Main_Activity.this.stopPlayerN();
                        Main_Activity.this.stopPlayerM();
                        Main_Activity.this.stopPlayerL();
                        shotPad4.setImageResource(R.drawable.pad_down);
                    } catch (IllegalStateException | NullPointerException | OutOfMemoryError | ArrayIndexOutOfBoundsException | ActivityNotFoundException | Resources.NotFoundException | StackOverflowError e2) {
                        e2.printStackTrace();
                    }
                }
                return true;
            }
        });
        // Final copies of the loop toggles for the stop-all listener; A1 to J1 are read through
        // the fields there instead, which refer to the same buttons.
        final ToggleButton padLowerR0 = this.padToggleLowerR0;
        final ToggleButton padLowerS0 = this.padToggleLowerS0;
        final ToggleButton padLowerT0 = this.padToggleLowerT0;
        final ToggleButton padLowerU0 = this.padToggleLowerU0;
        final ToggleButton padLowerV0 = this.padToggleLowerV0;
        final ToggleButton padLowerW0 = this.padToggleLowerW0;
        final ToggleButton padLowerX0 = this.padToggleLowerX0;
        final ToggleButton padLowerY0 = this.padToggleLowerY0;
        final ToggleButton padLowerZ0 = this.padToggleLowerZ0;
        final ToggleButton padA0 = this.padToggleA0;
        final ToggleButton padB0 = this.padToggleB0;
        final ToggleButton padC0 = this.padToggleC0;
        final ToggleButton padD0 = this.padToggleD0;
        final ToggleButton padE0 = this.padToggleE0;
        final ToggleButton padF0 = this.padToggleF0;
        final ToggleButton padG0 = this.padToggleG0;
        final ToggleButton padH0 = this.padToggleH0;
        final ToggleButton padI0 = this.padToggleI0;
        final ToggleButton padJ0 = this.padToggleJ0;
        final ToggleButton padK0 = this.padToggleK0;
        final ToggleButton padL0 = this.padToggleL0;
        final ToggleButton padM0 = this.padToggleM0;
        final ToggleButton padN0 = this.padToggleN0;
        final ToggleButton padO0 = this.padToggleO0;
        final ToggleButton padP0 = this.padToggleP0;
        final ToggleButton padQ0 = this.padToggleQ0;
        final ToggleButton padR0 = this.padToggleR0;
        final ToggleButton padS0 = this.padToggleS0;
        final ToggleButton padT0 = this.padToggleT0;
        final ToggleButton padU0 = this.padToggleU0;
        final ToggleButton padW0 = this.padToggleW0;
        final ToggleButton padX0 = this.padToggleX0;
        final ToggleButton padY0 = this.padToggleY0;
        final ToggleButton padZ0 = this.padToggleZ0;
        final ToggleButton padV0 = this.padToggleV0;
        this.stopAllButton.setOnClickListener(new View.OnClickListener() {
            // Unchecks all 45 loop toggles, each of which stops its own player through its
            // listener, then stops the four shot players directly. Example: with B0 and L0 on, the
            // click unchecks both, their listeners call stopPlayerLowerR and stopPlayerB, and
            // toggles already off call nothing.
            @Override
            public void onClick(View view) {
                padLowerR0.setChecked(false);
                padLowerS0.setChecked(false);
                padLowerT0.setChecked(false);
                padLowerU0.setChecked(false);
                padLowerV0.setChecked(false);
                padLowerW0.setChecked(false);
                padLowerX0.setChecked(false);
                padLowerY0.setChecked(false);
                padLowerZ0.setChecked(false);
                padA0.setChecked(false);
                padB0.setChecked(false);
                padC0.setChecked(false);
                padD0.setChecked(false);
                padE0.setChecked(false);
                padF0.setChecked(false);
                padG0.setChecked(false);
                padH0.setChecked(false);
                padI0.setChecked(false);
                padJ0.setChecked(false);
                padK0.setChecked(false);
                padL0.setChecked(false);
                padM0.setChecked(false);
                padN0.setChecked(false);
                padO0.setChecked(false);
                padP0.setChecked(false);
                padQ0.setChecked(false);
                padR0.setChecked(false);
                padS0.setChecked(false);
                padT0.setChecked(false);
                padU0.setChecked(false);
                padW0.setChecked(false);
                padX0.setChecked(false);
                padY0.setChecked(false);
                padZ0.setChecked(false);
                Main_Activity.this.padToggleA1.setChecked(false);
                Main_Activity.this.padToggleB1.setChecked(false);
                Main_Activity.this.padToggleC1.setChecked(false);
                Main_Activity.this.padToggleD1.setChecked(false);
                Main_Activity.this.padToggleE1.setChecked(false);
                Main_Activity.this.padToggleF1.setChecked(false);
                Main_Activity.this.padToggleG1.setChecked(false);
                Main_Activity.this.padToggleH1.setChecked(false);
                Main_Activity.this.padToggleI1.setChecked(false);
                Main_Activity.this.padToggleJ1.setChecked(false);
                // V0 comes last here, which changes nothing: each uncheck stops only that pad's
                // player.
                padV0.setChecked(false);
                // Shot players have no toggle, so these direct calls are the only way stop-all
                // reaches them.
                Main_Activity.this.stopPlayerO();
                Main_Activity.this.stopPlayerN();
                Main_Activity.this.stopPlayerM();
                Main_Activity.this.stopPlayerL();
            }
        });
        this.timerText = (TextView) findViewById(R.id.timer_text);
        this.recordButton = (ImageButton) findViewById(R.id.record_button);
        // Each click takes one of two branches by isRecording. Starting swaps the icon, starts
        // both recorder setups, then the timer, then sets the flag; stopping cancels and resets
        // the timer, saves, silences every pad, rescans the file and clears the flag.
        this.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!Main_Activity.this.isRecording.booleanValue()) {
                        Main_Activity.this.recordButton.setImageResource(R.drawable.record_stop);
                        // startRecording runs before recordingName is built and picks its own file
                        // name from the clock, independent of the MediaStore name set below.
                        Main_Activity.this.startRecording();
                        try {
                            // Activity_Start.drumpadDirPath serves both as this File's path and,
                            // in startRecordingToMediaStore, as the MediaStore RELATIVE_PATH;
                            // mkdir creates only the last folder of that path.
                            File file = new File(Activity_Start.drumpadDirPath);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            // In SimpleDateFormat, "MM" is the month and "HH" the 0–23 hour. At
                            // 14:05:09 on 3 July 2024, the name reads
                            // Electro_07032024140509.amr.
                            Main_Activity.this.recordingName = "Electro_" + new SimpleDateFormat("MMddyyyyHHmmss").format(new Date()) + ".amr";
                            // recordingFile is used only for the media scan at stop; the audio
                            // itself goes through the MediaStore descriptor.
                            Main_Activity.this.recordingFile = new File(file, Main_Activity.this.recordingName);
                            // If anything earlier in this inner try throws, this call is skipped,
                            // but the timer and flag below still start, since the catch only
                            // prints.
                            Main_Activity.this.startRecordingToMediaStore();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The timer starts only after both recorder setups have returned.
                        Main_Activity.this.startElapsedTimer();
                        Main_Activity.this.isRecording = Boolean.TRUE;
                    } else if (Main_Activity.this.isRecording.booleanValue()) {
                        // Cancelling first stops further ticks, so no tick rewrites the text after
                        // the reset to 00:00:00.
                        Main_Activity.this.elapsedTimer.cancel();
                        Main_Activity.this.recordButton.setImageResource(R.drawable.record_start);
                        // -1 matches the field's initial value, so the next recording's first tick
                        // again shows 00:00:00.
                        Main_Activity.this.seconds = -1;
                        Main_Activity.this.minutes = 0;
                        Main_Activity.this.hours = 0;
                        Main_Activity.this.timerText.setText("00:00:00");
                        // saveRecording releases the recorder and nulls the field on success,
                        // which makes the null check below skip. If it failed, the stop and reset
                        // below get another try, and the recorder is then released.
                        Main_Activity.this.saveRecording();
                        if (Main_Activity.this.recorder != null) {
                            try {
                                // In this fallback stop() is tried once more and reset() returns
                                // the recorder to its idle state; the release below runs whether
                                // or not either of them threw IllegalStateException.
                                Main_Activity.this.recorder.stop();
                                Main_Activity.this.recorder.reset();
                            } catch (IllegalStateException e2) {
                                e2.printStackTrace();
                            }
                            Main_Activity.this.recorder.release();
                            Main_Activity.this.recorder = null;
                        }
                        // performClick runs stop-all first; the 49 direct helper calls after it
                        // then stop every pad player whatever the state of its toggle.
                        Main_Activity.this.stopAllButton.performClick();
                        Main_Activity.this.stopPlayerLowerH();
                        Main_Activity.this.stopPlayerLowerI();
                        Main_Activity.this.stopPlayerLowerJ();
                        Main_Activity.this.stopPlayerLowerK();
                        Main_Activity.this.stopPlayerLowerL();
                        Main_Activity.this.stopPlayerLowerM();
                        Main_Activity.this.stopPlayerLowerN();
                        Main_Activity.this.stopPlayerLowerO();
                        Main_Activity.this.stopPlayerLowerP();
                        Main_Activity.this.stopPlayerLowerQ();
                        Main_Activity.this.stopPlayerLowerR();
                        Main_Activity.this.stopPlayerLowerS();
                        Main_Activity.this.stopPlayerLowerT();
                        Main_Activity.this.stopPlayerLowerU();
                        Main_Activity.this.stopPlayerLowerV();
                        Main_Activity.this.stopPlayerLowerW();
                        Main_Activity.this.stopPlayerLowerX();
                        Main_Activity.this.stopPlayerLowerY();
                        Main_Activity.this.stopPlayerLowerZ();
                        Main_Activity.this.stopPlayerA();
                        Main_Activity.this.stopPlayerB();
                        Main_Activity.this.stopPlayerC();
                        Main_Activity.this.stopPlayerD();
                        Main_Activity.this.stopPlayerE();
                        Main_Activity.this.stopPlayerF();
                        Main_Activity.this.stopPlayerG();
                        Main_Activity.this.stopPlayerH();
                        Main_Activity.this.stopPlayerI();
                        Main_Activity.this.stopPlayerJ();
                        Main_Activity.this.stopPlayerK();
                        Main_Activity.this.stopPlayerL();
                        Main_Activity.this.stopPlayerM();
                        Main_Activity.this.stopPlayerN();
                        Main_Activity.this.stopPlayerO();
                        Main_Activity.this.stopPlayerP();
                        Main_Activity.this.stopPlayerQ();
                        Main_Activity.this.stopPlayerR();
                        Main_Activity.this.stopPlayerS();
                        Main_Activity.this.stopPlayerT();
                        Main_Activity.this.stopPlayerU();
                        Main_Activity.this.stopPlayerV();
                        Main_Activity.this.stopPlayerW();
                        Main_Activity.this.stopPlayerX();
                        Main_Activity.this.stopPlayerY();
                        Main_Activity.this.stopPlayerZ();
                        Main_Activity.this.stopPlayerA0();
                        Main_Activity.this.stopPlayerB0();
                        Main_Activity.this.stopPlayerC0();
                        Main_Activity.this.stopPlayerD0();
                        // Null only until some start has assigned it. Null MIME types let the
                        // scanner infer the type from the .amr extension, and the null callback
                        // means no completion notice is delivered.
                        if (Main_Activity.this.recordingFile != null) {
                            MediaScannerConnection.scanFile(Main_Activity.this, new String[]{Main_Activity.this.recordingFile.toString()}, null, null);
                        }
                        // The flag is cleared only here, at the end, so if anything above throws,
                        // it stays TRUE and the next click runs the stop branch again.
                        Main_Activity.this.isRecording = Boolean.FALSE;
                    }
                } catch (IllegalStateException | NullPointerException | OutOfMemoryError e4) {
                    // Any Exception, and OutOfMemoryError, is printed and absorbed here, so a
                    // failed click returns normally to the view.
                    e4.printStackTrace();
                } catch (RuntimeException e4) {
                    e4.printStackTrace();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
        });
        this.recordingsButton = (ImageView) findViewById(R.id.recordings_button);
        // Silences everything the way the record stop branch does, sets AppConstants.enabled, then
        // opens the recordings screen; the recorder and timer are left as they are.
        this.recordingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main_Activity.this.stopAllButton.performClick();
                Main_Activity.this.stopPlayerLowerH();
                Main_Activity.this.stopPlayerLowerI();
                Main_Activity.this.stopPlayerLowerJ();
                Main_Activity.this.stopPlayerLowerK();
                Main_Activity.this.stopPlayerLowerL();
                Main_Activity.this.stopPlayerLowerM();
                Main_Activity.this.stopPlayerLowerN();
                Main_Activity.this.stopPlayerLowerO();
                Main_Activity.this.stopPlayerLowerP();
                Main_Activity.this.stopPlayerLowerQ();
                Main_Activity.this.stopPlayerLowerR();
                Main_Activity.this.stopPlayerLowerS();
                Main_Activity.this.stopPlayerLowerT();
                Main_Activity.this.stopPlayerLowerU();
                Main_Activity.this.stopPlayerLowerV();
                Main_Activity.this.stopPlayerLowerW();
                Main_Activity.this.stopPlayerLowerX();
                Main_Activity.this.stopPlayerLowerY();
                Main_Activity.this.stopPlayerLowerZ();
                Main_Activity.this.stopPlayerA();
                Main_Activity.this.stopPlayerB();
                Main_Activity.this.stopPlayerC();
                Main_Activity.this.stopPlayerD();
                Main_Activity.this.stopPlayerE();
                Main_Activity.this.stopPlayerF();
                Main_Activity.this.stopPlayerG();
                Main_Activity.this.stopPlayerH();
                Main_Activity.this.stopPlayerI();
                Main_Activity.this.stopPlayerJ();
                Main_Activity.this.stopPlayerK();
                Main_Activity.this.stopPlayerL();
                Main_Activity.this.stopPlayerM();
                Main_Activity.this.stopPlayerN();
                Main_Activity.this.stopPlayerO();
                Main_Activity.this.stopPlayerP();
                Main_Activity.this.stopPlayerQ();
                Main_Activity.this.stopPlayerR();
                Main_Activity.this.stopPlayerS();
                Main_Activity.this.stopPlayerT();
                Main_Activity.this.stopPlayerU();
                Main_Activity.this.stopPlayerV();
                Main_Activity.this.stopPlayerW();
                Main_Activity.this.stopPlayerX();
                Main_Activity.this.stopPlayerY();
                Main_Activity.this.stopPlayerZ();
                Main_Activity.this.stopPlayerA0();
                Main_Activity.this.stopPlayerB0();
                Main_Activity.this.stopPlayerC0();
                Main_Activity.this.stopPlayerD0();
                try {
                    // enabled is set before startActivity, so it already holds TRUE when the
                    // recordings screen is created.
                    AppConstants.enabled = Boolean.TRUE;
                    Main_Activity.this.startActivity(new Intent(Main_Activity.this.getApplicationContext(), Recording_Fragment_Activity_Activity.class));
                } catch (ActivityNotFoundException | IllegalStateException | SecurityException | NullPointerException | OutOfMemoryError e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        });
        // A request with default options and no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading runs asynchronously and onAdLoaded is called later, after onCreate has returned;
        // the unit id comes from the interstitial_ad_unit string resource.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                Main_Activity.this.interstitialAd = ad;
                // The dismiss callback is attached as soon as the ad is stored, so it is in place
                // for any later display.
                Main_Activity.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // The field is cleared before navigating, so it is already null when the
                        // recordings screen starts.
                        Main_Activity.this.interstitialAd = null;
                        Main_Activity.this.openRecordingsScreen();
                    }
                });
            }
        });
    }

    /**
     * Public, void and taking one View, the shape an android:onClick attribute in a layout needs;
     * it sends the click through onBackPressed, with the same stopping of players and navigation.
     */
    public void onbackc(View view) {
        onBackPressed();
    }
}
