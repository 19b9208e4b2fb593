// Stand-in for stark's Downloader: fetches one URL with OkHttp on a background thread, into the
// device gallery (saveToPublic) or into a private file, and reports on the main thread.
package com.stark.downloader;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ICallback {
        void onStart(int totalCount);

        void onProgress(long progress, long max, int curCount);

        void onComplete(@NonNull Uri savePath);

        void onFail(FailCause cause);
    }

    public static Task newTask(Context context) {
        return new Task(context.getApplicationContext());
    }

    public static class Task {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private boolean toPublic;
        private String fileName;

        Task(Context context) {
            this.context = context;
        }

        public Task url(String url) {
            this.url = url;
            return this;
        }

        public Task saveToPublic(boolean toPublic) {
            this.toPublic = toPublic;
            return this;
        }

        public Task fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            main.post(() -> callback.onStart(1));
            new Thread(() -> run(callback)).start();
        }

        private void run(ICallback callback) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    main.post(() -> callback.onFail(new FailCause("下载失败: HTTP " + response.code())));
                    return;
                }
                String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
                Uri uri;
                OutputStream out;
                if (toPublic) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    out = context.getContentResolver().openOutputStream(uri);
                } else {
                    File dir = new File(context.getCacheDir(), "download");
                    dir.mkdirs();
                    File file = new File(dir, name);
                    uri = Uri.fromFile(file);
                    out = new FileOutputStream(file);
                }
                long max = response.body().contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream o = out) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        o.write(buf, 0, n);
                        done += n;
                        long progress = done;
                        main.post(() -> callback.onProgress(progress, max, 1));
                    }
                }
                main.post(() -> callback.onComplete(uri));
            } catch (Exception e) {
                main.post(() -> callback.onFail(new FailCause("下载失败: " + e.getMessage())));
            }
        }
    }
}
