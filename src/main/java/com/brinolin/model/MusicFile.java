/*
 * Holds one music file's name, path, size, duration and artist.
 */
package com.brinolin.model;

public class MusicFile {

    public String fileName,
            filePath;
    public long fileSize;
    public long duration;
    public String artist;
}
