package com.dordavel.channel.plugin.android.util.io;

import androidx.annotation.Nullable;

public class FilenameUtils {

    /**
     * The text after the last dot of the name, "" when there is none, null for a null name.
     */
    @Nullable
    public static String getExtension(@Nullable String filename) {
        if (filename == null) {
            return null;
        }
        int dot = filename.lastIndexOf('.');
        // A dot before the last slash belongs to a folder: "a.b/c" has no extension, "x.tar.gz"
        // gives "gz" and "notes." gives "".
        int separator = filename.lastIndexOf('/');
        return dot > separator ? filename.substring(dot + 1) : "";
    }
}
