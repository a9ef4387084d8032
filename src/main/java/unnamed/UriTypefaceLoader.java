/*
 * Loads a typeface from the best-matching font request's content URI. It first resolves the opened
 * descriptor to a readable regular file and loads that directly. Failing that, it copies the
 * descriptor's bytes into a temporary file, loads from that, and deletes it. The descriptor and
 * stream are closed on every path, and a close failure is attached to the original error as
 * suppressed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriTypefaceLoader extends CoreHelper {
    @Override // unnamed.CoreHelper
    public Typeface invoke(Context context, FontRequest[] requests) {
        // An empty request array yields null.
        if (requests.length < 1) {
            return null;
        }
        // Only the single best-matching request is loaded.
        FontRequest request = findBestMatch(requests);
        ContentResolver contentResolver = context.getContentResolver();
        try {
            // An IOException from opening or closing is caught at the end and yields null.
            ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(request.uri, "r", null);
            if (openFileDescriptor == null) {
                if (openFileDescriptor != null) {
                    openFileDescriptor.close();
                }
                return null;
            }
            try {
                Typeface typeface = null;
                File file = null;
                FileInputStream fileInputStream = null;
                try {
                    // The /proc/self/fd link gives the path behind the descriptor when it has one.
                    String path = Os.readlink("/proc/self/fd/" + openFileDescriptor.getFd());
                    // Only a regular file is loaded by path. Pipes, sockets and other special
                    // files go through the copy path.
                    if (OsConstants.S_ISREG(Os.stat(path).st_mode)) {
                        file = new File(path);
                    }
                } catch (ErrnoException ignored) {
                    // No usable path: the font is read through the descriptor below.
                }
                if (file != null && file.canRead()) {
                    Typeface createFromFile = Typeface.createFromFile(file);
                    openFileDescriptor.close();
                    return createFromFile;
                }
                try {
                    fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                    // A null temporary file yields a null typeface, with no copy made.
                    File tempFile = TempFontFiles.createTempFile(context);
                    if (tempFile != null) {
                        try {
                            try {
                                // A failed copy leaves the typeface null, and a RuntimeException
                                // while creating the typeface is swallowed, also giving null.
                                if (TempFontFiles.copyToFile(tempFile, fileInputStream)) {
                                    typeface = Typeface.createFromFile(tempFile.getPath());
                                }
                            } catch (RuntimeException ignored) {
                            }
                        } finally {
                            // The temporary file is deleted whether or not the typeface was
                            // created.
                            tempFile.delete();
                        }
                    }
                    fileInputStream.close();
                    openFileDescriptor.close();
                    return typeface;
                } catch (Throwable error) {
                    // A failure before the stream opened is rethrown directly. The outer catch
                    // then closes the descriptor.
                    if (fileInputStream == null) {
                        throw error;
                    }
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            } catch (Throwable error) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (IOException ignored) {
            return null;
        }
    }
}
