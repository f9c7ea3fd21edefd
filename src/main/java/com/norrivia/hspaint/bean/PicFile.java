/*
 * greenDAO entity for a saved picture, holding the file path, the save time and an id that the
 * database assigns.
 */
package com.norrivia.hspaint.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * A saved picture: the path of its PNG file and when it was saved.
 */
@Entity
public class PicFile {
    /**
     * A null id lets the database pick the next key when the record is inserted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String filepath;
    private Date createTime;

    /**
     * Fills every field at once; a new record can pass a null id.
     */
    public PicFile(Long id, String filepath, Date createTime) {
        this.id = id;
        this.filepath = filepath;
        this.createTime = createTime;
    }

    public PicFile() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilepath() {
        return this.filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
