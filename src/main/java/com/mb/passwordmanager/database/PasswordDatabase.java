/*
 * Holds one Room database named password_database per process, built lazily with double-checked
 * locking. The volatile field lets other threads see the finished instance, and passing the
 * application context keeps the database from holding an activity.
 */
package com.mb.passwordmanager.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mb.passwordmanager.models.Password;

@Database(entities = {Password.class}, version = 1, exportSchema = false)
public abstract class PasswordDatabase extends RoomDatabase {

    private static volatile PasswordDatabase INSTANCE;

    public abstract PasswordDao passwordDao();

    public static PasswordDatabase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (PasswordDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            PasswordDatabase.class, "password_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
