/*
 * Plain holder for one song's fields read from the downloaded XML. SongsLoadTask fills each field
 * from the matching child element.
 */
package galritor.krishapps.com.songlyrics;

public class Song {
    private String title;
    private String lyrics;
    /**
     * Compared against exactly "yes" to decide whether the movie poster is shown. Any other value,
     * or null, means it is not.
     */
    private String showThings;
    private String moviePoster;
    private String songPoster;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getShowThings() {
        return showThings;
    }

    public void setShowThings(String showThings) {
        this.showThings = showThings;
    }

    public String getMoviePoster() {
        return moviePoster;
    }

    public void setMoviePoster(String moviePoster) {
        this.moviePoster = moviePoster;
    }

    public String getSongPoster() {
        return songPoster;
    }

    public void setSongPoster(String songPoster) {
        this.songPoster = songPoster;
    }
}
