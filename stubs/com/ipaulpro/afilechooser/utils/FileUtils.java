// Small working replacement for the file chooser library's path helper.
package com.ipaulpro.afilechooser.utils;

import android.content.Context;
import android.net.Uri;

import java.net.URISyntaxException;

public class FileUtils {

    /** The file path of a file: Uri; any other Uri is refused. */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // Content Uris are refused here; the real helper looks up their path.
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            throw new URISyntaxException(String.valueOf(uri), "Not a file Uri");
        }
        return uri.getPath();
    }
}
