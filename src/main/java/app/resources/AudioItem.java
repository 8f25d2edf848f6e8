package app.resources;

import android.net.Uri;

/**
 * Plain holder for one sound's metadata. Every field stays null until its setter runs, and
 * duration is kept as text with no parsing.
 */
public class AudioItem {
    String title;
    String artist;
    String duration;
    Uri fileUri;

    public String getDuration() {
        return duration;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
