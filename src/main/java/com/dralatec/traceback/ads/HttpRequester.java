/*
 * Sends HTTP requests and wraps each outcome in a TraceEntry holding the response text, status
 * code, status message and elapsed time. postJson signs the serialized JSON through RequestSigner,
 * splices the signature into the object, gzips bodies over 256 characters, writes the bytes and
 * then reads the reply; get only sets the method and reads. Both share readResponse and, when any
 * step throws, log the failure and return null. Every header name, header value, method and
 * charset comes from decryptString, so all of them depend on the encodedChars table and key
 * together.
 */
package com.dralatec.traceback.ads;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpRequester {

    // Encoded table and key for the obfuscated string constants
    private static char[] encodedChars = new char[169];
    private static long key = -3803693621477960743L;

    public static TraceEntry postJson(JSONObject json, String url) {
        HttpURLConnection conn;
        long startTime;
        try {
            URL postUrl = new URL(url);
            conn = (HttpURLConnection) postUrl.openConnection();
            conn.setRequestMethod(decryptString(4, 88, '\0').intern());

            conn.setRequestProperty(decryptString(12, 92, '\u7528').intern(), decryptString(31, 104, '\u9de4').intern());
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);

            // Connect and read timeouts are each 60,000 ms; get sets neither, so it keeps the
            // connection's defaults.
            conn.setConnectTimeout(1000 * 60);
            conn.setReadTimeout(1000 * 60);

            // The body is built before connect because buildRequestBody may add a request header,
            // and HttpURLConnection rejects header changes once connected.
            byte[] postData = buildRequestBody(conn, json);
            DataOutputStream dataOutputStream = null;

            // Timing starts after the body is built, so signing and compression are not counted in
            // the elapsed value.
            startTime = UrlHelper.getElapsedRealtime();
            try {
                conn.connect();

                dataOutputStream = new DataOutputStream(conn.getOutputStream());

                dataOutputStream.write(postData);
                dataOutputStream.flush();

            } catch (Exception e) {
                // Rethrowing hands the failure to the outer catch for logging and a null result,
                // after the finally block has closed the stream.
                throw e;
            } finally {
                if (dataOutputStream != null) {
                    try {
                        dataOutputStream.close();
                    } catch (Exception e) {
                    }
                }
            }

            // The body is read before the status because getInputStream throws for error statuses;
            // readResponse then returns null, yet code and message are still read and returned.
            final String responseBody = readResponse(conn);

            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            // Only responses with status 400 or higher are explicitly disconnected here.
            if (code >= 400) {
                conn.disconnect();
            }

            return new TraceEntry(responseBody,
                    code,
                    message,
                    UrlHelper.getElapsedRealtime() - startTime);
        } catch (Exception e) {
            Logger.log(decryptString(8, 0, '\u0152').intern(),
                    (decryptString(28, 8, '\0').intern() + e.getLocalizedMessage()),
                    e
            );
            return null;
        }
    }

    public static TraceEntry get(String url) {
        HttpURLConnection conn;
        long startTime;
        try {
            URL getUrl = new URL(url);
            conn = (HttpURLConnection) getUrl.openConnection();
            conn.setRequestMethod(decryptString(3, 135, '\u5afa').intern());

            // The request is sent by the implicit connect inside readResponse, so the elapsed time
            // covers connection, request and reading.
            startTime = UrlHelper.getElapsedRealtime();

            final String responseBody = readResponse(conn);

            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            boolean isError = code >= 400;

            if (isError) {
                conn.disconnect();
            }

            return new TraceEntry(responseBody,
                    code,
                    message,
                    UrlHelper.getElapsedRealtime() - startTime);
        } catch (Exception e) {
            Logger.log(decryptString(8, 0, '\u0152').intern(),
                    (decryptString(27, 36, '\u8455').intern() + e.getLocalizedMessage()),
                    e
            );
            return null;
        }
    }

    private static byte[] buildRequestBody(HttpURLConnection conn, JSONObject json) throws JSONException, UnsupportedEncodingException {
        String data = json.toString();
        // The signature is computed over the exact serialized text that is sent, before the
        // signature itself is added.
        String signature = RequestSigner.sign(data);
        // Insert the signature before the closing brace of the JSON object
        String signedData = data.substring(0, data.lastIndexOf('}')) + decryptString(7, 160, '\u4bad').intern() + signature + decryptString(2, 167, '\0').intern();

        byte[] postData = signedData.getBytes(decryptString(5, 63, '\0').intern());
        // The threshold counts characters, not encoded bytes: a 300-character body is compressed
        // and flagged with the extra header, while one of exactly 256 is sent as is.
        if (exceedsLimit(signedData)) {
            conn.setRequestProperty(decryptString(16, 68, '\0').intern(), decryptString(4, 84, '\0').intern());
            postData = gzip(postData);
        }
        return postData;
    }

    private static String readResponse(HttpURLConnection conn) {
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            inputStream = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));

            // '\r' is placed only between lines, so original line endings are lost, no trailing
            // separator is kept, and an empty body yields "".
            StringBuffer responseBufferContainer = new StringBuffer();
            for (; ; ) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                if (responseBufferContainer.length() > 0) {
                    responseBufferContainer.append('\r');
                }
                responseBufferContainer.append(line);
            }

            final String responseBodyString = responseBufferContainer.toString();
            return responseBodyString;
        } catch (Exception e) {
            Logger.log(decryptString(8, 0, '\u0152').intern(), decryptString(22, 138, '\u23c9').intern(), e);
            return null;
        } finally {
            // Both streams are closed independently so a failure closing one does not skip the
            // other.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private static boolean exceedsLimit(String str) {
        return str.length() > 256;
    }

    /**
     * Failures become a RuntimeException, which postJson's outer catch turns into a log entry and
     * a null result.
     */
    private static byte[] gzip(byte[] data) {
        GZIPOutputStream gzipOut = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            gzipOut = new GZIPOutputStream(baos);
            gzipOut.write(data);
            gzipOut.flush();
            // Closing before toByteArray writes the gzip trailer; without it the returned bytes
            // would be incomplete. The second close in finally then has no effect.
            gzipOut.close();
            return baos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gzipOut != null) {
                try {
                    gzipOut.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String extractBody(TraceEntry trace) {
        // Null-safe, so it can take the null that postJson or get return on failure.
        if (trace == null) {
            return null;
        }
        return trace.getJson();
    }

    // Restores an obfuscated string constant from the encoded table
    private static String decryptString(int length, int offset, char mask) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each character is the table entry at offset+index XORed with index*key and with
            // mask, truncated to 16 bits; offset+length must not exceed the 169-entry table.
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * key ^ mask);
        }
        return new String(chars);
    }

}
