/*
 * Picks header bytes by the running SDK level when built, opens named assets as streams, and posts
 * result codes with payloads to the supplied executor. The file, name, listener and executor are
 * fixed at construction; postResult passes this loader, so the queued task can reach them.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public CacheEntry[] cachedEntries;
    public final IndexedConsumer listener;
    public final Executor executor;
    public final File file;
    public final String fileName;
    public final byte[] magicBytes;
    public boolean loaded = false;
    public byte[] cachedBytes;

    public AssetFileLoader(AssetManager assets, Executor executor, IndexedConsumer listener, String fileName, File file) {
        super();
        this.executor = executor;
        this.listener = listener;
        this.fileName = fileName;
        this.file = file;
        // Version-specific header bytes; null on unsupported API levels.
        int sdk = Build.VERSION.SDK_INT;
        byte[] magic;
        // Levels 31 and above share one array; 28 to 30 share one, 24 and 25 share one, and 26 and
        // 27 each have their own.
        if (sdk >= 31) {
            magic = ArrayUtils.MAGIC_API31_PLUS;
        } else {
            switch(sdk) {
                case 26: {
                    magic = ArrayUtils.MAGIC_API26;
                    break;
                }
                case 27: {
                    magic = ArrayUtils.MAGIC_API27;
                    break;
                }
                case 28:
                case 29:
                case 30: {
                    magic = ArrayUtils.MAGIC_API28_30;
                    break;

                }
                case 24:
                case 25: {
                    magic = ArrayUtils.MAGIC_API24_25;
                    break;
                }
                default: {
                    magic = null;
                    break;
                }
            }
        }

        this.magicBytes = magic;
    }

    public final FileInputStream openAsset(AssetManager assets, String name) throws IOException {
        try {
            // openFd works only for assets stored uncompressed in the package; the stream reads
            // just that asset's bytes.
            return assets.openFd(name).createInputStream();


        }catch(FileNotFoundException e){
            String message = e.getMessage();
            if(message != null) {
                message.contains("compressed");
            }
        }

        return null;
    }

    public final void postResult(int code, Serializable payload) {
        // The caller does not get a result back; code and payload travel in the task, and the
        // executor decides the thread it runs on.
        DispatchTask4 task = new DispatchTask4(this, code, payload, 0);
        this.executor.execute(task);
    }
}
