package com.dralatec.traceback.ads;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class AdEventRelay extends AbstractBridge {
  static int counter;

  static int counter2 = 1;
  private static char[] keyTable;
  private static long decodeKey;

  class InterstitialVideoAdapter implements InterstitialVideoListener, TracebackListener {
    private static int callbackIndex = 1;
    private static int lastState;
    private static char[] decodeTable;
    private static long decodeKey;
    private AdEventRelay outer = AdEventRelay.this;

    // Character table and key used by decodeString
    static {
      char[] chars = new char[668];
      ByteBuffer.wrap(""
          .getBytes(StandardCharsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 668);
      decodeTable = chars;
      decodeKey = -7507408715189723727L;
    }

    public void onLoadSuccess(String s) {
      int step = lastState + 55;
      callbackIndex = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(39, 0, '\0').intern(), s);
      if ((delegate == null ? 1 : 0) != 1) {
        int next = callbackIndex + 79;
        lastState = next % 128;
        int nextParity = next % 2;
        delegate.onLoadSuccess(s);
      }
    }

    InterstitialVideoAdapter(InterstitialVideoListener delegate2, AdUnit adSession2) {
      delegate = delegate2;
      adSession = adSession2;
    }

    private InterstitialVideoListener delegate;
    private AdUnit adSession;

    @Override
    public void onLoadSuccess(String placementId, String unitId) {
      int step = callbackIndex + 109;
      lastState = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(52, 39, '\0').intern(), placementId, unitId);
      if ((delegate != null ? 0 : 1) != 1) {
        int next = callbackIndex + 81;
        lastState = next % 128;
        if ((next % 2 != 0 ? 19 : 78) != 19) {
          delegate.onLoadSuccess(placementId, unitId);
        } else {
          delegate.onLoadSuccess(placementId, unitId);
          // Deliberately faulting branch
          try {
            int fault = 44 / 0;
          } catch (Throwable ex) {
            throw ex;
          }
        }
      }
      int tail = lastState + 95;
      callbackIndex = tail % 128;
      int tailParity = tail % 2;
    }

    public void onVideoLoadSuccess(String placementId) {
      int step = callbackIndex + 113;
      lastState = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(44, 91, '\u2a3c').intern(), placementId);
      if ((delegate != null ? 27 : 21) != 21) {
        delegate.onVideoLoadSuccess(placementId);
      }
      int tail = callbackIndex + 19;
      lastState = tail % 128;
      int tailParity = tail % 2;
    }

    @Override
    public void onVideoLoadSuccess(String placementId, String unitId) {
      outer.dispatch(this, adSession, decodeString(57, 135, '\0').intern(), placementId, unitId);
      if ((delegate != null ? 0 : 1) == 0) {
        delegate.onVideoLoadSuccess(placementId, unitId);
        int next = callbackIndex + 21;
        lastState = next % 128;
        int nextParity = next % 2;
      }
      int tail = callbackIndex + 81;
      lastState = tail % 128;
      if ((tail % 2 == 0 ? 0 : 1) != 0) {
        try {
          int fault = 16 / 0;
          return;
        } catch (Throwable ex) {
          throw ex;
        }
      }
    }

    @Override
    public void onVideoLoadFail(String s) {
      int step = callbackIndex + 43;
      lastState = step % 128;
      if ((step % 2 != 0 ? 44 : 41) != 41) {
        String event = decodeString(125, 12605, '\ubce8').intern();
        Object[] args = new Object[0];
        args[1] = s;
        outer.dispatch(this, adSession, event, args);
        if ((delegate == null ? 1 : 0) == 1) {
          return;
        }
      } else {
        outer.dispatch(this, adSession, decodeString(41, 192, '\ubce8').intern(), s);
        if (delegate == null) {
          return;
        }
      }
      int next = lastState + 39;
      callbackIndex = next % 128;
      if (next % 2 == 0) {
        delegate.onVideoLoadFail(s);
        try {
          ((InterstitialVideoAdapter) null).super$hashCode();
        } catch (Throwable ex) {
          throw ex;
        }
      } else {
        delegate.onVideoLoadFail(s);
      }
    }

    @Override
    public void onAdShow() {
      int step = lastState + 17;
      callbackIndex = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(34, 233, '\u28aa').intern());
      if ((delegate == null ? 1 : 0) != 1) {
        int next = lastState + 121;
        callbackIndex = next % 128;
        if ((next % 2 == 0 ? 3 : 50) != 3) {
          delegate.onAdShow();
        } else {
          delegate.onAdShow();
          try {
            ((InterstitialVideoAdapter) null).super$hashCode();
          } catch (Throwable ex) {
            throw ex;
          }
        }
      }
    }

    @Override
    public void onAdClose(boolean sendRewarded) {
      int step = lastState + 53;
      callbackIndex = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(35, 267, '\0').intern(), Boolean.valueOf(sendRewarded));
      if ((delegate == null ? 1 : 0) != 1) {
        int next = lastState + 95;
        callbackIndex = next % 128;
        int nextParity = next % 2;
        delegate.onAdClose(sendRewarded);
      }
    }

    @Override
    public void onShowFail(String what) {
      outer.dispatch(this, adSession, decodeString(36, 302, '\u05be').intern(), what);
      if ((delegate != null ? 95 : 4) != 4) {
        int next = callbackIndex + 23;
        lastState = next % 128;
        int nextParity = next % 2;
        delegate.onShowFail(what);
        int after = callbackIndex + 45;
        lastState = after % 128;
        int afterParity = after % 2;
      }
      int tail = callbackIndex + 113;
      lastState = tail % 128;
      if (tail % 2 != 0) {
        try {
          int length = ((Object[]) null).length;
          return;
        } catch (Throwable ex) {
          throw ex;
        }
      }
    }

    public void onVideoAdClicked(String placementId) {
      int step = callbackIndex + 13;
      lastState = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(42, 338, '\0').intern(), placementId);
      if ((delegate == null ? 1 : 0) != 1) {
        int next = callbackIndex + 17;
        lastState = next % 128;
        int nextParity = next % 2;
        delegate.onVideoAdClicked(placementId);
      }
    }

    @Override
    public void onVideoAdClicked(String a, String b) {
      int step = callbackIndex + 73;
      lastState = step % 128;
      int parity = step % 2;
      if (parity != 0) {
        String event = decodeString(71, 22599, '\0').intern();
        Object[] args = new Object[3];
        args[1] = a;
        args[0] = b;
        outer.dispatch(this, adSession, event, args);
        if ((delegate != null ? 1 : 0) != 1) {
          return;
        }
      } else {
        outer.dispatch(this, adSession, decodeString(55, 380, '\0').intern(), a, b);
        if ((delegate != null ? 70 : 5) != 70) {
          return;
        }
      }
      delegate.onVideoAdClicked(a, b);
      int tail = callbackIndex + 81;
      lastState = tail % 128;
      int tailParity = tail % 2;
    }

    public void onVideoComplete(String s) {
      int step = lastState + 125;
      callbackIndex = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(41, 435, '\0').intern(), s);
      if ((delegate != null ? 45 : 7) == 45) {
        int next = callbackIndex + 41;
        lastState = next % 128;
        if ((next % 2 != 0 ? 86 : 72) != 72) {
          delegate.onVideoComplete(s);
          try {
            ((InterstitialVideoAdapter) null).super$hashCode();
          } catch (Throwable ex) {
            throw ex;
          }
        } else {
          delegate.onVideoComplete(s);
        }
      }
    }

    @Override
    public void onVideoComplete(String s, String s1) {
      int step = callbackIndex + 25;
      lastState = step % 128;
      int parity = step % 2;
      outer.dispatch(this, adSession, decodeString(54, 476, '\u9a4a').intern(), s, s1);
      if ((delegate != null ? 81 : 38) == 81) {
        int next = lastState + 107;
        callbackIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
          delegate.onVideoComplete(s, s1);
        } else {
          delegate.onVideoComplete(s, s1);
          try {
            int length = ((Object[]) null).length;
          } catch (Throwable ex) {
            throw ex;
          }
        }
      }
    }

    public void onEndcardShow(String placementId) {
      outer.dispatch(this, adSession, decodeString(39, 530, '\0').intern(), placementId);
      if ((delegate == null ? 1 : 0) == 0) {
        int next = lastState + 41;
        callbackIndex = next % 128;
        int nextParity = next % 2;
        delegate.onEndcardShow(placementId);
        int after = callbackIndex + 1;
        lastState = after % 128;
        int afterParity = after % 2;
      }
    }

    @Override
    public void onEndcardShow(String a, String b) {
      int step = lastState + 27;
      callbackIndex = step % 128;
      if (step % 2 == 0) {
        String event = decodeString(31, 19907, '\ud4ad').intern();
        Object[] args = new Object[5];
        args[0] = a;
        args[0] = b;
        outer.dispatch(this, adSession, event, args);
        if (delegate != null) {
          delegate.onEndcardShow(a, b);
        }
      } else {
        outer.dispatch(this, adSession, decodeString(52, 569, '\ud4ad').intern(), a, b);
        if ((delegate != null ? 1 : 0) == 1) {
          delegate.onEndcardShow(a, b);
        }
      }
      int tail = lastState + 71;
      callbackIndex = tail % 128;
      if ((tail % 2 == 0 ? 0 : 1) != 0) {
        return;
      }
      try {
        int fault = 57 / 0;
        return;
      } catch (Throwable ex) {
        throw ex;
      }
    }
  }
}
