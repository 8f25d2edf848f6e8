package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;


import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no MediaStore: this provider, registered for the "media" authority, keeps audio
 * rows in memory, answers "_data like ?" queries sorted by title descending, takes inserts and
 * opens a file for each inserted row.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * The rows are public so tests can read the exact values the app inserted; each stored row is
     * a copy holding an added _id.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    /**
     * This field is static and is overwritten by every query, so it holds only the latest caller's
     * thread, across all instances.
     */
    public static Thread queriedOn;
    private final File folder;

    private FakeMediaStore(File folder) {
        this.folder = folder;
    }

    public static FakeMediaStore register(File folder) {
        FakeMediaStore store = new FakeMediaStore(folder);
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo gives the provider its context and authority, the same way the system would
        // before its first use.
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        // Without this registration, content resolver calls to the "media" authority in
        // Robolectric would have no provider to reach.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    /** Adds a recording whose path is data and returns its content uri. */
    public Uri add(String title, String data) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, title);
        values.put(MediaStore.Audio.Media.DATA, data);
        // The row goes through insert, so it gets the same _id numbering and Uri as rows inserted
        // by the app.
        return insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        queriedOn = Thread.currentThread();
        List<ContentValues> found = new ArrayList<>();
        for (ContentValues row : rows) {
            String data = row.getAsString(MediaStore.Audio.Media.DATA);
            // Only the first selection argument is read, with every "%" removed; the selection
            // text and the Uri are ignored. For example "%Music/Drumset%" becomes a plain
            // substring test for "Music/Drumset".
            String like = args[0].replace("%", "");
            // Rows with no data column never match.
            if (data != null && data.contains(like)) {
                found.add(row);
            }
        }
        // Titles are compared in reverse, so "beat b" comes before "beat a"; a missing title is
        // compared as the text "null".
        found.sort((a, b) -> String.valueOf(b.getAsString(MediaStore.Audio.Media.TITLE))
                .compareTo(String.valueOf(a.getAsString(MediaStore.Audio.Media.TITLE))));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A projected column the row does not have comes back as null and not as an error.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Ids are the list size plus one, so the first row gets 1; they stay unique because delete
        // never removes rows.
        long id = rows.size() + 1;
        row.put(MediaStore.Audio.Media._ID, id);
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Each row id maps to its own file, media_<id>, in the folder given to register, so
        // repeated opens of a Uri reach the same file.
        File file = new File(folder, "media_" + ContentUris.parseId(uri));
        try {
            // createNewFile leaves an existing file as it is, so a second open does not truncate
            // what was written.
            file.createNewFile();
        } catch (IOException e) {
            // The IOException is rethrown as FileNotFoundException, the only checked exception
            // openFile may throw.
            throw new FileNotFoundException(e.getMessage());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri is reported as audio, whatever it points to.
        return "audio/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Nothing is ever deleted, and the zero result reports that no row changed.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
