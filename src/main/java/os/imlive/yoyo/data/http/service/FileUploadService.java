/*
 * Fetches an upload token with one POST call. The BaseParam body carries a FileUploadTokenParam,
 * and the reply's data is a FileUploadToken.
 */
package os.imlive.yoyo.data.http.service;

import androidx.lifecycle.LiveData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import os.imlive.yoyo.data.http.param.BaseParam;
import os.imlive.yoyo.data.http.param.FileUploadTokenParam;
import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.model.FileUploadToken;

public interface FileUploadService {
    /**
     * 获取上传token
     *
     * @param baseParam type为1-认证、2-评论、3-聊天、4-房管图片、5-音乐  body
     */
    @POST("/file/get/token")
    LiveData<BaseResponse<FileUploadToken>> fetchUploadToken(@Body BaseParam<FileUploadTokenParam> baseParam);
}
