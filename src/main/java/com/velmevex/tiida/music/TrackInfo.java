/*
 * Carries a track's title, artist and album as three strings, each null until its setter runs. The
 * setters store whatever they receive, null included. No equals or hashCode is defined, so two
 * instances compare by identity.
 */
package com.velmevex.tiida.music;

public class TrackInfo 
{
    private String title;
    private String artist;
    private String album;

    public TrackInfo(){
    }
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getArtist() {
        return artist;
    }
    public void setArtist(String artist) {
        this.artist = artist;
    }
    public String getAlbum() {
        return album;
    }
    public void setAlbum(String album) {
        this.album = album;
    }
}
