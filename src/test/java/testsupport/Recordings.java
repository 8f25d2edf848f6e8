package testsupport;


import android.content.*;
import android.media.*;
import android.net.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.*;
import java.io.*;

/** Recordings for the lists and players: file, MediaStore row, and media for the shadows. */
public final class Recordings {
    public static final long MODIFIED = 1_700_000_000_000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final FakeMediaStore store = FakeMediaStore.register(context.getFilesDir());

    /** Adds a file in folder; a null duration leaves it without readable media. */
    public Uri add(String folder, String title, String durationMs) throws IOException {
        // The file goes under files/<title>/<folder>/, so "Memo" in folder "Work" becomes
        // files/Memo/Work/Memo.m4a.
        File file = new File(context.getFilesDir(), title + "/" + folder + "/" + title + ".m4a");
        file.getParentFile().mkdirs();
        file.createNewFile();
        // A fixed time gives the same modification date on every run.
        file.setLastModified(MODIFIED);
        Uri uri = store.add(title, file.getPath());
        if (durationMs != null) {
            // The retriever and the player are keyed by the same uri-based data source, so both
            // find this recording.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, uri),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt(durationMs), 0));
        }
        return uri;
    }
}
