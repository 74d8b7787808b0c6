package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ConnectorAdRouter$7 extends JsCallback {

    private boolean val$ignoreFreq;

    private ConnectorAdRouter this$0;

    ConnectorAdRouter$7(ConnectorAdRouter ctVar, boolean paramBoolean)
    {
        super();
    	this$0 = ctVar;
    	this.val$ignoreFreq = paramBoolean;
    }

    @Override
    public final void dispatchHide(JSONObject paramJSONObject, Object paramWebView, Object paramView)
    {
        int i = stateCounter + 57;
        stateIndex = i % 128;
        int i1 = i % 2;
        WebView webView = (WebView) paramWebView;
        View view = (View) paramView;
        dispatchEvent(decodeString(1, true, 11, 150, "\0".repeat(11)).intern(), paramJSONObject, webView, null, view);
        int i2 = stateCounter + 109;
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1)
        {
            try
            {
                ((ConnectorAdRouter$7) null).super$hashCode();
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    @Override
    public final void dispatchUpdate(JSONObject paramJSONObject, Object paramWebView, Object paramView)
    {
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 86 : 69) != 86)
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(3, true, 16, 145, "\0".repeat(16)).intern(), paramJSONObject, webView, null, view);
        }
        else
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(5, false, 7, 28058, "\0\0\0\0\0\0\0").intern(), paramJSONObject, webView, null, view);
        }
        int i1 = stateCounter + 57;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void dispatchUpdate(JSONObject paramJSONObject, Object paramWebView, Object paramObject, Object paramView)
    {
        int i = stateCounter + 63;
        stateIndex = i % 128;
        int i1 = i % 2 == 0 ? 30 : 10;
        int i2 = 1;
        if (i1 != 10)
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(2, true, 28, 28448, "\0".repeat(28)).intern(), paramJSONObject, webView, paramObject, view);
        }
        else
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(3, true, 15, 141, "\0".repeat(15)).intern(), paramJSONObject, webView, paramObject, view);
        }
        int i3 = stateCounter + 97;
        stateIndex = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : i2) != 0)
        {
            try
            {
                int i4 = 91 / 0;
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
    }

    @Override
    public final void dispatchClear(JSONObject paramJSONObject, Object paramWebView, Object paramView)
    {
        int i = stateCounter + 87;
        stateIndex = i % 128;
        int i1 = i % 2;
        WebView webView = (WebView) paramWebView;
        View view = (View) paramView;
    	dispatchEvent(decodeString(7, false, 8, 142, "\0\0\0\0\0\0\0\0").intern(), paramJSONObject, webView, null, view);
        int i2 = stateCounter + 11;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void dispatchClear(JSONObject paramJSONObject, Object paramWebView, Object paramObject, Object paramView)
    {
        int i = stateCounter + 37;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1)
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(91, true, 85, 16601, "\0".repeat(85)).intern(), paramJSONObject, webView, paramObject, view);
        }
        else
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(10, false, 20, 145, "\0".repeat(20)).intern(), paramJSONObject, webView, paramObject, view);
        }
    }

    @Override
    public final void dispatchFinish(JSONObject paramJSONObject, Object paramWebView, Object paramView)
    {
        int i = stateCounter + 29;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0)
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(7, false, 12, 146, "\0".repeat(12)).intern(), paramJSONObject, webView, null, view);
        }
        else
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(123, false, 111, 20907, "\0".repeat(111)).intern(), paramJSONObject, webView, null, view);
        }
    }

    @Override
    public final void dispatchFinish(JSONObject paramJSONObject, Object paramWebView, Object paramObject, Object paramView)
    {
        int i = stateCounter + 61;
        stateIndex = i % 128;
        int i1 = i % 2;
        WebView webView = (WebView) paramWebView;
        View view = (View) paramView;
        dispatchEvent(decodeString(7, false, 9, 141, "\0".repeat(9)).intern(), paramJSONObject, webView, paramObject, view);
        int i2 = stateIndex + 15;
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1)
        {
            return;
        }
        try
        {
            ((ConnectorAdRouter$7) null).super$hashCode();
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final void dispatchRecord(JSONObject paramJSONObject, Object paramWebView, Object paramView)
    {
        int i = stateCounter + 107;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 0)
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(23, true, 90, 12088, "\0".repeat(90)).intern(), paramJSONObject, webView, null, view);
        }
        else
        {
            WebView webView = (WebView) paramWebView;
            View view = (View) paramView;
            dispatchEvent(decodeString(7, false, 11, 145, "\0".repeat(11)).intern(), paramJSONObject, webView, null, view);
        }
        int i1 = stateIndex + 29;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void dispatchHide(JSONObject paramJSONObject, WebView paramWebView, View paramView)
    {
        int i = stateCounter + 83;
        stateIndex = i % 128;
        int i1 = i % 2;
        boolean bool = false;
        int i2;
        int i3;
        int i4;
        if ((i1 == 0 ? 41 : 0) != 0)
        {
            i2 = 88;
            bool = true;
            i3 = 76;
            i4 = 1587;
        }
        else
        {
            i2 = 7;
            i3 = 11;
            i4 = 145;
        }
        dispatchEvent(decodeString(i2, bool, i3, i4, "\0".repeat(76)).intern(), paramJSONObject, paramWebView, null, paramView);
    }

    @Override
    public final void dispatchFinish(JSONObject paramJSONObject, WebView paramWebView, View paramView)
    {
        int i = stateCounter + 31;
        stateIndex = i % 128;
        dispatchEvent(((i % 2 == 0 ? 1 : 0) != 1
                ? decodeString(3, true, 16, 145, "\0".repeat(16))
                : decodeString(2, false, 105, 24553, "\0".repeat(105))).intern(),
                paramJSONObject, paramWebView, null, paramView);
    }

    @Override
    public final void dispatchClear(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
    {
        int i = stateCounter + 21;
        stateIndex = i % 128;
        int i1 = i % 2;
        dispatchEvent(decodeString(7, false, 9, 141, "\0".repeat(9)).intern(), paramJSONObject, paramWebView, paramObject, paramView);
        int i2 = stateCounter + 7;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void dispatchHide(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
    {
        int i = stateCounter + 103;
        stateIndex = i % 128;
        dispatchEvent(((i % 2 == 0 ? 40 : 97) != 97
                ? decodeString(2, false, 67, 3819, "\0".repeat(67))
                : decodeString(3, true, 15, 141, "\0".repeat(15))).intern(),
                paramJSONObject, paramWebView, paramObject, paramView);
    }

    @Override
    public final void dispatchClear(JSONObject paramJSONObject, WebView paramWebView, View paramView)
    {
        int i = stateCounter + 59;
        stateIndex = i % 128;
        dispatchEvent(((i % 2 == 0 ? 0 : 1) != 1
                ? decodeString(12, true, 101, 13434, "\0".repeat(101))
                : decodeString(7, false, 8, 142, "\0\0\0\0\0\0\0\0")).intern(),
                paramJSONObject, paramWebView, null, paramView);
        int i1 = stateCounter + 63;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 45 : 3) != 45)
        {
            return;
        }
        try
        {
            int i2 = 23 / 0;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final void dispatchRecord(JSONObject paramJSONObject, WebView paramWebView, View paramView)
    {
        int i = stateCounter + 67;
        stateIndex = i % 128;
        int i1 = i % 2;
        dispatchEvent(decodeString(7, false, 12, 146, "\0".repeat(12)).intern(), paramJSONObject, paramWebView, null, paramView);
        int i2 = stateCounter + 123;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void dispatchFinish(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
    {
        int i = stateIndex + 5;
        stateCounter = i % 128;
        int i1 = i % 2;
        dispatchEvent(decodeString(10, false, 20, 145, "\0".repeat(20)).intern(), paramJSONObject, paramWebView, paramObject, paramView);
        int i2 = stateIndex + 85;
        stateCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1)
        {
            return;
        }
        try
        {
            int length = ((Object[]) null).length;
            return;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final void dispatchUpdate(JSONObject paramJSONObject, WebView paramWebView, View paramView)
    {
        int i = stateCounter + 37;
        stateIndex = i % 128;
        int i1 = i % 2;
        dispatchEvent(decodeString(1, true, 11, 150, "\0".repeat(11)).intern(), paramJSONObject, paramWebView, null, paramView);
        int i2 = stateCounter + 33;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    // Forwards the prefixed event name and its arguments to the owning router.
    private void dispatchEvent(String paramString, JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
    {
    	ConnectorAdRouter.access$5900(this$0, decodeString(13, false, 17, 141, "\0".repeat(17)).intern() + paramString, this.val$ignoreFreq, false, Arrays.asList(new Object[] { paramJSONObject, paramWebView, paramObject, paramView }));
        int i = stateIndex + 79;
        stateCounter = i % 128;
        int i1 = i % 2;
    }
    
    private static int stateIndex = 1 ;
    private static int stateCounter = 0 ;
    
    // Decodes an encoded string: shifts each char, rotates the result left and optionally reverses it.
    private static String decodeString(int xorSpeed, boolean clipStart, int keyShift, int keyRotation, String value) {
        char[] valChars = null;
        int i3 = stateIndex + 15;
        stateCounter = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        if (value != null) {
            int i4 = stateIndex + 23;
            stateCounter = i4 % 128;
            valChars = value.toCharArray();
            if (i4 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        char[] resultBuffer = new char[keyShift];

        int i5 = stateIndex + 73;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        for(int i=0; i<keyShift;i++){
            resultBuffer[i] = (char) (valChars[i] + keyRotation);
            resultBuffer[i] -= xorOffset;
        }

        if (xorSpeed > 0) {
            int i7 = stateCounter + 3;
            stateIndex = i7 % 128;
            int i8 = i7 % 2;
            char[] cooked = new char[keyShift];
            System.arraycopy(resultBuffer, 0, cooked, 0, keyShift);
            int offset = keyShift - xorSpeed;
            System.arraycopy(cooked, 0, resultBuffer,    offset, xorSpeed);
            System.arraycopy(cooked, xorSpeed, resultBuffer,    0, offset);
        }

        if (clipStart) 
        {
            int i9 = stateCounter + 119;
            stateIndex = i9 % 128;
            int i10 = i9 % 2;
            char[] flipped = new char[keyShift];
            for (int i=0; i<keyShift; i++) {
                int i11 = stateIndex + 97;
                stateCounter = i11 % 128;
                int i12 = i11 % 2;
                flipped[i] = resultBuffer[keyShift-i-1];
            }
            resultBuffer = flipped;
            int i13 = stateIndex + 85;
            stateCounter = i13 % 128;
        }
        return new String(resultBuffer);
    }
    private static int xorOffset = 6 * 7 + 1;

    private int super$hashCode()
    {
        return super.hashCode();
    }
}
