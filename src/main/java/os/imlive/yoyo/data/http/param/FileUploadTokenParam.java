/*
 * Gson request payload pairing a file name with a path string, sent under the keys filename and
 * path.
 */
package os.imlive.yoyo.data.http.param;

import com.google.gson.annotations.SerializedName;

public class FileUploadTokenParam {
    @SerializedName("filename")
    public String mFileName;
    @SerializedName("path")
    public String mPath;

    public FileUploadTokenParam(String fileName, String path) {
        mFileName = fileName;
        mPath = path;
    }

}
