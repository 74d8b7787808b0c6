/*
 * Connects the ads SDK's ad objects and listener callbacks to a tracing agent held by
 * AbstractBridge. findClassByName turns a name into a class by checking its hash and then
 * comparing it with a string decoded from a shared table. createHandlers maps other decoded names
 * to Handler2 callbacks that read placement data, fetch the dynamic loader, or build and install
 * listener wrappers. Each wrapper keeps the bridge that created it, the original listener and a
 * BridgeContext; it reports a callback to the bridge's dispatch under an event name, then forwards
 * it to the original listener when one is set. ViewReferenceMap reports each view-to-reference
 * entry the same way before storing it, and every class here keeps static counters that calls from
 * any instance step.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The static access$ methods do the work of each handler, and the anonymous Handler2 classes only
 * cast their arguments and call them. The nested wrapper types are inner classes, so each instance
 * is tied to one bridge through FacebookBridge.this.
 */
public final class FacebookBridge extends AbstractBridge {
  /**
   * Shared step counters. A method typically adds a constant to one counter, stores the sum modulo
   * 128 in the other, and uses the sum's parity to pick a branch. For example, tickA = 1 plus 7
   * gives 8, so tickB becomes 8 and the parity is even.
   */
  static int tickA = 1;
  static int tickB;
  /**
   * Char table read by decodeName. Every name this class decodes is a slice of it, and the slices
   * used run back to back: they start at offset 0 with length 2 and end with offset 792 and length
   * 34, which stops exactly at 826.
   */
  private static char[] charTable;
  /**
   * Mixed into each decoded char after being multiplied by that char's index within its slice.
   */
  private static long longKey;

