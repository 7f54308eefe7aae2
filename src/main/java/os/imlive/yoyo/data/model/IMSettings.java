/*
 * Holds IM connection settings: server URL, client id, username and pwd. Room stores it as a row
 * in table im_settings, and Gson fills it from JSON. Each string field carries two names: the JSON
 * key in SerializedName and the column name in ColumnInfo. mId is the Room primary key; it has no
 * SerializedName, so Gson fills it only from a key named mId. Room assigns a new id on insert
 * while mId is 0.
 */
package os.imlive.yoyo.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "im_settings")
public class IMSettings implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public long mId;

    @SerializedName(value = "serverUrl")
    @ColumnInfo(name = "server_url")
    public String mServerUrl;

    @SerializedName(value = "clientId")
    @ColumnInfo(name = "client_id")
    public String mClientId;

    @SerializedName(value = "username")
    @ColumnInfo(name = "username")
    public String mUsername;

    @SerializedName(value = "pwd")
    @ColumnInfo(name = "pwd")
    public String mPwd;

    /**
     * Static, so Room and Gson both ignore it; it only pins the serialized form for Java
     * serialization.
     */
    public static final long serialVersionUID = -8795055112709156748L;

    public String getClientId() {
        return mClientId;
    }

    public long getId() {
        return mId;
    }

    public String getPwd() {
        return mPwd;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setClientId(String clientId) {
        this.mClientId = clientId;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setPwd(String pwd) {
        this.mPwd = pwd;
    }

    public void setServerUrl(String serverUrl) {
        this.mServerUrl = serverUrl;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }
}
