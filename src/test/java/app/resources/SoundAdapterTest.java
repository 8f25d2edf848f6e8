/*
 * Puts a SoundAdapter holding two sounds into a real RecyclerView and checks what each row shows
 * and what taps do. A row tap reaches the listener and records the sound in PlaybackState. A share
 * tap starts a chooser around a send of the sound. With no listener, a tap records nothing.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavia.djeletronicspads.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SoundAdapterTest {
    private static final Uri SNARE = Uri.parse("content://media/external/audio/media/2");
    private Activity host;
    private RecyclerView list;
    private SoundAdapter adapter;

    private static AudioItem sound(String title, String duration, Uri uri) {
        AudioItem item = new AudioItem();
        item.setTitle(title);
        item.setDuration(duration);
        item.setArtist("by " + title);
        item.setUri(uri);
        return item;
    }

    @Before
    public void showTwoSounds() {
        // PlaybackState is static and would otherwise carry the last test's tap into this one.
        PlaybackState.shareUri = null;
        PlaybackState.itemClicked = false;
        host = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new SoundAdapter(host, new ArrayList<>(Arrays.asList(
                sound("Kick", "00:03", Uri.parse("content://media/external/audio/media/1")), sound("Snare", "00:05", SNARE))));
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Measuring and laying out at 480 by 800 makes the RecyclerView create and bind its rows;
        // without it there would be no view holders to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private View row(int position) {
        // Only rows that have been laid out have a holder; both rows fit in 800 pixels here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order, each
     * followed by '|'; texts "Snare", "by Snare" and "00:05" in that order give "Snare|by
     * Snare|00:05|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup ends the loop at once and adds
        // nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void rowsShowTitleAndDurationAndATapTellsTheListenerAndRemembersTheSound() {
        assertEquals(2, list.getChildCount());
        assertEquals("Snare", ((TextView) row(1).findViewById(R.id.sound_title)).getText().toString());
        // Matching "|00:05|" needs the duration to be a whole TextView's text that follows another
        // text.
        assertTrue(texts(row(1)).contains("|00:05|"));
        assertEquals("by Snare", ((TextView) row(1).findViewById(R.id.sound_subtitle)).getText().toString());
        assertEquals("00:05", ((TextView) row(1).findViewById(R.id.sound_duration)).getText().toString());
        int[] tapped = {-1};
        adapter.setListener((position, view) -> tapped[0] = position);
        row(1).performClick();
        assertEquals(1, tapped[0]);
        assertEquals(SNARE, PlaybackState.shareUri);
        assertTrue(PlaybackState.itemClicked);
    }

    @Test
    public void shareSendsTheRowsSound() {
        row(1).findViewById(R.id.sound_share).performClick();
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The send intent travels inside the chooser under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SNARE, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutAListenerATapChangesNothing() {
        row(1).performClick();
        assertNull(PlaybackState.shareUri);
        // The adapter leaves PlaybackState untouched when no listener is set.
        assertFalse(PlaybackState.itemClicked);
    }
}
