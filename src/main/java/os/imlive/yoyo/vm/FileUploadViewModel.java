/*
 * Uploads a local file in two steps: it asks the server for an upload token for the file's name
 * and type, then hands the token and the file to FileUploader. upload observes the token LiveData
 * with the given activity or fragment as lifecycle owner, so the token is handled only while that
 * owner is active. handleUploadToken turns either a token failure or the uploader's callback into
 * a BaseResponse<String> and posts it to mUploadStateLiveData. Posting with postValue lets
 * callbacks report from any thread.
 */
package os.imlive.yoyo.vm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;

import os.imlive.yoyo.data.http.ServiceFactory;
import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.FileUploadTokenParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.response.ResponseCode;
import os.imlive.yoyo.data.http.service.FileUploadService;
import os.imlive.yoyo.data.model.FileUploadToken;
import os.imlive.yoyo.loader.FileUploader;
import os.imlive.yoyo.util.LogUtil;

public class FileUploadViewModel extends ViewModel {

    public static final String TAG = "FileUploadViewModel";

    /**
     * Created in the constructor, so it is never null; every upload from this ViewModel reports
     * here.
     */
    public MutableLiveData<BaseResponse<String>> mUploadStateLiveData;

    public FileUploadViewModel() {
        this.mUploadStateLiveData = new MutableLiveData<>();
    }

    public LiveData<BaseResponse<FileUploadToken>> fetchUploadToken(String fileName,
                                                                    String uploadType) {
        FileUploadTokenParam uploadToken = new FileUploadTokenParam(fileName, uploadType);
        return ServiceFactory.create(FileUploadService.class)
                .fetchUploadToken(new BaseParam<>(uploadToken));
    }

    public MutableLiveData<BaseResponse<String>> getUploadState() {
        return mUploadStateLiveData;
    }

    public void upload(FragmentActivity activity, File file, String uploadType) {
        // file.getName() sends only the last path segment as the token's file name.
        fetchUploadToken(file.getName(), uploadType).observe(activity, response -> {
            handleUploadToken(file, response);
        });
    }

    public void upload(Fragment activity, File file, String uploadType) {
        fetchUploadToken(file.getName(), uploadType).observe(activity, response -> {
            handleUploadToken(file, response);
        });
    }

    private void handleUploadToken(File file, BaseResponse<FileUploadToken> response) {
        // A single response object is filled by whichever callback fires, then posted.
        BaseResponse<String> baseResponse = new BaseResponse<>();
        if (response.succeed()) {
            FileUploader.upload(response.getData(), file, new FileUploader.OnFileUploadListener() {
                @Override
                public void onFailed(String message) {
                    // Uploader failures carry F_UNKNOWN and the uploader's message rather than a
                    // server code.
                    baseResponse.setCode(ResponseCode.F_UNKNOWN);
                    baseResponse.setMsg(message);
                    mUploadStateLiveData.postValue(baseResponse);
                    LogUtil.d(TAG, "upload faild:" + message);
                }

                @Override
                public void onSucceed(String bucket) {
                    baseResponse.setCode(ResponseCode.S_OK);
                    // Data is the string the uploader passes to onSucceed.
                    baseResponse.setData(bucket);
                    mUploadStateLiveData.postValue(baseResponse);
                    LogUtil.d(TAG, "upload succeed:" + bucket);
                }
            });
        } else {
            // The token request's own code and message are copied, so observers see the server's
            // error unchanged.
            baseResponse.setCode(response.getCode());
            baseResponse.setMsg(response.getMsg());
            mUploadStateLiveData.postValue(baseResponse);
            LogUtil.d(TAG, "upload faild:" + response.getMsg());
        }
    }
}
