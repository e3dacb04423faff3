package com.belvoro.hanmm.entity;

import java.util.List;

/**
 * The uploaded files, in upload order.
 */
public class FileListEntity {

    private List<FileEntity> Files;

    public List<FileEntity> getFiles() {
        return Files;
    }

    public void setFiles(List<FileEntity> Files) {
        this.Files = Files;
    }
}
