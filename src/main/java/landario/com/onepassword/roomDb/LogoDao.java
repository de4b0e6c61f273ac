package landario.com.onepassword.roomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Room data access for the categories that the user added.
 */
@Dao
public interface LogoDao {

    /**
     * Returns the row id of the new row.
     */
    @Insert
    long insertLogo(LogoDetails logoDetails);

    @Query("SELECT * FROM LogoDetails ORDER BY id")
    List<LogoDetails> selectLogo();
}
