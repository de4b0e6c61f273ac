package landario.com.onepassword.roomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

/**
 * Room data access for the UserDetails row.
 */
@Dao
public interface UserDao {

    @Insert
    void insertUser(UserDetails userDetails);

    /**
     * Returns one stored user, or null when none is stored.
     */
    @Query("SELECT * FROM UserDetails LIMIT 1")
    UserDetails selectUser();

    /**
     * Returns the stored password equal to the given one, or null when none matches.
     */
    @Query("SELECT password FROM UserDetails WHERE password = :password")
    String getUser(String password);
}
