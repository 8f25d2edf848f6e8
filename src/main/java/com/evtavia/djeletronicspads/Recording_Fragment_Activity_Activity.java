/*
 * Hosts RecordingsFragment in the recordings container and opens the electro pad player from its
 * own button, which works apart from the fragment.
 */
package com.evtavia.djeletronicspads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.resources.RecordingsFragment;

/**
 * Shows the drum set recordings in RecordingsFragment, with a button to the electro pad
 * recordings player.
 */
public class Recording_Fragment_Activity_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_host);
        // After recreation the FragmentManager restores the fragment it already holds, so adding
        // only when there is no saved state keeps one copy instead of stacking a second.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.recordings_container, new RecordingsFragment())
                    .commit();
        }
        findViewById(R.id.btn_electro_recordings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Recording_Fragment_Activity_Activity.this,
                        Play_Main_Electric_Drum_AudioActivity.class));
            }
        });
    }
}
