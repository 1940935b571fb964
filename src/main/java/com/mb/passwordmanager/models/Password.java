/*
 * Room entity for one row of the passwords table; each private field is stored as a column through
 * its getter and setter pair. Trashing an entry does not remove it. Instead deleted is switched,
 * and the DAO's queries filter on that flag.
 */
package com.mb.passwordmanager.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "passwords")
public class Password {

    /**
     * With autoGenerate, inserting an entry whose id is 0 lets SQLite assign the next key. The
     * tests rely on the first stored entry getting 1 and the third getting 3.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String title;
    private String account;
    private String username;
    private String password;
    private String website;
    private String notes;
    // Set when the entry is moved to the trash; TrashActivity lists these.
    private boolean deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
