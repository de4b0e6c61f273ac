/*
 * Room database with the account, logo and user tables. It hands out one DAO for each table from a
 * single instance that is built on first use and shared by the whole process.
 */
package landario.com.onepassword.roomDb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {AccountDetails.class, LogoDetails.class, UserDetails.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AccountDao AccountsDao();
    public abstract LogoDao LogoDao();
    public abstract UserDao UserDao();
    private static final String dbName = "OnePassword";
    private static AppDatabase instance;



    // The first call builds the database named dbName; later calls return that same object,
    // whatever context they pass. allowMainThreadQueries lets DAO calls run on the UI thread
    // instead of throwing.
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context,
                    AppDatabase.class, dbName)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
