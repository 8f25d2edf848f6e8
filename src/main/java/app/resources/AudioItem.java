/*
 * Holds the display data for one audio recording plus its content Uri, through plain getters and
 * setters with no checks. Duration and date are kept as ready-made strings rather than numbers.
 * The fields are package-private, so other code in app.resources can also read and set them
 * directly.
 */
package app.resources;

import android.net.Uri;

public class AudioItem {
    String title;
    String artist;
    String duration;
    Uri fileUri;
    String date;

    public String getDuration() {
        return duration;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public Uri getUri() {
        return fileUri;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(Uri fileUri) {
        this.fileUri = fileUri;
    }
}
