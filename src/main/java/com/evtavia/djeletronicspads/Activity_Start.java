package com.evtavia.djeletronicspads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evtavia.djeletronicspads.drumset.DrumSetActivity;

/**
 * Home screen: one button each for the electro pads, the drum set, the recordings and the photo
 * frames. Every screen's back path returns here.
 */
public class Activity_Start extends AppCompatActivity {
    /**
     * Folders the recorders write to, relative to the storage root; used as MediaStore
     * RELATIVE_PATH and in the LIKE match of the recording lists.
     */
    public static String drumsetDirPath = "Music/Drumset";
    public static String drumpadDirPath = "Music/Drumpad";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before openOnClick looks up its buttons.
        setContentView(R.layout.activity_start);
        openOnClick(R.id.btn_electro_pads, Main_Activity.class);
        openOnClick(R.id.btn_drum_set, DrumSetActivity.class);
        openOnClick(R.id.btn_recordings, Recording_Fragment_Activity_Activity.class);
        openOnClick(R.id.btn_photo_frames, GridView_Activity_Photo_Activity.class);
    }

    /**
     * Each listener keeps its own target class. The button id must be in activity_start, or
     * findViewById returns null and this call throws.
     */
    private void openOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap starts a new instance of the target screen.
                startActivity(new Intent(Activity_Start.this, screen));
            }
        });
    }
}
