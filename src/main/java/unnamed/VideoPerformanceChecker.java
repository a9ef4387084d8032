/*
 * Rates whether a decoder's performance points can handle a width, height and frame rate: 2 when a
 * supported point covers the request, 1 when none does, and 0 when the codec reports no points or
 * when uncovered results are to be disregarded. That decision is worked out on the first uncovered
 * query by probing H.264 decoders, then stored and reused by later calls.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import android.media.MediaCodecInfo;

import java.util.List;

public abstract class VideoPerformanceChecker {
    public static int checkPerformancePoint(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty()) {
            return 0;
        }
        ViewHelper.doNothing();
        // frameRate is truncated to an int, so 59.94 is requested as 59.
        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
        // 2 when a supported point covers the requested one, 1 otherwise
        int coverage = 1;
        for (int i4 = 0; i4 < supportedPerformancePoints.size(); i4++) {
            if (supportedPerformancePoints.get(i4).covers(performancePoint)) {
                coverage = 2;
                break;
            }
        }
        // A covered request returns 2 without consulting the stored decision.
        if (coverage == 1) {
            Boolean bool = ws1.a;
            if (bool == null) {
                // performance points are ignored unless an H.264 decoder reports 1280x720 at 60 fps as covered
                boolean shouldIgnore = true;
                // From SDK 35 on, shouldIgnore is false; below it, the first H.264 decoder that
                // reports any performance points decides.
                if (Util.SDK_INT < 35) {
                    try {
                        TrackFormatBuilder builder = new TrackFormatBuilder();
                        builder.mimeType = MimeTypes.normalizeMimeType("video/avc");
                        TrackFormat format = new TrackFormat(builder);
                        if (format.mimeType != null) {
                            FixedList decoders = CodecLookup.getDecoderInfos(format, false, false);
                            // Decoders without capabilities or with an empty point list are
                            // skipped; if none qualifies, shouldIgnore stays true.
                            for (int i5 = 0; i5 < decoders.size; i5++) {
                                if (((CodecInfo) decoders.get(i5)).capabilities != null && ((CodecInfo) decoders.get(i5)).capabilities.getVideoCapabilities() != null) {
                                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints2 = ((CodecInfo) decoders.get(i5)).capabilities.getVideoCapabilities().getSupportedPerformancePoints();
                                    if (supportedPerformancePoints2 != null && !supportedPerformancePoints2.isEmpty()) {
                                        ViewHelper.doNothing();
                                        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint2 = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                        boolean covered = false;
                                        for (int i6 = 0; i6 < supportedPerformancePoints2.size(); i6++) {
                                            if (supportedPerformancePoints2.get(i6).covers(performancePoint2)) {
                                                covered = true;
                                                break;
                                            }
                                        }
                                        shouldIgnore = !covered;
                                        // Stops at the first decoder that has points, so later
                                        // decoders do not affect the result.
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (CodecQueryException e) {
                        // A failed decoder query counts as a reason to ignore points.
                        shouldIgnore = true;
                    }
                } else {
                    shouldIgnore = false;
                }
                bool = Boolean.valueOf(shouldIgnore);
                ws1.a = bool;
            }
            // Ignoring turns an uncovered result into 0, the same as a codec that reports no
            // points.
            if (bool.booleanValue()) {
                return 0;
            }
        }
        return coverage;
    }
}
