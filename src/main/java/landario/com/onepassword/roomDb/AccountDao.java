/*
 * Room data-access interface for AccountDetails rows: insert, delete and update by entity, lookups
 * by the Catgory column with optional ordering by AccountName, and a query on the whole table that
 * maps to a single entity.
 */
package landario.com.onepassword.roomDb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AccountDao {

    @Insert
    void insert(AccountDetails accountDetails);

    @Delete
    void delete(AccountDetails accountDetails);

    @Update
    void update(AccountDetails accountDetails);

    /**
     * A null category binds SQL NULL, and Catgory = NULL is never true, so the result is empty.
     */
    @Query("SELECT * FROM AccountDetails WHERE Catgory = :category")
    List<AccountDetails> getAccount(String category);

    /**
     * Maps only the first returned row, or null on an empty table.
     */
    @Query("SELECT * FROM AccountDetails")
    AccountDetails select();

    @Query("SELECT * FROM AccountDetails WHERE Catgory = :category ORDER BY AccountName DESC")
    List<AccountDetails> descendingAccount(String category);

    @Query("SELECT * FROM AccountDetails WHERE Catgory = :category ORDER BY AccountName ASC")
    List<AccountDetails> ascendingAccount(String category);
}
