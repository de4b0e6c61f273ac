package landario.com.onepassword.roomDb;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AccountDetails implements Parcelable {

    /**
     * An id of 0 means the row is not stored yet; the insert statement turns 0 into NULL so SQLite
     * generates the key.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Room uses field names as column names by default, so the DAO queries depend on this exact
     * spelling.
     */
    private String Catgory;

    private String AccountName;

    private String Password;

    private String Description;


    /**
     * Reads in the order writeToParcel writes: Catgory, id, AccountName, Password, Description.
     * Changing one side alone would shift values between fields.
     */
    protected AccountDetails(Parcel in) {
        Catgory = in.readString();
        id = in.readInt();
        AccountName = in.readString();
        Password = in.readString();
        Description = in.readString();
    }

    public static final Creator<AccountDetails> CREATOR = new Creator<AccountDetails>() {
        @Override
        public AccountDetails createFromParcel(Parcel in) {
            return new AccountDetails(in);
        }

        @Override
        public AccountDetails[] newArray(int size) {
            return new AccountDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Catgory);
        dest.writeInt(id);
        dest.writeString(AccountName);
        dest.writeString(Password);
        dest.writeString(Description);
    }


    /**
     * Used by the DAO implementation, which then fills each field through the setters.
     */
    public AccountDetails() {
    }

    /**
     * id keeps its default of 0, so inserting this object gets a generated key.
     */
    public AccountDetails(String catgory, String accountName, String password, String description) {
        Catgory = catgory;
        AccountName = accountName;
        Password = password;
        Description = description;
    }

    public String getCatgory() {
        return Catgory;
    }

    public void setCatgory(String catgory) {
        Catgory = catgory;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
