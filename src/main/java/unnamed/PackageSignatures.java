/*
 * Looks up a package's signing info and returns one colon-joined SHA-256 hex string for each APK
 * contents signer, in the order the platform gives them.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * SHA-256 fingerprints of a package's signing certificates, as upper-case hex bytes joined by
 * colons ("AB:CD:...").
 */
public final class PackageSignatures {
    private PackageSignatures() {
    }

    public static List<String> fingerprints(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // An unknown package throws NameNotFoundException to the caller.
        PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        ArrayList<String> result = new ArrayList<>();
        // Without signing info the result is an empty list, not null.
        if (info.signingInfo == null) {
            return result;
        }
        Signature[] signers = info.signingInfo.getApkContentsSigners();
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Signature signer : signers) {
                // digest(byte[]) resets the digest after each hash, so one instance can serve all
                // signers.
                byte[] hash = digest.digest(signer.toByteArray());
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < hash.length; i++) {
                    if (i > 0) {
                        text.append(':');
                    }
                    // %02X pads each byte to two upper-case digits; a negative byte prints as
                    // unsigned, for example -1 as FF.
                    text.append(String.format("%02X", hash[i]));
                }
                result.add(text.toString());
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }
}