  // Loads the encoded string table used by decodeName.
  static {
    // sneakyThrow lets any throwable, checked or not, leave the initializer without being
    // declared.
    try {
      char[] chars = new char[826];
      // Two bytes make one char, so 2 * 826 bytes give exactly 826 chars. get(chars, 0, 826)
      // therefore neither underflows nor leaves slots unfilled, and ByteBuffer reads the pairs
      // big-endian by default.
      ByteBuffer.wrap(new byte[2 * 826]).asCharBuffer().get(chars, 0, 826);
      charTable = chars;
      longKey = 463719751607233754L;
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Passes the name and agent straight to AbstractBridge and keeps no state of its own.
   */
  public FacebookBridge(String name, IAgent agent) {
    super(name, agent);
  }

  /**
   * Resolves a name in two passes. The first switch narrows by name.hashCode() and confirms with
   * equals against a decoded, interned string, because different strings can share a hash. That
   * pass yields an index, or -1 when the hash is unknown or the string differs. The second switch
   * turns the index into a class, and a null name throws NullPointerException at hashCode.
   */
  @Override
  final Class findClassByName(String name) {
    int hashCode = name.hashCode();
    int alt = 8;
    int noMatch = 14;
    int match = 1;
    // Starts at 0 because one hash case keeps it unchanged on a match, and 0 selects Ad.class in
    // the second switch.
    int index = 0;
    switch (hashCode) {
      case -2107186802:
        if (name.equals(decodeName(16, 294, '\0').intern())) {
          index = 19;
          break;
        }
        index = -1;
        break;
      case -1585374524:
        if (name.equals(decodeName(23, 127, '\0').intern())) {
          int tick = tickA + 7;
          tickB = tick % 128;
          int parity = tick % 2;
          index = 10;
          break;
        }
        index = -1;
        break;
      case -1513928064:
        if (name.equals(decodeName(40, 188, '\0').intern())) {
          int tick = tickA + 37;
          tickB = tick % 128;
          int parity = tick % 2;
          index = 13;
          break;
        }
        index = -1;
        break;
      // Inverted test. On a match, index stays 0 and the check below sets it to 22; on a mismatch
      // it becomes 1 and then -1. Two more hash cases further down use the same pattern.
      case -1282232751:
        if (!name.equals(decodeName(24, 342, '\0').intern())) {
          index = 1;
        }
        if (index != 1) {
          index = 22;
          break;
        }
        index = -1;
        break;
      case -1256969519:
        // The ternary gives 57 on a match and 33 otherwise, and only 57 leads to index 20.
        if ((name.equals(decodeName(20, 310, '\u7579').intern()) ? 57 : 33) != 33) {
          int tick = tickB + 29;
          tickA = tick % 128;
          int parity = tick % 2;
          index = 20;
          break;
        }
        index = -1;
        break;
      case -837791748:
        if (name.equals(decodeName(18, 366, '\ufd30').intern())) {
          int tick = tickA + 7;
          tickB = tick % 128;
          if ((tick % 2 == 0 ? 70 : alt) != 70) {
            index = 98;
            break;
          }
          index = 23;
          break;
        }
        index = -1;
        break;
      case -501313640:
        if (name.equals(decodeName(20, 228, '\0').intern())) {
          index = 14;
          break;
        }
        index = -1;
        break;
      case -498709917:
        // match is 1, so (equal ? 1 : 0) != 0 is a plain equality test, and a match gives index 8.
        if ((!name.equals(decodeName(22, 91, '\0').intern()) ? 0 : match) != 0) {
          index = 8;
          break;
        }
        index = -1;
        break;
      case -105717264:
        if (name.equals(decodeName(15, 150, '\u1fb8').intern())) {
          index = 11;
          break;
        }
        index = -1;
        break;
      case -104778602:
        if (name.equals(decodeName(25, 405, '\0').intern())) {
          index = 25;
          break;
        }
        index = -1;
        break;
      // On a match, index keeps its initial 0, which the second switch maps to Ad.class.
      case 2115:
        if (name.equals(decodeName(2, 0, '\0').intern())) {
          int tick = tickA + 37;
          tickB = tick % 128;
          int parity = tick % 2;
          break;
        }
        index = -1;
        break;
      case 289409084:
        if (name.equals(decodeName(15, 57, '\0').intern())) {
          index = 6;
          break;
        }
        index = -1;
        break;
      case 320151695:
        if (name.equals(decodeName(14, 113, '\0').intern())) {
          index = 9;
          break;
        }
        index = -1;
        break;
      case 435867927:
        if (name.equals(decodeName(21, 430, '\u4aba').intern())) {
          index = 26;
          break;
        }
        index = -1;
        break;
      case 488344453:
        if (!name.equals(decodeName(7, 11, '\0').intern())) {
          index = 1;
        }
        if (index != 1) {
          int tick = tickA + 67;
          tickB = tick % 128;
          if (tick % 2 != 0) {
            index = 4;
            break;
          }
          index = 2;
          break;
        }
        index = -1;
        break;
      case 535330969:
        if (!name.equals(decodeName(23, 165, '\0').intern())) {
          index = 1;
        }
        if (index != 1) {
          index = 12;
          break;
        }
        index = -1;
        break;
      case 553704929:
        if (name.equals(decodeName(19, 72, '\u2c2a').intern())) {
          index = 7;
          break;
        }
        index = -1;
        break;
      // Here a match sets index to 1 and the next test turns that into 21. With no match, index
      // stays 0 and then becomes -1, so this case never yields 0.
      case 783849221:
        if (name.equals(decodeName(12, 330, '\u5125').intern())) {
          index = 1;
        }
        if (index != 1) {
          index = -1;
          break;
        }
        index = 21;
        break;
      case 1165508119:
        if (name.equals(decodeName(10, 18, '\u9442').intern())) {
          index = 3;
          break;
        }
        index = -1;
        break;
      case 1237162638:
        if (name.equals(decodeName(21, 384, '\u3722').intern())) {
          int tick = tickB + 95;
          tickA = tick % 128;
          int parity = tick % 2;
          index = 24;
          break;
        }
        index = -1;
        break;
      case 1476063628:
        // The ternary gives 93 on a match, which leads to index 1 (AdAdapter); noMatch, 14, leads
        // to -1.
        if ((name.equals(decodeName(9, 2, '\u100e').intern()) ? 93 : noMatch) != 93) {
          index = -1;
          break;
        }
        index = 1;
        break;
      case 1838933446:
        if ((!name.equals(decodeName(14, 260, '\0').intern()) ? 0 : match) != 0) {
          index = 16;
          break;
        }
        index = -1;
        break;
      case 1908493505:
        if (name.equals(decodeName(23, 34, '\u764d').intern())) {
          index = 5;
          break;
        }
        index = -1;
        break;
      case 1955913096:
        if (name.equals(decodeName(6, 28, '\0').intern())) {
          index = 4;
          break;
        }
        index = -1;
        break;
      case 2035065003:
        if (name.equals(decodeName(12, 248, '\u2d58').intern())) {
          index = 15;
          break;
        }
        index = -1;
        break;
      case 2035668095:
        if ((!name.equals(decodeName(12, 282, '\ube7d').intern()) ? 0 : match) != 0) {
          int tick = tickB + 39;
          tickA = tick % 128;
          if (tick % 2 == 0) {
            index = 88;
            break;
          }
          index = 18;
          break;
        }
        index = -1;
        break;
      case 2110329530:
        if (name.equals(decodeName(8, 274, '\uc902').intern())) {
          int tick = tickB + 89;
          tickA = tick % 128;
          int parity = tick % 2;
          index = 17;
          break;
        }
        index = -1;
        break;
      default:
        index = -1;
        break;
    }
    // Several indices share a class: 4 and 5 both give AdView, 12 and 13 give
    // AudienceNetworkActivity, and 21 to 25 give this class's own nested types.
    switch (index) {
      case 0:
        return Ad.class;
      case 1:
        return AdAdapter.class;
      case 2:
        return AdError.class;
      case 3:
        return AdListener.class;
      case 4:
      case 5:
        return AdView.class;
      case 6:
        return AdPlacementType.class;
      case 7:
        return DisplayAdController.class;
      case 8:
        return InterstitialAdListener.class;
      case 9:
        return InterstitialAd.class;
      case 10:
        return RewardedVideoAdListener.class;
      case 11:
        return RewardedVideoAd.class;
      case 12:
      case 13:
        return AudienceNetworkActivity.class;
      case 14:
        return DynamicLoaderFactory.class;
      case 15:
        return NativeAdBase.class;
      case 16:
        return NativeBannerAd.class;
      case 17:
        return NativeAd.class;
      case 18:
        return NativeAdView.class;
      case 19:
        return NativeAdListener.class;
      case 20:
        return CircularProgressView.class;
      case 21:
        return AdListenerWrapper.class;
      case 22:
        return InterstitialListenerWrapper.class;
      case 23:
        return NativeListenerWrapper.class;
      case 24:
        return ViewReferenceMap.class;
      case 25:
        return RewardedVideoListenerWrapper.class;
      case 26:
        // Index 26 returns whatever ClassProvider supplies rather than a fixed class.
        return ClassProvider.getProvidedClass();
      // -1, and any index without a case above, returns null.
      default:
        return null;
    }
  }

  /**
   * Builds a fresh HashMap on each call, keyed by decoded, interned names. Each handler reads its
   * arguments from the list by position and casts them. A shorter list throws
   * IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException. If two
   * names decoded equal, the later put would replace the earlier handler.
   */
  @Override
  final Map<String, AbstractBridge.Handler2> createHandlers() {
    Map<String, AbstractBridge.Handler2> map = new HashMap<>();
    // list[0] must be an AdView; the handler returns its placement id through access$5900.
    map.put(decodeName(24, 451, '\u1bdc').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        return FacebookBridge.access$5900((AdView) list.get(0));
      }
    });
    // list[0] may be any Ad; the handler returns the placement id read through the Ad interface.
    map.put(decodeName(20, 475, '\u0319').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        return FacebookBridge.access$6000((Ad) list.get(0));
      }
    });
    // Local copy of this, captured by the handlers below. The access$ methods use it as the outer
    // instance when they create the inner wrapper classes.
    FacebookBridge bridge = this;
    map.put(decodeName(18, 495, '\u4313').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Returns a new AdListenerWrapper around list[0], bound to this bridge and to the call's
        // BridgeContext. The next-but-one handler takes such a wrapper as its second argument.
        return FacebookBridge.access$6100(bridge, (AdListener) list.get(0), unit);
      }
    });
    map.put(decodeName(13, 513, '\0').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Expects the AdView at index 0 and a wrapper at index 1, sets the wrapper as the view's
        // listener, and returns null.
        FacebookBridge.access$6200((AdView) list.get(0), (AdListenerWrapper) list.get(1));
        return null;
      }
    });
    map.put(decodeName(37, 526, '\u99c5').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Ignores the list, which may be empty, and returns a decoded name.
        return FacebookBridge.access$6300();
      }
    });
    map.put(decodeName(42, 563, '\0').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Ignores the list and returns the decoded name chosen in access$6400.
        return FacebookBridge.access$6400();
      }
    });
    map.put(decodeName(30, 605, '\u66a4').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Interstitial counterpart of the AdListener handler. Its result fits the installer
        // registered right after it.
        return FacebookBridge.access$6500(bridge, (InterstitialAdListener) list.get(0), unit);
      }
    });
    map.put(decodeName(24, 635, '\u3ef3').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Expects the InterstitialAd at index 0 and its wrapper at index 1, and returns null after
        // installing the wrapper.
        FacebookBridge.access$6600((InterstitialAd) list.get(0), (InterstitialListenerWrapper) list.get(1));
        return null;
      }
    });
    map.put(decodeName(16, 659, '\u1529').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Ignores the list and returns the SDK's DynamicLoader.
        return FacebookBridge.access$6700();
      }
    });
    map.put(decodeName(16, 675, '\uf926').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // list[0] must be an AdAdapter; the handler returns its AdPlacementType.
        return FacebookBridge.access$6800((AdAdapter) list.get(0));
      }
    });
    map.put(decodeName(24, 691, '\u574e').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Returns a NativeListenerWrapper around list[0], bound to this bridge and the call's
        // context.
        return FacebookBridge.access$6900(bridge, (NativeAdListener) list.get(0), unit);
      }
    });
    map.put(decodeName(27, 715, '\u3845').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // list[0] must be a WeakHashMap. The handler returns a ViewReferenceMap seeded with that
        // map's entries and bound to unit.
        return FacebookBridge.access$7000(bridge, (WeakHashMap) list.get(0), unit);
      }
    });
    map.put(decodeName(31, 742, '\uc8c4').intern(), new AbstractBridge.Handler2() {
      @Override
      public final Object handle(List<Object> list, BridgeContext unit) {
        // Returns a RewardedVideoListenerWrapper around list[0], bound to this bridge and the
        // call's context.
        return FacebookBridge.access$7100(bridge, (RewardedVideoAdListener) list.get(0), unit);
      }
    });
    int tick = tickB + 89;
    FacebookBridge.tickA = tick % 128;
    if ((tick % 2 == 0 ? 0 : 1) != 1) {
      try {
        int trap = 25 / 0;
        return map;
      } catch (Throwable t) {
        throw t;
      }
    }
    return map;
  }

  /**
   * Reports the SDK version string. It asks the agent for the first String-typed field of
   * AdSdkVersion and reads it with get(null), so no instance is needed. If that throws, the same
   * read is tried once more and its value returned directly. If the retry throws as well, the
   * agent looks up a string from BuildConfig under a decoded name, and null comes back when that
   * lookup throws.
   */
  @Override
  public final String computeLabel() {
    int tick = tickB + 15;
    tickA = tick % 128;
    int parity = tick % 2;
    // Stays null when the BuildConfig lookup throws; that null is then the method's result.
    String fallback = null;
    String version;
    try {
      version = (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
    } catch (Throwable firstError) {
      try {
        // Returns straight from the retry, so the counter steps after the first attempt are
        // skipped on this path.
        return (String) getAgent().getFirstFieldOfType(AdSdkVersion.class, String.class).get(null);
      } catch (Throwable retryError) {
        try {
          // Last source for the label, used only after both field reads have failed.
          fallback = getAgent().getFirstString(BuildConfig.class, decodeName(11, 773, '\u4406').intern());
        } catch (Throwable lookupError) {}
        return fallback;
      }
    }
    int nextTick = tickA + 17;
    tickB = nextTick % 128;
    if ((nextTick % 2 != 0 ? 0 : 5) != 0) {
      return version;
    }
    try {
      int trap = 63 / 0;
      return version;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Both branches read the placement id with the same call; a null view throws
   * NullPointerException.
   */
  static String access$5900(AdView view) {
    int tick = tickA + 1;
    tickB = tick % 128;
    String placementId;
    if ((tick % 2 != 0 ? 97 : 23) != 97) {
      placementId = view.getPlacementId();
    } else {
      placementId = view.getPlacementId();
      try {
        int trap = 19 / 0;
      } catch (Throwable t) {
        throw t;
      }
    }
    return placementId;
  }

  /**
   * Reads the placement id through the Ad interface; a null ad throws NullPointerException.
   */
  static String access$6000(Ad ad) {
    int tick = tickA + 39;
    tickB = tick % 128;
    int parity = tick % 2;
    int zero = 0;
    String placementId;
    if ((parity != 0 ? 0 : 1) != 1) {
      placementId = ad.getPlacementId();
      try {
        int trap = 81 / 0;
      } catch (Throwable t) {
        throw t;
      }
    } else {
      placementId = ad.getPlacementId();
    }
    int nextTick = tickB + 1;
    tickA = nextTick % 128;
    if ((nextTick % 2 == 0 ? 1 : zero) != 1) {
      return placementId;
    }
    try {
      ((FacebookBridge) null).baseHashCode();
      return placementId;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * bridge.new binds the wrapper to the given bridge, which becomes its owner and the target of
   * its dispatch calls. The listener may be null, and then the wrapper only reports events.
   */
  static AdListenerWrapper access$6100(FacebookBridge bridge, AdListener listener, BridgeContext unit) {
    AdListenerWrapper wrapper = bridge.new AdListenerWrapper(listener, unit);
    int tick = tickB + 21;
    tickA = tick % 128;
    int parity = tick % 2;
    return wrapper;
  }

  /**
   * After this call the view delivers its events to the wrapper, which reports them and passes
   * them on to the listener it holds.
   */
  static void access$6200(AdView view, AdListenerWrapper wrapper) {
    int tick = tickB + 59;
    tickA = tick % 128;
    int parity = tick % 2;
    view.setAdListener(wrapper);
    int nextTick = tickB + 21;
    tickA = nextTick % 128;
    if ((nextTick % 2 == 0 ? 0 : 1) != 1) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable t) {
        throw t;
      }
    }
  }

  /**
   * Returns the 8-char name at offset 784, the slice just before the one access$6400 reads.
   */
  static String access$6300() {
    int tick = tickB + 103;
    tickA = tick % 128;
    int parity = tick % 2;
    String name = decodeName(8, 784, '\u729c').intern();
    int nextTick = tickB + 73;
    tickA = nextTick % 128;
    int nextParity = nextTick % 2;
    return name;
  }

  /**
   * On an odd step the name is the 34 chars at offset 792, which end exactly at the table's 826th
   * char.
   */
  static String access$6400() {
    int tick = tickB + 15;
    tickA = tick % 128;
    int length;
    int offset;
    if ((tick % 2 == 0 ? 77 : 49) != 49) {
      length = 26;
      offset = 6761;
    } else {
      length = 34;
      offset = 792;
    }
    return decodeName(length, offset, '\uf8b0').intern();
  }

  /**
   * Interstitial counterpart of access$6100: the wrapper is bound to the given bridge and context.
   */
  static InterstitialListenerWrapper access$6500(FacebookBridge bridge, InterstitialAdListener listener, BridgeContext unit) {
    InterstitialListenerWrapper wrapper = bridge.new InterstitialListenerWrapper(listener, unit);
    int tick = tickB + 113;
    tickA = tick % 128;
    if ((tick % 2 == 0 ? 67 : 2) != 67) {
      return wrapper;
    }
    try {
      int length = ((Object[]) null).length;
      return wrapper;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Interstitial counterpart of access$6200; both branches make the same setAdListener call.
   */
  static void access$6600(InterstitialAd ad, InterstitialListenerWrapper wrapper) {
    int tick = tickB + 103;
    tickA = tick % 128;
    if ((tick % 2 == 0 ? 89 : 34) != 89) {
      ad.setAdListener(wrapper);
    } else {
      ad.setAdListener(wrapper);
      try {
        ((FacebookBridge) null).baseHashCode();
      } catch (Throwable t) {
        throw t;
      }
    }
    int nextTick = tickA + 35;
    tickB = nextTick % 128;
    if ((nextTick % 2 != 0 ? 0 : 1) != 1) {
      try {
        int trap = 3 / 0;
        return;
      } catch (Throwable t) {
        throw t;
      }
    }
  }

  /**
   * Returns the loader from DynamicLoaderFactory; the counter steps around the call do not touch
   * the value.
   */
  static DynamicLoader access$6700() {
    int tick = tickA + 65;
    tickB = tick % 128;
    int parity = tick % 2;
    DynamicLoader dynamicLoader = DynamicLoaderFactory.getDynamicLoader();
    int nextTick = tickB + 109;
    tickA = nextTick % 128;
    if ((nextTick % 2 == 0 ? 1 : 0) != 1) {
      return dynamicLoader;
    }
    try {
      int length = ((Object[]) null).length;
      return dynamicLoader;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * A null adapter throws NullPointerException at getPlacementType.
   */
  static AdPlacementType access$6800(AdAdapter adapter) {
    int tick = tickB + 23;
    tickA = tick % 128;
    int parity = tick % 2;
    AdPlacementType placementType = adapter.getPlacementType();
    int nextTick = tickB + 103;
    tickA = nextTick % 128;
    int nextParity = nextTick % 2;
    return placementType;
  }

  static NativeListenerWrapper access$6900(FacebookBridge bridge, NativeAdListener listener, BridgeContext unit) {
    NativeListenerWrapper wrapper = bridge.new NativeListenerWrapper(listener, unit);
    int tick = tickB + 23;
    tickA = tick % 128;
    int parity = tick % 2;
    return wrapper;
  }

  /**
   * The new map starts with the entries of map through the WeakHashMap copy constructor. It is
   * returned typed as WeakHashMap, so it fits wherever the original map type is expected.
   */
  static WeakHashMap access$7000(FacebookBridge bridge, WeakHashMap map, BridgeContext unit) {
    ViewReferenceMap wrapper = bridge.new ViewReferenceMap(map, unit);
    int tick = tickB + 107;
    tickA = tick % 128;
    int parity = tick % 2;
    return wrapper;
  }

  /**
   * Rewarded-video counterpart of access$6100.
   */
  static RewardedVideoListenerWrapper access$7100(FacebookBridge bridge, RewardedVideoAdListener listener, BridgeContext unit) {
    RewardedVideoListenerWrapper wrapper = bridge.new RewardedVideoListenerWrapper(listener, unit);
    int tick = tickA + 117;
    tickB = tick % 128;
    int parity = tick % 2;
    return wrapper;
  }

  // Decodes a slice of the string table.
  private static String decodeName(int length, int offset, char key) {
    int tick = tickB + 55;
    tickA = tick % 128;
    char[] chars;
    int index;
    if ((tick % 2 == 0 ? 1 : 0) != 0) {
      chars = new char[length];
      index = 1;
    } else {
      chars = new char[length];
      index = 0;
    }
    int nextTick = tickB + 41;
    tickA = nextTick % 128;
    if (nextTick % 2 == 0) {}
    // Char i of the result is charTable[offset + i] XOR (i * longKey) XOR key, cut to its low 16
    // bits by the char cast. A slice must satisfy offset + length <= 826. For example,
    // decodeName(2, 0, '\0') reads table entries 0 and 1 and mixes in 0 and longKey for them.
    for (; index < length; index++) {
      chars[index] = (char) (int) (charTable[offset + index] ^ index * longKey ^ key);
    }
    // The new String copies the array, so the scratch array is not shared.
    return new String(chars);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the compiler accepts throwing a checked throwable
    // without a throws clause. The RuntimeException return type only lets callers write throw
    // sneakyThrow(e); no value is ever returned.
    throw (T) thrown;
  }

  /**
   * Stands in for an AdListener. The SDK calls it, it reports each event to the owning bridge
   * under a decoded event name with the same arguments, and then it calls the same method on the
   * original listener if one was given. Its static counters and decoding table are separate from
   * FacebookBridge's.
   */
  class AdListenerWrapper implements AdListener, TracebackListener {
    private static int tickA = 1;
    /**
     * Flags that choose the decodeString source. With flagB true, as initialised, the byte path
     * runs and flagA is never consulted.
     */
    private static boolean flagA = true;
    private static int tickB = 0;
    private static boolean flagB = true;
    /**
     * Lookup table for decodeString; each code, after the offset is applied, is an index into it.
     */
    private static char[] charTable = {};
    /**
     * Subtracted from every char looked up in the table.
     */
    private static int keyInt = 54;
    /**
     * Enclosing bridge, taken from FacebookBridge.this; it receives every dispatch from this
     * wrapper.
     */
    private FacebookBridge owner;
    /**
     * Original listener. It may be null, and each callback checks it before forwarding.
     */
    private AdListener delegate;
    /**
     * Context from the handler call that built this wrapper; it is sent along with each dispatch.
     */
    private BridgeContext callContext;

    AdListenerWrapper(AdListener delegate, BridgeContext callContext) {
      this.owner = FacebookBridge.this;
      this.delegate = delegate;
      this.callContext = callContext;
    }

    @Override
    public void onError(Ad ad, AdError error) {
      int tick = tickA + 23;
      tickB = tick % 128;
      int parity = tick % 2;
      // Reports before forwarding, so the bridge sees the error even when no listener is set or
      // the listener throws.
      this.owner.dispatch(this, this.callContext,
          decodeString(null, 127, null,
          "")
          .intern(), ad, error);
      if ((this.delegate != null ? 1 : 0) == 1) {
        int nextTick = tickB + 17;
        tickA = nextTick % 128;
        int nextParity = nextTick % 2;
        this.delegate.onError(ad, error);
      }
    }

    @Override
    public void onAdLoaded(Ad ad) {
      FacebookBridge bridge = this.owner;
      BridgeContext unit = this.callContext;
      String name = decodeString(null, 127, null,
          "")
          .intern();
      int one = 1;
      // Reports first; then both parity branches call onAdLoaded on the original listener exactly
      // once.
      bridge.dispatch(this, unit, name, ad);
      if ((this.delegate != null ? 3 : 81) != 81) {
        int tick = tickB + 91;
        tickA = tick % 128;
        if ((tick % 2 == 0 ? 0 : one) != 0) {
          this.delegate.onAdLoaded(ad);
        } else {
          this.delegate.onAdLoaded(ad);
          try {
            int length = ((Object[]) null).length;
          } catch (Throwable t) {
            throw t;
          }
        }
        int nextTick = tickB + 45;
        tickA = nextTick % 128;
        int nextParity = nextTick % 2;
      }
    }

    @Override
    public void onAdClicked(Ad ad) {
      int tick = tickB + 5;
      tickA = tick % 128;
      int parity = tick % 2;
      FacebookBridge bridge = this.owner;
      BridgeContext unit = this.callContext;
      String name = decodeString(null, 127, null,
          "")
          .intern();
      int one = 1;
      // Same report-then-forward order. The forward happens only when a listener is set.
      bridge.dispatch(this, unit, name, ad);
      if ((this.delegate != null ? 27 : 82) == 27) {
        int nextTick = tickB + 13;
        tickA = nextTick % 128;
        if ((nextTick % 2 == 0 ? 0 : one) != 0) {
          this.delegate.onAdClicked(ad);
        } else {
          this.delegate.onAdClicked(ad);
          try {
            int trap = 28 / 0;
          } catch (Throwable t) {
            throw t;
          }
        }
      }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
      int tick = tickB + 53;
      tickA = tick % 128;
      int parity = tick % 2;
      FacebookBridge bridge = this.owner;
      BridgeContext unit = this.callContext;
      String name = decodeString(null, 127, null,
          "")
          .intern();
      int one = 1;
      // Impressions are forwarded whenever a listener is set, with no counter check in between.
      bridge.dispatch(this, unit, name, ad);
      if ((this.delegate != null ? 0 : 1) != 1) {
        this.delegate.onLoggingImpression(ad);
      }
      int nextTick = tickB + 65;
      tickA = nextTick % 128;
      if ((nextTick % 2 == 0 ? 0 : one) != 0) {
        return;
      }
      try {
        ((AdListenerWrapper) null).baseHashCode();
        return;
      } catch (Throwable t) {
        throw t;
      }
    }

    /**
     * Returns the original listener, or null if none was given, so code that holds the wrapper as
     * a TracebackListener can reach it.
     */
    @Override
    public final Object getListener() {
      int tick = tickA + 83;
      tickB = tick % 128;
      int parity = tick % 2;
      AdListener listener = this.delegate;
      int nextTick = tickB + 55;
      tickA = nextTick % 128;
      if ((nextTick % 2 == 0 ? 0 : 84) != 0) {
        return listener;
      }
      try {
        int trap = 54 / 0;
        return listener;
      } catch (Throwable t) {
        throw t;
      }
    }

    /**
     * Builds a string from one of three code sources chosen by the flags: bytes (as ISO-8859-1),
     * chars, or the int array codes. With flagB set, result char i is table[b + offset] - keyInt,
     * where b is the byte at the mirrored position length - 1 - i. Java bytes are signed, so a
     * byte 0xFF is -1, and with offset 127 it indexes table[126].
     */
    private static String decodeString(String chars, int offset, int[] codes, String bytes) {
      Object byteData = bytes;
      Object charData = chars;
      int tick = tickB + 95;
      tickA = tick % 128;
      int parity = tick % 2;
      int index = 0;
      if (bytes != null) {
        int bytesTick = tickB + 123;
        tickA = bytesTick % 128;
        if (bytesTick % 2 == 0) {
          try {
            // ISO-8859-1 must be supported on every Java platform, so the catch only satisfies the
            // checked-exception rule. Each char up to 0xFF becomes one byte.
            byteData = bytes.getBytes("ISO-8859-1");
          } catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
          }
          try {
            int trap = 60 / 0;
          } catch (Throwable t) {
            throw t;
          }
        } else {
          try {
            byteData = bytes.getBytes("ISO-8859-1");
          } catch (UnsupportedEncodingException ex) {
            throw sneakyThrow(ex);
          }
        }
      }
      byte[] byteCodes = (byte[]) byteData;
      if (chars != null) {
        int charsTick = tickB + 17;
        tickA = charsTick % 128;
        int charsParity = charsTick % 2;
        charData = chars.toCharArray();
        int afterTick = tickA + 5;
        tickB = afterTick % 128;
        int afterParity = afterTick % 2;
      }
      char[] charCodes = (char[]) charData;
      char[] table = charTable;
      int key = keyInt;
      // The codes are read back to front: three bytes b0, b1, b2 produce result chars from b2, b1
      // and b0, in that order.
      if (flagB) {
        int length = byteCodes.length;
        char[] result = new char[length];
        for (; index < length; index++) {
          result[index] = (char) (table[byteCodes[length - 1 - index] + offset] - key);
        }
        return new String(result);
      }
      // Char-array path, reached only when flagB is false; chars must then be non-null.
      if (flagA) {
        int flagTick = tickA + 101;
        tickB = flagTick % 128;
        int flagParity = flagTick % 2;
        int length = charCodes.length;
        char[] result = new char[length];
        int position = 0;
        while (position < length) {
          int loopTick = tickA + 41;
          tickB = loopTick % 128;
          if ((loopTick % 2 != 0 ? 0 : 1) != 1) {
            result[position] = (char) (table[charCodes[length * 0 - position] >>> offset] >> key);
            position += 34;
            continue;
          }
          // Uses the mirrored char code minus offset as the table index, then subtracts keyInt,
          // matching the byte path but with the offset subtracted instead of added.
          result[position] = (char) (table[charCodes[length - 1 - position] - offset] - key);
          position++;
        }
        return new String(result);
      }
      // Int-code path, used when both flags are false; codes must then be non-null or length
      // throws.
      int length = codes.length;
      char[] result = new char[length];
      int position = 0;
      while ((position < length ? 0 : 1) == 0) {
        int loopTick = tickB + 31;
        tickA = loopTick % 128;
        int loopParity = loopTick % 2;
        // Same mirrored lookup as the char path, reading codes from the last element to the first.
        result[position] = (char) (table[codes[length - 1 - position] - offset] - key);
        position++;
        int afterTick = tickB + 125;
        tickA = afterTick % 128;
        int afterParity = afterTick % 2;
      }
      return new String(result);
    }

    /**
     * Returns the identity hash from Object, reached through super.
     */
    private int baseHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Interstitial version of the wrapper. It also reports onInterstitialDisplayed and
   * onInterstitialDismissed, and decodes its event names with its own 231-char table and XOR key.
   */
  class InterstitialListenerWrapper implements InterstitialAdListener, TracebackListener {
    private static int tickA = 0;
    private static int tickB = 1;
    /**
     * Read by decodeString. The six event-name slices start at offsets 0, 46, 92, 122, 155 and 189
     * and run back to back; the last, 42 chars long, ends at 231, the table's length.
     */
    private static char[] charTable = new char[231];
    /**
     * XOR key for decodeString, multiplied by each char's index within its slice.
     */
    private static long longKey = -3328295790165864007L;
    private FacebookBridge owner;
    private InterstitialAdListener delegate;
    private BridgeContext callContext;

    InterstitialListenerWrapper(InterstitialAdListener delegate, BridgeContext callContext) {
      this.owner = FacebookBridge.this;
      this.delegate = delegate;
      this.callContext = callContext;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
      // Reports the display first, then forwards it only when a listener is set.
      this.owner.dispatch(this, this.callContext, decodeString(46, 0, '\u3cf7').intern(), ad);
      if ((this.delegate != null ? 1 : 0) == 1) {
        int tick = tickB + 43;
        tickA = tick % 128;
        int parity = tick % 2;
        this.delegate.onInterstitialDisplayed(ad);
      }
      int tick = tickA + 105;
      tickB = tick % 128;
      int parity = tick % 2;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
      int tick = tickA + 101;
      tickB = tick % 128;
      int parity = tick % 2;
      // Dismissal follows the same report-then-forward order.
      this.owner.dispatch(this, this.callContext, decodeString(46, 46, '\u5ac8').intern(), ad);
      if ((this.delegate != null ? 84 : 88) != 88) {
        this.delegate.onInterstitialDismissed(ad);
        int nextTick = tickA + 103;
        tickB = nextTick % 128;
        int nextParity = nextTick % 2;
      }
      int lastTick = tickB + 29;
      tickA = lastTick % 128;
      int lastParity = lastTick % 2;
    }

    @Override
    public void onError(Ad ad, AdError error) {
      int tick = tickB + 79;
      tickA = tick % 128;
      int parity = tick % 2;
      // The error report carries both the ad and the error, in that order.
      this.owner.dispatch(this, this.callContext, decodeString(30, 92, '\0').intern(), ad, error);
      if ((this.delegate != null ? 1 : 0) == 1) {
        this.delegate.onError(ad, error);
      }
      int nextTick = tickA + 43;
      tickB = nextTick % 128;
      if ((nextTick % 2 == 0 ? 79 : 58) != 79) {
        return;
      }
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable t) {
        throw t;
      }
    }

    @Override
    public void onAdLoaded(Ad ad) {
      int tick = tickA + 75;
      tickB = tick % 128;
      int parity = tick % 2;
      // The load report carries only the ad.
      this.owner.dispatch(this, this.callContext, decodeString(33, 122, '\0').intern(), ad);
      if ((this.delegate != null ? 30 : 7) != 7) {
        int nextTick = tickA + 67;
        tickB = nextTick % 128;
        int nextParity = nextTick % 2;
        this.delegate.onAdLoaded(ad);
      }
      int lastTick = tickA + 57;
      tickB = lastTick % 128;
      int lastParity = lastTick % 2;
    }

    @Override
    public void onAdClicked(Ad ad) {
      // The click report is sent whether or not a listener is set.
      this.owner.dispatch(this, this.callContext, decodeString(34, 155, '\0').intern(), ad);
      if ((this.delegate != null ? 70 : 8) == 70) {
        int tick = tickB + 97;
        tickA = tick % 128;
        int parity = tick % 2;
        this.delegate.onAdClicked(ad);
        int nextTick = tickA + 99;
        tickB = nextTick % 128;
        int nextParity = nextTick % 2;
      }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
      FacebookBridge bridge = this.owner;
      BridgeContext unit = this.callContext;
      String name = decodeString(42, 189, '\uac68').intern();
      int one = 1;
      // Reports first; then both parity branches forward the impression once when a listener is
      // set.
      bridge.dispatch(this, unit, name, ad);
      if ((this.delegate != null ? 76 : 4) == 76) {
        int tick = tickA + 1;
        tickB = tick % 128;
        if ((tick % 2 != 0 ? 0 : one) != 0) {
          this.delegate.onLoggingImpression(ad);
          try {
            ((InterstitialListenerWrapper) null).baseHashCode();
          } catch (Throwable t) {
            throw t;
          }
        } else {
          this.delegate.onLoggingImpression(ad);
        }
      }
      int lastTick = tickA + 35;
      tickB = lastTick % 128;
      int lastParity = lastTick % 2;
    }

    @Override
    public final Object getListener() {
      int tick = tickA + 29;
      tickB = tick % 128;
      int parity = tick % 2;
      // The original listener, which may be null; both paths below return it unchanged.
      InterstitialAdListener listener = this.delegate;
      int nextTick = tickB + 27;
      tickA = nextTick % 128;
      if ((nextTick % 2 != 0 ? 0 : 1) != 1) {
        try {
          int trap = 45 / 0;
          return listener;
        } catch (Throwable t) {
          throw t;
        }
      }
      return listener;
    }

    private static String decodeString(int count, int offset, char key) {
      int tick = tickA + 109;
      tickB = tick % 128;
      int parity = tick % 2;
      char[] chars = new char[count];
      int index = 0;
      while (true) {
        int plain = 1;
        if ((index < count ? 1 : 0) != 1) {
          String result = new String(chars);
          int endTick = tickA + 81;
          tickB = endTick % 128;
          if (endTick % 2 == 0) {
            try {
              int length = ((Object[]) null).length;
              return result;
            } catch (Throwable t) {
              throw t;
            }
          }
          return result;
        }
        int loopTick = tickB + 75;
        tickA = loopTick % 128;
        if (loopTick % 2 != 0) {
          plain = 0;
        }
        if (plain != 0) {
          // Plain decoding step, the same scheme as decodeName: table char XOR index * longKey XOR
          // key, narrowed to char.
          chars[index] = (char) (int) (charTable[offset + index] ^ index * longKey ^ key);
          index++;
          continue;
        }
        chars[index] = (char) (int) (charTable[offset / index] % (index & longKey) - key);
        index += 84;
      }
    }

    /**
     * Returns the identity hash from Object, reached through super.
     */
    private int baseHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Native-ad version of the wrapper, which adds onMediaDownloaded. Its event names come from a
   * two-stage decode built on CharDecoder and longKey.
   */
  class NativeListenerWrapper implements NativeAdListener, TracebackListener {
    private static int tickA = 1;
    private static long longKey = 936411794472045745L;
    /**
     * Counter stepped alternately with tickA, like the counter pairs elsewhere.
     */
    private static int callCount = 0;
    private FacebookBridge owner;
    private NativeAdListener delegate;
    private BridgeContext callContext;

    NativeListenerWrapper(NativeAdListener delegate, BridgeContext callContext) {
      this.owner = FacebookBridge.this;
      this.delegate = delegate;
      this.callContext = callContext;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
      int tick = callCount + 5;
      tickA = tick % 128;
      int parity = tick % 2;
      FacebookBridge bridge = this.owner;
      BridgeContext unit = this.callContext;
      String name = decodeString("\0\0\0\0")
          .intern();
      // args holds the ad as the only dispatch argument.
      Object[] args = new Object[1];
      int zero = 0;
      args[0] = ad;
      bridge.dispatch(this, unit, name, args);
      if ((this.delegate != null ? 90 : 84) == 90) {
        int nextTick = callCount + 5;
        tickA = nextTick % 128;
        if (nextTick % 2 == 0) {
          // Both parity branches forward the media event once to a non-null listener.
          this.delegate.onMediaDownloaded(ad);
          try {
            ((NativeListenerWrapper) null).baseHashCode();
          } catch (Throwable t) {
            throw t;
          }
        } else {
          this.delegate.onMediaDownloaded(ad);
        }
      }
      int lastTick = callCount + 99;
      tickA = lastTick % 128;
      if ((lastTick % 2 != 0 ? 1 : zero) != 1) {
        try {
          int length = ((Object[]) null).length;
          return;
        } catch (Throwable t) {
          throw t;
        }
      }
    }

    @Override
    public void onError(Ad ad, AdError error) {
      int tick = callCount + 27;
      tickA = tick % 128;
      int parity = tick % 2;
      int one = 1;
      int zero = 0;
      if (parity == 0) {
        FacebookBridge bridge = this.owner;
        BridgeContext unit = this.callContext;
        String name = decodeString("\0\0\0\0")
            .intern();
        Object[] args = new Object[5];
        args[0] = ad;
        args[0] = error;
        bridge.dispatch(this, unit, name, args);
        if ((this.delegate != null ? 1 : zero) != 1) {
          return;
        }
      } else {
        // Passes the ad and the error as two separate dispatch arguments, as the other wrappers'
        // onError do.
        this.owner.dispatch(this, this.callContext,
            decodeString("\0\0\0\0")
            .intern(), ad, error);
        // Returns without forwarding when no listener is set.
        if ((this.delegate == null ? 0 : one) == 0) {
          return;
        }
      }
      int nextTick = tickA + 49;
      callCount = nextTick % 128;
      if ((nextTick % 2 != 0 ? 2 : 29) != 2) {
        this.delegate.onError(ad, error);
      } else {
        this.delegate.onError(ad, error);
        try {
          int length = ((Object[]) null).length;
        } catch (Throwable t) {
          throw t;
        }
      }
    }

    @Override
    public void onAdLoaded(Ad ad) {
      // Reports the load before the listener check, so it is sent even with no listener.
      this.owner.dispatch(this, this.callContext,
          decodeString("\0\0\0\0")
          .intern(), ad);
      if ((this.delegate != null ? 82 : 75) != 75) {
        int tick = tickA + 105;
        callCount = tick % 128;
        int parity = tick % 2;
        this.delegate.onAdLoaded(ad);
        int nextTick = callCount + 119;
        tickA = nextTick % 128;
        if (nextTick % 2 == 0) {}
      }
    }

    @Override
    public void onAdClicked(Ad ad) {
      // The click report is sent first, and the listener is called only when it is non-null.
      this.owner.dispatch(this, this.callContext,
          decodeString("\0\0\0\0")
          .intern(), ad);
      if ((this.delegate == null ? 1 : 0) != 1) {
        int tick = tickA + 25;
        callCount = tick % 128;
        int parity = tick % 2;
        this.delegate.onAdClicked(ad);
        int nextTick = callCount + 91;
        tickA = nextTick % 128;
        int nextParity = nextTick % 2;
      }
      int tick = callCount + 41;
      tickA = tick % 128;
      int parity = tick % 2;
    }

    @Override
    public void onLoggingImpression(Ad ad) {
      int tick = callCount + 11;
      tickA = tick % 128;
      int parity = tick % 2;
      // Reports the impression, then forwards it once in either parity branch when a listener is
      // set.
      this.owner.dispatch(this, this.callContext,
          decodeString("\0\0\0\0")
          .intern(), ad);
      if ((this.delegate != null ? 29 : 86) != 86) {
        int nextTick = tickA + 9;
        callCount = nextTick % 128;
        if ((nextTick % 2 != 0 ? 82 : 36) != 82) {
          this.delegate.onLoggingImpression(ad);
        } else {
          this.delegate.onLoggingImpression(ad);
          try {
            ((NativeListenerWrapper) null).baseHashCode();
          } catch (Throwable t) {
            throw t;
          }
        }
      }
      int lastTick = tickA + 85;
      callCount = lastTick % 128;
      int lastParity = lastTick % 2;
    }

    @Override
    public final Object getListener() {
      int tick = callCount + 21;
      tickA = tick % 128;
      int parity = tick % 2;
      // The original listener, or null if none was given.
      NativeAdListener listener = this.delegate;
      int nextTick = callCount + 113;
      tickA = nextTick % 128;
      if ((nextTick % 2 == 0 ? 0 : 1) != 0) {
        return listener;
      }
      try {
        int trap = 86 / 0;
        return listener;
      } catch (Throwable t) {
        throw t;
      }
    }

    /**
     * Converts encoded to chars and lets CharDecoder.decode transform them with longKey. The first
     * four decoded chars then act as a repeating key: each later char i is XORed with char i % 4
     * and with (i - 4) * longKey. The returned string drops those four chars, so n decoded chars
     * give n - 4; with n = 6, positions 4 and 5 are mixed with positions 0 and 1.
     */
    private static String decodeString(String encoded) {
      Object data = encoded;
      int tick = tickA + 45;
      callCount = tick % 128;
      int parity = tick % 2;
      if ((encoded != null ? 13 : 92) == 13) {
        data = encoded.toCharArray();
        int nextTick = callCount + 17;
        tickA = nextTick % 128;
        if (nextTick % 2 == 0) {}
      }
      char[] chars = (char[]) data;
      char[] decoded = CharDecoder.decode(longKey, chars);
      for (int index = 4; index < decoded.length; index++) {
        decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * longKey);
      }
      return new String(decoded, 4, decoded.length - 4);
    }

    private int baseHashCode() {
      return super.hashCode();
    }
  }

  /**
   * Rewarded-video version of the wrapper. It adds onRewardedVideoCompleted and
   * onRewardedVideoClosed, which carry no ad, so their reports hold only the event name and an
   * argument array. Event names come from the key-and-IV scheme in decodeString.
   */
  class RewardedVideoListenerWrapper implements RewardedVideoAdListener, TracebackListener {
    private static int tickA;
    private static int tickB = 1;
    /**
     * XORed into every decoded char, together with longKey and intKey.
     */
    private static char charKey;
    private static long longKey;
    private static int intKey = 84959667;
    private FacebookBridge owner;
    private RewardedVideoAdListener delegate;
    private BridgeContext callContext;

    RewardedVideoListenerWrapper(RewardedVideoAdListener delegate, BridgeContext callContext) {
      this.owner = FacebookBridge.this;
      this.delegate = delegate;
      this.callContext = callContext;
    }

    @Override
    public void onRewardedVideoCompleted() {
      int tick = tickA + 57;
      tickB = tick % 128;
      if ((tick % 2 == 0 ? 10 : 83) != 83) {
        // The completion callback has no ad, so only an argument array follows the event name.
        this.owner.dispatch(this, this.callContext,
            decodeString(0, "\0\0\0", '\0', "\0\0\0\0",
            "")
            .intern(), new Object[1]);
        if ((this.delegate != null ? 82 : 61) != 61) {
          this.delegate.onRewardedVideoCompleted();
        }
      } else {
        this.owner.dispatch(this, this.callContext,
            decodeString(0, "\0\0\0", '\0', "\0\0\0\0",
            "")
            .intern(), new Object[0]);
        if (this.delegate != null) {
          this.delegate.onRewardedVideoCompleted();
        }
      }
      int nextTick = tickB + 55;
      tickA = nextTick % 128;
      if (nextTick % 2 != 0) {
        try {
          int length = ((Object[]) null).length;
          return;
        } catch (Throwable t) {
          throw t;
        }
      }
    }

    @Override
    public void onError(Ad ad, AdError error) {
      int tick = tickB + 1;
      tickA = tick % 128;
      int parity = tick % 2;
      // The error report carries the ad and the error; the listener is called only if set.
      this.owner.dispatch(this, this.callContext,
          decodeString(1878303958, "\0\0\0", '\ue0db', "\0\0\0\0",
          "")
          .intern(), ad, error);
      if ((this.delegate != null ? 0 : 1) == 0) {
        this.delegate.onError(ad, error);
      }
      int nextTick = tickA + 79;
      tickB = nextTick % 128;
      int nextParity = nextTick % 2;
    }

    @Override
    public void onAdLoaded(Ad ad) {
      int tick = tickA + 41;
      tickB = tick % 128;
      int parity = tick % 2;
      int zero = 0;
      if (parity == 0) {
        FacebookBridge bridge = this.owner;
        BridgeContext unit = this.callContext;
        String name = decodeString(1, "\0\0\0", '\0', "\0\0\0\0",
            "")
            .intern();
        Object[] args = new Object[0];
        args[1] = ad;
        bridge.dispatch(this, unit, name, args);
        if ((this.delegate != null ? 19 : 20) == 19) {
          this.delegate.onAdLoaded(ad);
        }
      } else {
        // Odd-step path: the ad is the only dispatch argument, and the listener is called when
        // set.
        this.owner.dispatch(this, this.callContext,
            decodeString(0, "\0\0\0", '\0', "\0\0\0\0",
            "")
            .intern(), ad);
        if ((this.delegate == null ? 1 : zero) != 1) {
          this.delegate.onAdLoaded(ad);
        }
      }
      int nextTick = tickB + 21;
      tickA = nextTick % 128;
      int nextParity = nextTick % 2;
    }

    @Override
    public void onAdClicked(Ad ad) {
      int tick = tickB + 75;
      tickA = tick % 128;
      if (tick % 2 != 0) {
        this.owner.dispatch(this, this.callContext,
            decodeString(750332020, "\0\0\0", '\0', "\0\0\0\0",
            "")
            .intern(), ad);
        // Both branches return before the counter step when no listener is set, so the forward
        // below always has a non-null listener.
        if ((this.delegate != null ? 84 : 49) == 49) {
          return;
        }
      } else {
        this.owner.dispatch(this, this.callContext,
            decodeString(750332020, "\0\0\0", '\0', "\0\0\0\0",
            "")
            .intern(), ad);
        if ((this.delegate != null ? 34 : 40) != 34) {
          return;
        }
      }
      int nextTick = tickB + 51;
      tickA = nextTick % 128;
      if ((nextTick % 2 != 0 ? 1 : 0) != 1) {
        this.delegate.onAdClicked(ad);
      } else {
        this.delegate.onAdClicked(ad);
        try {
          int trap = 26 / 0;
        } catch (Throwable t) {
          throw t;
        }
      }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
      // Reports the impression, then forwards it when a listener is set.
      this.owner.dispatch(this, this.callContext,
          decodeString(762152261, "\0\0\0", '\uc096', "\0\0\0\0",
          "")
          .intern(), ad);
      if ((this.delegate != null ? 0 : 1) == 0) {
        int tick = tickA + 27;
        tickB = tick % 128;
        int parity = tick % 2;
        this.delegate.onLoggingImpression(ad);
        int nextTick = tickB + 117;
        tickA = nextTick % 128;
        int nextParity = nextTick % 2;
      }
    }

    @Override
    public void onRewardedVideoClosed() {
      int tick = tickA + 63;
      tickB = tick % 128;
      int parity = tick % 2;
      // The close callback has no ad, so the dispatch carries an empty argument array.
      this.owner.dispatch(this, this.callContext,
          decodeString(-1909236368, "\0\0\0", '\ud5e3', "\0\0\0\0",
          "")
          .intern(), new Object[0]);
      if ((this.delegate != null ? 1 : 0) == 1) {
        this.delegate.onRewardedVideoClosed();
        int nextTick = tickB + 87;
        tickA = nextTick % 128;
        int nextParity = nextTick % 2;
      }
    }

    @Override
    public final Object getListener() {
      int tick = tickA + 123;
      tickB = tick % 128;
      RewardedVideoAdListener listener;
      if ((tick % 2 == 0 ? 38 : 30) != 38) {
        // Both branches read the same field, so the returned listener does not depend on the
        // counter.
        listener = this.delegate;
      } else {
        listener = this.delegate;
        try {
          int trap = 30 / 0;
        } catch (Throwable t) {
          throw t;
        }
      }
      int nextTick = tickA + 109;
      tickB = nextTick % 128;
      int nextParity = nextTick % 2;
      return listener;
    }

    /**
     * Copies key and iv into working arrays, XORs the first key char with keyMask, and adds
     * ivShift to the third IV char. CharMixer.mix is called with both arrays and the index before
     * each char. The result char is the data char XORed with key char (i + 3) % 4, longKey, intKey
     * and charKey. Callers pass a four-char key and a three-char IV, so iv[2] exists; for i = 0
     * the key index is 3, and for i = 1 it is 0.
     */
    private static String decodeString(int ivShift, String iv, char keyMask, String key, String data) {
      Object keyData = key;
      Object ivData = iv;
      char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
      if ((key != null ? 0 : 1) == 0) {
        int tick = tickA + 113;
        tickB = tick % 128;
        if (tick % 2 == 0) {
          keyData = key.toCharArray();
          try {
            int trap = 68 / 0;
          } catch (Throwable t) {
            throw t;
          }
        } else {
          keyData = key.toCharArray();
        }
      }
      char[] keySource = (char[]) keyData;
      if (iv != null) {
        int tick = tickA + 5;
        tickB = tick % 128;
        if (tick % 2 == 0) {
          ivData = iv.toCharArray();
          try {
            int length = ((Object[]) null).length;
          } catch (Throwable t) {
            throw t;
          }
        } else {
          ivData = iv.toCharArray();
        }
      }
      char[] ivSource = (char[]) ivData;
      char[] keyChars = (char[]) keySource.clone();
      char[] ivChars = (char[]) ivSource.clone();
      keyChars[0] = (char) (keyMask ^ keyChars[0]);
      // The compound assignment adds and then narrows to char, so the sum wraps modulo 65536; an
      // ivShift of 1 raises iv[2] by one.
      ivChars[2] += (char) ivShift;
      int length = dataChars.length;
      char[] result = new char[length];
      int index = 0;
      while ((index < length ? 1 : 0) != 0) {
        int loopTick = tickA + 35;
        tickB = loopTick % 128;
        if (loopTick % 2 == 0) {
          CharMixer.mix(keyChars, ivChars, index);
          result[index] = (char) (int) (((dataChars[index] ^ keyChars[index >> 3 >>> 2]) / longKey | intKey) ^ charKey);
          index += 65;
        } else {
          CharMixer.mix(keyChars, ivChars, index);
          result[index] = (char) (int) (dataChars[index] ^ keyChars[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
          index++;
        }
        int afterTick = tickB + 87;
        tickA = afterTick % 128;
        if (afterTick % 2 != 0) {}
      }
      return new String(result);
    }
  }

  /**
   * Substitute for a WeakHashMap of views to weak references. Each put is reported to the bridge
   * with the view and the reference before the entry is stored. Keys stay weakly held, as in any
   * WeakHashMap.
   */
  class ViewReferenceMap extends WeakHashMap implements TracebackListener {
    private static int tickA = 1;
    /**
     * Subtracted from every char in decodeString and never reassigned in this class, so with shift
     * 141 each char rises by 141 - 44 = 97.
     */
    private static int tickB = 44;
    private static int tickC;
    private FacebookBridge owner;
    private BridgeContext callContext;

    @Override
    public Object put(Object key, Object value) {
      int tick = tickC + 9;
      tickA = tick % 128;
      int parity = tick % 2;
      // The casts throw ClassCastException for other key or value types before the dispatch, so
      // nothing is then reported or stored; null passes both casts.
      View view = (View) key;
      WeakReference reference = (WeakReference) value;
      this.owner.dispatch(this, this.callContext,
          decodeString(4, false, 23, 141,
          "\0".repeat(23))
          .intern(), view, reference);
      // Stores through WeakHashMap and returns the previous reference for the view, or null if it
      // had none.
      WeakReference previous = (WeakReference) super.put(view, reference);
      int nextTick = tickC + 11;
      tickA = nextTick % 128;
      int nextParity = nextTick % 2;
      return previous;
    }

    @Override
    public final Object getListener() {
      int tick = tickC + 73;
      tickA = tick % 128;
      int parity = tick % 2;
      int nextTick = tickC + 67;
      tickA = nextTick % 128;
      int nextParity = nextTick % 2;
      // There is no separate original listener, so the map itself is returned.
      return this;
    }

    public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> map, BridgeContext callContext) {
      // Starts with the entries of map; owner and callContext then come from the enclosing bridge
      // and the handler call.
      super(map);
      this.owner = FacebookBridge.this;
      this.callContext = callContext;
    }

    /**
     * Adds shift minus tickB to each of the first count chars of data, so data must hold at least
     * count chars. For a positive rotation it then rotates left by rotation, and it can reverse
     * the result. With count 23 and rotation 4 the split is 19: the first four shifted chars move
     * to positions 19 to 22, and the other 19 move to positions 0 to 18.
     */
    private static String decodeString(int rotation, boolean reverse, int count, int shift, String data) {
      int tick = tickA + 97;
      tickC = tick % 128;
      int parity = tick % 2;
      int position = 0;
      char[] chars = (char[]) ((data != null ? 0 : 1) != 1 ? data.toCharArray() : data);
      char[] shifted = new char[count];
      for (int index = 0; index < count; index++) {
        shifted[index] = (char) (chars[index] + shift);
        shifted[index] -= tickB;
      }
      if (rotation > 0) {
        char[] copy = new char[count];
        System.arraycopy(shifted, 0, copy, 0, count);
        int split = count - rotation;
        System.arraycopy(copy, 0, shifted, split, rotation);
        System.arraycopy(copy, rotation, shifted, 0, split);
      }
      char[] result;
      if ((reverse ? 55 : 21) != 21) {
        int reverseTick = tickC + 59;
        tickA = reverseTick % 128;
        int reverseParity = reverseTick % 2;
        result = new char[count];
        // Reversal writes shifted[count - 1 - p] to position p. With reverse false, as in put, the
        // rotated array is used directly.
        for (; position < count; position++) {
          int loopTick = tickA + 9;
          tickC = loopTick % 128;
          int loopParity = loopTick % 2;
          result[position] = shifted[count - position - 1];
        }
      } else {
        result = shifted;
      }
      String decoded = new String(result);
      int lastTick = tickA + 7;
      tickC = lastTick % 128;
      int lastParity = lastTick % 2;
      return decoded;
    }
  }

  /**
   * Returns the hashCode inherited from the superclass, since this class defines none of its own.
   */
  private int baseHashCode() {
    return super.hashCode();
  }
}
