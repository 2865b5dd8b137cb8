/*
 * Static helpers for file names, MIME lookup and copying, plus fixed external-storage paths for
 * the status folders.
 */
package unnamed;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaFileUtils {

    /**
     * Returns the text from the last dot to the end, dot included, so "/x/clip.MP4" gives ".MP4".
     * A name with no dot makes lastIndexOf return -1, and substring then throws.
     */
    public static String getExtension(String filePath) {
        String fileName = getFileName(filePath);
        return fileName.substring(fileName.lastIndexOf("."), fileName.length());
    }

    public static String getMimeType(String url) {
        // Drops the leading dot and lower-cases before the lookup, so ".MP4" is looked up as
        // "mp4".
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(url).substring(1).toLowerCase());
    }

    public static String getFileName(String filePath) {
        // With no slash, lastIndexOf gives -1 and the whole string is returned.
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Throwable e) {
            // Both streams are closed and the failure goes on to the caller.
            in.close();
            if (out != null) out.close();
            // Java's precise rethrow lets this Throwable catch still declare only IOException.
            throw e;
        }
    }

    public static class StatusPaths {
        /**
         * Each path is computed once, when StatusPaths is first used, from the storage directories
         * at that moment, and each ends with a slash.
         */
        public static final String statusesPath = Environment.getExternalStorageDirectory() + "/WhatsApp Statuses/";
        public static final String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        public static final String picturesStatusesPath = picturesDir + "/WhatsApp Statuses/";
        public static final String whatsAppDir = Environment.getExternalStorageDirectory() + "/WhatsApp/";
        public static final String mediaDir = whatsAppDir + "Media/";
        public static final String hiddenStatusesPath = mediaDir + ".Statuses/";
        public static final String profilePhotosPath = mediaDir + "WhatsApp Profile Photos/";
    }
}
