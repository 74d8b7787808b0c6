package com.dralatec.traceback.ads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON report from package times, trace state and ad data.
 */
public final class ReportBuilder {
    private static char[] keyChars = new char[107];
    private static long keySeed = -4045349840034062579L;
    private static int index = 1;
    private static int counterAlt = 0;

    /**
     * Decodes an obfuscated string literal from the key table.
     */
    private static String decodeString(int count, int offset, char xor) {
        char[] buffer = new char[count];
        int indx = 0;
        while (indx < count) {
            index = (counterAlt + 1) % 128;
            if ((index % 2 == 0 ? 3 : 53) != 3) {
                char tmp = keyChars[offset + indx];
                tmp = (char) (tmp ^ (indx * keySeed));
                buffer[indx] = (char) (tmp ^ xor);
                indx++;
                continue;
            }
            buffer[indx] = (char) (int) ((keyChars[offset % indx] ^ indx * keySeed) % xor);
            indx += 102;
        }
        String result = new String(buffer);
        counterAlt = (index + 77) % 128;
        return result;
    }

    public static JSONObject buildReport(String appKey,
                                         AnalyticsHub analytics,
                                         AdsController ads,
                                         PackageInfoReader pkgInfo,
                                         Context ctx,
                                         boolean isTablet,
                                         TraceState state) {
        JSONObject report = new JSONObject();

        long installTime = pkgInfo.getFirstInstallTime(ctx.getPackageName());
        long updateTime = pkgInfo.getLastUpdateTime(ctx.getPackageName());

        try {
            if (installTime > 0) {
                report.put(decodeString(3, 0, (char) 30299)
                        .intern(), installTime);
            }
            if (updateTime > 0) {
                index = (counterAlt + 49) % 128;
                String key = (!(counterAlt % 2 == 0)
                        ? decodeString(3, 2, (char) 43257)
                        : decodeString(3, 3, (char) 43257))
                        .intern();
                report.put(key, updateTime);
            }
            if (isTablet) {
                report.put(decodeString(2, 6, (char) 39954)
                        .intern(), true);
            }
            if (state.isLogging()) {
                counterAlt = (index + 103) % 128;
                report.put(decodeString(5, 8, '\u0000')
                        .intern(), true);
            }
            if (!state.isActive()) {
                counterAlt = (index + 101) % 128;
                report.put(decodeString(5, 13, '\u0000')
                        .intern(), false);
            }
            if (!state.isVisible()) {
                index = (counterAlt + 19) % 128;
                report.put(decodeString(6, 18, (char) 21687)
                        .intern(), false);
            }
            if (!state.isDebug()) {
                report.put(decodeString(5, 24, (char) 59146)
                        .intern(), false);
            }
            report.put(decodeString(4, 29, (char) 57712)
                    .intern(), appKey);
        } catch (JSONException jsonError) {
            Logger.logError(decodeString(23, 33, (char) 5293)
                            .intern(),
                    decodeString(51, 56, '\u0000')
                            .intern(), jsonError);
        }

        if (state.isDebug()) {
            analytics.sendAttribution(ctx, report);
        }
        JsonHelper.merge(report, ads.getJsonForAds());
        JsonHelper.merge(report, ads.getAdStringsJson());
        return report;
    }
}
