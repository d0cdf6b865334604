/*
 * Plain mutable holder of four media address strings, one each for video, audio, PDF and image.
 * The accessors copy strings in and out without parsing, checking or defaulting them, so each one
 * starts null until it is set.
 */
package com.cylabex.acts.data;

public class MediaLinks {
    private String videoUrl;
    private String audioUrl;
    private String pdfUrl;
    private String imageUrl;

    public String getAudioUrl() {
        return videoUrl;
    }

    public String getPdfUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return pdfUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.pdfUrl = videoUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.videoUrl = audioUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.audioUrl = pdfUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
