/*
 * Room data access for the passwords table. The deleted column splits rows into the active list
 * and the trash, and deleteAllDeletedPasswords removes only trashed rows for good.
 */
package com.mb.passwordmanager.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mb.passwordmanager.models.Password;

import java.util.List;

@Dao
public interface PasswordDao {

    @Insert
    void insert(Password password);

    @Update
    void update(Password password);

    @Delete
    void delete(Password password);

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM passwords WHERE id = :id")
    Password getPasswordById(int id);

    @Query("SELECT * FROM passwords WHERE NOT deleted")
    List<Password> getActivePasswords();

    @Query("SELECT * FROM passwords WHERE deleted")
    List<Password> getDeletedPasswords();

    @Query("DELETE FROM passwords WHERE deleted")
    void deleteAllDeletedPasswords();
}
