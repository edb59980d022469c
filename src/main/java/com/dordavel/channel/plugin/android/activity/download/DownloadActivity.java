/*
 * onCreate reads the url and filename extras, then starts the download, asking for write
 * permission first below Android Q. download runs save on the io scheduler and delivers percent
 * progress and the end on the main thread. save streams the response body into the stream from
 * openOutput, which is a MediaStore entry from Q on and a plain file below it. On success the done
 * mark shows and the activity finishes after a delay. Any error finishes it with the failed
 * result, and onDestroy unsubscribes, which also stops the copy loop.
 */
package com.dordavel.channel.plugin.android.activity.download;

import android.Manifest;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.databinding.ChPluginActivityDownloadBinding;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.util.Executor;
import com.dordavel.channel.plugin.android.util.L;
import com.dordavel.channel.plugin.android.util.rxpermission.RxPermissions;
import com.dordavel.okhttp3.OkHttpClient;
import com.dordavel.okhttp3.Request;
import com.dordavel.okhttp3.Response;
import com.dordavel.okhttp3.ResponseBody;
import com.dordavel.rx.Observable;
import com.dordavel.rx.Subscriber;
import com.dordavel.rx.Subscription;
import com.dordavel.rx.android.schedulers.AndroidSchedulers;
import com.dordavel.rx.schedulers.Schedulers;

import io.channel.plugin.android.base.view.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads the "url" extra into the device's Downloads/ChannelPlugin as "filename", showing its
 * progress, then the done mark. Ends with Const.DOWNLOAD_COMPLETE, DOWNLOAD_CANCEL (cancel button)
 * or DOWNLOAD_FAILED as its result.
 */
public class DownloadActivity extends BaseActivity<ChPluginActivityDownloadBinding> {

    /**
     * In milliseconds; the done mark stays visible this long before the activity closes.
     */
    private static final long DONE_DELAY = 1000L;

    @Nullable
    private Subscription subscription;
    /**
     * Set only below Q, where the file is written directly; after completion it is passed to the
     * media scan.
     */
    @Nullable
    private File savedFile;

    @Override
    public boolean onCreate() {
        String url = getString(Const.EXTRA_URL);
        String filename = getString(Const.EXTRA_FILE_NAME);
        if (url == null || filename == null) {
            // Without both extras, nothing is wired and no download starts.
            return false;
        }
        getBinding().chButtonDownloadCancel.setOnClickListener(v -> finishWith(Const.DOWNLOAD_CANCEL));

        // Below Q the file goes into the shared storage directly, which takes the write permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            download(url, filename);
        } else {
            // A denied permission ends the activity with the failed result.
            new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(isGranted -> {
                if (isGranted) {
                    download(url, filename);
                } else {
                    finishWith(Const.DOWNLOAD_FAILED);
                }
            });
        }
        return true;
    }

    private void download(String url, String filename) {
        // The subscription is kept so onDestroy can stop it, which also ends the copy loop in
        // save.
        subscription = Observable.<Integer>create(subscriber -> save(url, filename, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        progress -> getBinding().chProgressDownload.setProgress(progress),
                        throwable -> {
                            L.e(throwable.toString());
                            finishWith(Const.DOWNLOAD_FAILED);
                        },
                        this::onDownloadComplete);
    }

    private void save(String url, String filename, Subscriber<? super Integer> subscriber) {
        // try-with-resources closes the response even when the status check throws.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-2xx status or a missing body becomes an error, which ends the activity
                // with DOWNLOAD_FAILED.
                throw new IOException("download failed: " + response.code());
            }
            // contentLength is -1 when the size is unknown; then no progress is reported and the
            // bar stays as it was.
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = openOutput(filename)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                int count;
                // Checks for unsubscription before every read, so the copy stops once the activity
                // is destroyed.
                while (!subscriber.isUnsubscribed() && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    written += count;
                    if (total > 0) {
                        // Multiplying before dividing keeps integer precision, and long arithmetic
                        // avoids overflow on large files. Example: 4096 of 16384 bytes gives 25.
                        subscriber.onNext((int) (written * 100 / total));
                    }
                }
            }
            // Reached only after the inner block has closed both streams, so the file is complete
            // when completion is reported.
            subscriber.onCompleted();
        } catch (Exception e) {
            // Every exception, not only IOException, is reported as an error.
            subscriber.onError(e);
        }
    }

    private OutputStream openOutput(String filename) throws IOException {
        // Relative to the shared Downloads directory.
        String directory = Environment.DIRECTORY_DOWNLOADS + File.separator + Const.EXTERNAL_DOWNLOAD_PATH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
            // insert returns null when the entry cannot be created, which is turned into an
            // IOException.
            Uri uri = getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no media store entry for " + filename);
            }
            return getContentResolver().openOutputStream(uri);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), directory);
        // Fails only when the path is not already a directory and cannot be created.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // FileOutputStream truncates any existing file with the same name.
        savedFile = new File(dir, filename);
        return new FileOutputStream(savedFile);
    }

    private void onDownloadComplete() {
        if (savedFile != null) {
            // Only directly written files are scanned; MediaStore entries are registered by their
            // insert.
            Executor.startFileMediaScan(this, savedFile);
        }
        getBinding().chProgressDownload.setVisibility(View.GONE);
        getBinding().chButtonDownloadCancel.setVisibility(View.GONE);
        getBinding().chImageDownloadDone.setVisibility(View.VISIBLE);
        // Posted on the root view so the done mark stays up for DONE_DELAY before the result is
        // set.
        getBinding().getRoot().postDelayed(() -> finishWith(Const.DOWNLOAD_COMPLETE), DONE_DELAY);
    }

    private void finishWith(int result) {
        // The Const code becomes the activity's result code.
        setResult(result);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early or the permission request has not led to a download
        // yet.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
