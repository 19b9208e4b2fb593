package flc.ast.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import gson.converter.GsonConverterFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

import stark.common.bean.StkResBean;

/**
 * The resource server's wallpaper list; the base URL is the setting R.string.res_server_url.
 */
public interface ResApi {
    /**
     * Relative path, resolved against the base URL passed to create.
     */
    @GET("list")
    Call<List<StkResBean>> list();

    /**
     * Retrofit rejects a base URL that does not end in "/", throwing IllegalArgumentException when
     * the builder is set up.
     */
    static ResApi create(String baseUrl) {
        // The list is answered on the main thread, where the page shows it (Retrofit picks that
        // itself on a device, but not under the JVM that runs the tests).
        return new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(new GsonConverterFactory(new Gson()))
                .build().create(ResApi.class);
    }
}
