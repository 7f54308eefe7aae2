package os.imlive.yoyo.data.http;

import androidx.lifecycle.LiveData;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import os.imlive.yoyo.data.http.response.BaseResponse;
import os.imlive.yoyo.data.http.response.ResponseCode;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP services on UrlConfig.BASE_URL. A LiveData service call is sent when the LiveData
 * first gets an observer, and it posts the parsed reply or, on failure, an F_UNKNOWN BaseResponse.
 */
public class ServiceFactory {
    private static final Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(UrlConfig.BASE_URL)
            .addCallAdapterFactory(new LiveDataCallAdapterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static <T> T create(Class<T> service) {
        return RETROFIT.create(service);
    }

    static class LiveDataCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != LiveData.class) {
                return null;
            }
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, LiveData<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public LiveData<Object> adapt(Call<Object> call) {
                    return new LiveData<Object>() {
                        {
                            call.enqueue(new Callback<Object>() {
                                @Override
                                public void onResponse(Call<Object> c, Response<Object> response) {
                                    Object body = response.body();
                                    postValue(body != null ? body : failure(response.message()));
                                }

                                @Override
                                public void onFailure(Call<Object> c, Throwable t) {
                                    postValue(failure(t.getMessage()));
                                }
                            });
                        }
                    };
                }
            };
        }

        static BaseResponse failure(String msg) {
            BaseResponse response = new BaseResponse();
            response.setCode(ResponseCode.F_UNKNOWN);
            response.setMsg(msg);
            return response;
        }
    }
}
