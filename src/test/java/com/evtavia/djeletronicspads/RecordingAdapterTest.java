/*
 * Checks that RecordingAdapter turns a list of picture paths into one row each, showing the app
 * name with the file name and the size in whole kilobytes, and that taps on a row's thumbnail and
 * delete button reach its listener with that row's position. The setup writes one real file and
 * names one path that has no file behind it. It then puts the adapter in a RecyclerView that is
 * measured and laid out, so both rows exist as views before any test reads them.
 */
package com.evtavia.djeletronicspads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecordingAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Index 0 holds the last position passed to onItemClicked and index 1 the last one passed to
     * onDeleteClicked; -1 means that callback has not run.
     */
    private final int[] clicked = {-1, -1};
    private RecyclerView list;

    @Before
    public void showTwoPictures() throws Exception {
        File saved = folder.newFile("20240101_120000.png");
        try (FileOutputStream out = new FileOutputStream(saved)) {
            // The file is 2 * 1024 + 1000 = 3048 bytes, which is about 2.98 KB, so a display that
            // drops the fraction shows "2 KB" and not "3 KB".
            out.write(new byte[2 * 1024 + 1000]);
        }
        // No file is created at this path, so the adapter has to handle a file that does not
        // exist; the second row expects "0 KB".
        File missing = new File(folder.getRoot(), "20240101_130000.png");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new RecordingAdapter(host, new RecordingAdapter.ItemActionListener() {
            @Override
            public void onDeleteClicked(int i) {
                clicked[1] = i;
            }

            @Override
            public void onItemClicked(int i) {
                clicked[0] = i;
            }
        }, new ArrayList<>(Arrays.asList(saved.getPath(), missing.getPath()))));
        host.setContentView(list);
        // A RecyclerView builds child views only during layout, so an exact measure and layout at
        // 480x800 is needed for findViewHolderForAdapterPosition to return the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private View row(int position) {
        // Returns null, and so throws here, for a position that is not laid out; both rows fit in
        // the 800-pixel height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    @Test
    public void oneRowPerPathWithItsNameAndSizeInWholeKb() {
        assertEquals(2, list.getChildCount());
        assertEquals(AppConstants.appName + " 20240101_120000.png", text(0, R.id.name_view));
        assertEquals("2 KB", text(0, R.id.size_view));
        // The path with no file behind it shows a size of zero and not an error.
        assertEquals("0 KB", text(1, R.id.size_view));
    }

    @Test
    public void thumbnailAndDeleteTapsReachTheListenerWithTheRow() {
        // Tapping row 1 checks that the listener gets the adapter position of the tapped row and
        // not always 0.
        row(1).findViewById(R.id.thumbnail).performClick();
        assertEquals(1, clicked[0]);
        row(1).findViewById(R.id.deleteButton).performClick();
        assertEquals(1, clicked[1]);
    }
}
