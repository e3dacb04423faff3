/*
 * Pairs a file ID with its URL; the two-argument constructor sets both at once.
 */
package com.belvoro.hanmm.entity;

public class FileEntity {
    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance must be
     * created with an id and a URL.
     */
    public FileEntity(int id, String fileUrl) {
        this.FileID = id;
        this.FileUrl = fileUrl;
    }
    private int FileID;
    private String FileUrl;

    public int getFileID() {
        return FileID;
    }

    public void setFileID(int fileID) {
        FileID = fileID;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }
}
