package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.enumerate.LinkType;
import com.dordavel.channel.plugin.android.global.Const;
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener;

import java.io.File;

public class Executor {

    /**
     * Whether the device can place a phone call.
     */
    public static boolean canCall(Context context) {
        // Only the telephony feature is checked, not whether a dialer app is installed or a SIM is
        // present.
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static void openCall(Context context, @Nullable String number) {
        if (number != null) {
            // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed and no
            // call is placed.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    public static void openEmail(Context context, @Nullable String email) {
        if (email != null) {
            // SENDTO with a mailto: URI offers only apps that handle email.
            context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
        }
    }

    /**
     * Opens a link: the host app's listener may take it (onUrlClicked returns true), otherwise the
     * device opens it.
     */
    public static void executeLinkAction(Context context, @Nullable String link, LinkType linkType) {
        if (link == null) {
            return;
        }
        ChannelPluginListener listener = ChannelIO.getListener();
        if (listener != null && listener.onUrlClicked(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // NEW_TASK lets a non-activity context, such as the application, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open the link: it is logged and dropped.
            L.e(e.getMessage());
        }
    }

    @Nullable
    private static File tempPhotoFile;

    /**
     * Opens the camera to write a photo into a new file of the app's pictures directory, with the
     * result coming back to the activity as Const.REQUEST_TAKE_PHOTO. False when no camera app can
     * take it.
     */
    public static boolean takePhoto(Activity activity) {
        try {
            // Made first so the camera writes into an existing file; the FileProvider authority
            // must cover this directory, or getUriForFile throws and false is returned.
            File file = File.createTempFile("photo_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                            activity, activity.getString(R.string.ch_file_provider_authority), file))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Checked first, since startActivityForResult would otherwise throw when no camera app
            // exists.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return false;
            }
            // Kept only once the camera is sure to start; a second takePhoto replaces it, so one
            // photo at a time is tracked.
            tempPhotoFile = file;
            activity.startActivityForResult(intent, Const.REQUEST_TAKE_PHOTO);
            return true;
        } catch (Exception e) {
            L.e(e.getMessage());
            return false;
        }
    }

    /**
     * The file of the last photo takePhoto asked for.
     */
    @Nullable
    public static File getTempPhotoFile() {
        return tempPhotoFile;
    }

    public static void startFileMediaScan(Context context, File file) {
        // Adds the file to the media store so gallery apps list it; with null mime types the
        // scanner infers the type, and with no callback nothing reports back.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
