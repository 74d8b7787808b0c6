/*
 * Forwards activity start and stop callbacks to the owning ConnectorAdRouter as named actions, but
 * only for activities that ConnectorAdRouter.isActivityAllowed accepts against the stored list.
 * Each accepted event is performed twice: first directly on the calling thread with the second
 * performAction argument true, then again through runOnConnectorThread with it false. Action and
 * event names come from the private decode routine, which maps input units through the static key
 * table and key. The static counters are rewritten on most calls, and their parity picks branches
 * in decode and the decode offset in onActivityStarted.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

final class ActivityNotifier
  implements ActivityListener
{
  /**
   * Both counters stay in 0..127 because every update is taken mod 128; each update sets one
   * counter from the other plus a constant.
   */
  private static int opCounter = 1;
  private static int nextOpCounter = 0;
  private static boolean enabled;
  private static int cipherKey;
  private static boolean decodeFlag;
  private static char[] keyChars;
  /**
   * Filter list handed to ConnectorAdRouter.isActivityAllowed on every lifecycle event; it is set
   * once by the constructor.
   */
  private List names;
  final ConnectorAdRouter owner;
  
  /**
   * With enabled left true, decode always takes its byte path, so keyChars, cipherKey and the
   * bytes argument decide the output.
   */
  static
  {
    boolean bool = true;
    enabled = bool;
    cipherKey = 241;
    decodeFlag = bool;
    keyChars = new char[0];
  }
  
  ActivityNotifier(ConnectorAdRouter owner, List names)
  {
    this.owner = owner;
    this.names = names;
  }
  
  /**
   * The full action is a decoded prefix plus the event name, and both performAction calls pass the
   * activity as a one-element list.
   */
  private void notifyActivity(String event, final Activity activity, List<String> allowed)
  {
    opCounter = (nextOpCounter + 13) % 128;
    if (ConnectorAdRouter.isActivityAllowed(activity, allowed))
    {
      final String action = decode(null, 127, null, "").intern() + event;
      this.owner.performAction(action, true, false, Collections.singletonList(activity));
      // action and activity are final so the deferred runnable can still use them after this
      // method has returned.
      this.owner.runOnConnectorThread(new SafeRunnable()
      {
        @Override
        public final void safeRun()
          throws Exception
        {
          ActivityNotifier.this.owner.performAction(action, false, false, Collections.singletonList(activity));
        }
      });
      opCounter = (nextOpCounter + 31) % 128;
    }
  }
  
  // Maps each input unit through the key table, walking the input from its end.
  private static String decode(String chars, int offset, int[] codes, String bytes)
  {
    // Each output slot j reads input unit length-1-j, so the result comes out reversed: for three
    // units, slot 0 reads unit 2 and slot 2 reads unit 0. The table index is the unit shifted by
    // offset, and key is then subtracted from the entry.
    try
    {
      byte[] byteData = null;
      if (bytes != null)
      {
        // ISO-8859-1 maps each char to exactly one byte, so byteData has one entry per input char.
        byteData = bytes.getBytes("ISO-8859-1");
        nextOpCounter = (opCounter + 93) % 128;
      }
      char[] charData = chars != null ? chars.toCharArray() : null;
      char[] table = keyChars;
      int key = cipherKey;
      int i = 0;
      if (!enabled)
      {
        if (decodeFlag)
        {
          opCounter = (nextOpCounter + 109) % 128;
          int length = charData.length;
          char[] out = new char[length];
          int j = 0;
          while (j < length)
          {
            opCounter = (nextOpCounter + 57) % 128;
            if (opCounter % 2 != 0)
            {
              out[j] = ((char)(table[(charData[(length - 1 - j)] - offset)] - key));
              j++;
            }
            else
            {
              out[j] = ((char)(table[(charData[(length % 0 * j)] % offset)] >>> key));
              j += 45;
            }
          }
          return new String(out);
        }
        int length = codes.length;
        char[] out = new char[length];
        for (; i < length; i++) {
          out[i] = ((char)(table[(codes[(length - 1 - i)] - offset)] - key));
        }
        return new String(out);
      }
      nextOpCounter = (opCounter + 71) % 128;
      int length = byteData.length;
      char[] out = new char[length];
      while (i < length)
      {
        opCounter = (nextOpCounter + 77) % 128;
        if (opCounter % 2 == 0)
        {
          out[i] = ((char)(table[(byteData[((length + 0) * i)] >>> offset)] >> key));
          i += 120;
        }
        else
        {
          out[i] = ((char)(table[(byteData[(length - 1 - i)] + offset)] - key));
          i++;
        }
      }
      return new String(out);
    }
    catch (UnsupportedEncodingException e)
    {
      // rethrow is declared to return RuntimeException only so that this throw statement compiles;
      // the throw itself happens inside rethrow.
      throw rethrow(e);
    }
  }
  
  // Throws the given exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is unchecked and erased at runtime, so the original exception escapes
    // unwrapped.
    throw (T)thrown;
  }
  
  @Override
  public final void onActivityStarted(Activity activity)
  {
    nextOpCounter = (opCounter + 115) % 128;
    // The parity of the freshly updated nextOpCounter selects offset 127 or 40 for decoding the
    // event name.
    notifyActivity(decode(null, nextOpCounter % 2 == 0 ? 127 : 40, null, "").intern(), activity, this.names);
    nextOpCounter = (opCounter + 87) % 128;
  }
  
  @Override
  public final void onActivityStopped(Activity activity)
  {
    opCounter = (nextOpCounter + 77) % 128;
    notifyActivity(decode(null, 127, null, "").intern(), activity, this.names);
    nextOpCounter = (opCounter + 67) % 128;
  }
}
