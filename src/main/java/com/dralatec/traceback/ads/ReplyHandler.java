/*
 * Turns WebView ad callbacks into actions on the owning ConnectorAdRouter. Each handler casts its
 * untyped view and activity arguments to WebView and Activity, decodes an event name and passes it
 * to dispatch. dispatch adds a second decoded prefix and calls performAction with the JSON, view,
 * optional extra object and activity. The async flag chosen at construction is the second argument
 * of every performAction call. The static counters are updated mod 128 by each handler, and where
 * a handler has two candidate names, their parity picks which packed array and length are decoded.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ReplyHandler
  extends ActivityAdHandler<WebView, Activity>
{
  private static int counter = 1;
  private static int nextCounter;
  /**
   * Each decode clones this table, so any change BlockCipher.process makes to its key leaves the
   * static table as it was.
   */
  private static int[] keyTable = {};
  private boolean async;
  private ConnectorAdRouter owner;
  
  ReplyHandler(ConnectorAdRouter owner, boolean async)
  {
    this.owner = owner;
    this.async = async;
  }
  
  private void dispatch(String action, JSONObject json, WebView view, Object extra, Activity activity)
  {
    // Arrays.asList keeps a null extra as a null element, so performAction always receives four
    // slots in the order json, view, extra, activity.
    this.owner.performAction(decode(new int[10], 19).intern() + action, this.async, false, Arrays.asList(new Object[] { json, view, extra, activity }));
    nextCounter = (counter + 71) % 128;
    // faults on purpose for an odd counter value
    if (nextCounter % 2 != 0) {
      ((ReplyHandler)null).hashCode();
    }
  }
  
  // Deciphers the packed int pairs block by block and keeps the first length chars.
  private static String decode(int[] data, int length)
  {
    // Each int carries two 16-bit chars, high half first, so a pair of ints fills one four-char
    // block. For example, 6 ints give 3 pairs and a 12-char buffer: length 12 keeps every char,
    // while length 11 drops the last one.
    char[] block = new char[4];
    char[] out = new char[data.length << 1];
    int[] key = (int[])keyTable.clone();
    nextCounter = (counter + 93) % 128;
    // Every caller passes an even count of ints, so data[i + 1] stays within the array.
    for (int i = 0; i < data.length; i += 2)
    {
      counter = (nextCounter + 5) % 128;
      // The char cast keeps only the low 16 bits, so shifting by 16 isolates the high half and the
      // plain cast isolates the low half.
      block[0] = ((char)(data[i] >> 16));
      block[1] = ((char)data[i]);
      block[2] = ((char)(data[(i + 1)] >> 16));
      block[3] = ((char)data[(i + 1)]);
      // block is processed in place and copied out before the next pair overwrites it.
      BlockCipher.process(block, key, false);
      out[(i << 1)] = block[0];
      out[((i << 1) + 1)] = block[1];
      out[((i << 1) + 2)] = block[2];
      out[((i << 1) + 3)] = block[3];
    }
    // length must not exceed twice data.length, or the String constructor throws
    // StringIndexOutOfBoundsException.
    return new String(out, 0, length);
  }
  
  public final void handleCancel(JSONObject json, Object viewObject, Object activityObject)
  {
    counter = (nextCounter + 79) % 128;
    // The parity of counter chooses between a 6-int name cut to 12 chars and a 50-int name cut to
    // 98 chars.
    if (counter % 2 != 0)
    {
      WebView view = (WebView)viewObject;
      Activity activity = (Activity)activityObject;
      dispatch(decode(new int[6], 12).intern(), json, view, null, activity);
    }
    else
    {
      WebView view = (WebView)viewObject;
      Activity activity = (Activity)activityObject;
      dispatch(decode(new int[50], 98).intern(), json, view, null, activity);
    }
    counter = (nextCounter + 105) % 128;
    if (counter % 2 == 0)
    {
      int length = ((Object[])null).length;
    }
  }
  
  public final void handleError(JSONObject json, Object viewObject, Object activityObject)
  {
    counter = (nextCounter + 119) % 128;
    WebView view = (WebView)viewObject;
    Activity activity = (Activity)activityObject;
    // The error event passes null in the extra slot, while handleErrorWithData forwards its
    // caller's extra object.
    dispatch(decode(new int[8], 16).intern(), json, view, null, activity);
    nextCounter = (counter + 99) % 128;
    if (nextCounter % 2 != 0)
    {
      int quotient = 61 / 0;
    }
  }
  
  public final void handleErrorWithData(JSONObject json, Object viewObject, Object extra, Object activityObject)
  {
    nextCounter = (counter + 27) % 128;
    WebView view = (WebView)viewObject;
    Activity activity = (Activity)activityObject;
    // The name is cut to 15 of the 16 decoded chars, so the last char of the final block is
    // dropped.
    dispatch(decode(new int[8], 15).intern(), json, view, extra, activity);
    nextCounter = (counter + 43) % 128;
  }
  
  public final void handleProgress(JSONObject json, Object viewObject, Object extra, Object activityObject)
  {
    counter = (nextCounter + 25) % 128;
    WebView view = (WebView)viewObject;
    Activity activity = (Activity)activityObject;
    // Progress forwards the extra object and keeps 9 of the 12 decoded chars.
    dispatch(decode(new int[6], 9).intern(), json, view, extra, activity);
    counter = (nextCounter + 119) % 128;
  }
  
  public final void handleResponse(JSONObject json, Object viewObject, Object activityObject)
  {
    counter = (nextCounter + 83) % 128;
    WebView view = (WebView)viewObject;
    Activity activity = (Activity)activityObject;
    dispatch(decode(new int[6], 11).intern(), json, view, null, activity);
    nextCounter = (counter + 5) % 128;
    if (nextCounter % 2 != 0) {
      ((ReplyHandler)null).hashCode();
    }
  }
  
  public final void handleSuccess(JSONObject json, Object viewObject, Object activityObject)
  {
    counter = (nextCounter + 35) % 128;
    // An even counter decodes 54 ints to 107 chars; an odd one decodes 4 ints to all 8 chars.
    if (counter % 2 == 0)
    {
      WebView view = (WebView)viewObject;
      Activity activity = (Activity)activityObject;
      dispatch(decode(new int[54], 107).intern(), json, view, null, activity);
    }
    else
    {
      WebView view = (WebView)viewObject;
      Activity activity = (Activity)activityObject;
      dispatch(decode(new int[4], 8).intern(), json, view, null, activity);
    }
  }
  
  public final void handleSuccessWithData(JSONObject json, Object viewObject, Object extra, Object activityObject)
  {
    counter = (nextCounter + 45) % 128;
    // An odd counter keeps 20 chars from 10 ints; an even one keeps 38 chars from 20 ints.
    if (counter % 2 != 0)
    {
      WebView view = (WebView)viewObject;
      Activity activity = (Activity)activityObject;
      dispatch(decode(new int[10], 20).intern(), json, view, extra, activity);
    }
    else
    {
      WebView view = (WebView)viewObject;
      Activity activity = (Activity)activityObject;
      dispatch(decode(new int[20], 38).intern(), json, view, extra, activity);
    }
  }
  
  public final void handleTimeout(JSONObject json, Object viewObject, Object activityObject)
  {
    nextCounter = (counter + 35) % 128;
    WebView view = (WebView)viewObject;
    Activity activity = (Activity)activityObject;
    // Timeout decodes the same 6-int, 11-char shape that handleResponse uses.
    dispatch(decode(new int[6], 11).intern(), json, view, null, activity);
    counter = (nextCounter + 45) % 128;
  }
  
  @Override
  public final void dispatchRecord(JSONObject json, WebView view, Activity activity)
  {
    nextCounter = (counter + 115) % 128;
    String action;
    // Unlike the handle methods, the overrides get a typed WebView and Activity, so no casts are
    // needed before dispatch.
    if (nextCounter % 2 == 0) {
      action = decode(new int[8], 16).intern();
    } else {
      action = decode(new int[42], 84).intern();
    }
    dispatch(action, json, view, null, activity);
  }
  
  @Override
  public final void dispatchUpdate(JSONObject json, WebView view, Activity activity)
  {
    // Even parity keeps 11 chars from 6 ints; odd parity keeps 99 chars from 50 ints.
    nextCounter = (counter + 59) % 128;
    String action;
    if (nextCounter % 2 == 0) {
      action = decode(new int[6], 11).intern();
    } else {
      action = decode(new int[50], 99).intern();
    }
    dispatch(action, json, view, null, activity);
  }
  
  @Override
  public final void dispatchAsync(JSONObject json, WebView view, Object extra, Activity activity)
  {
    // The extra object travels unchanged into the third slot of the argument list.
    nextCounter = (counter + 11) % 128;
    String action;
    if (nextCounter % 2 == 0) {
      action = decode(new int[6], 9).intern();
    } else {
      action = decode(new int[34], 65).intern();
    }
    dispatch(action, json, view, extra, activity);
  }
  
  @Override
  public final void dispatchFinish(JSONObject json, WebView view, Object extra, Activity activity)
  {
    counter = (nextCounter + 11) % 128;
    String action;
    // Here counter, not nextCounter, decides the branch: even keeps 100 chars from 50 ints, odd
    // keeps 20 from 10.
    if (counter % 2 == 0) {
      action = decode(new int[50], 100).intern();
    } else {
      action = decode(new int[10], 20).intern();
    }
    dispatch(action, json, view, extra, activity);
    counter = (nextCounter + 91) % 128;
    if (counter % 2 == 0) {
      ((ReplyHandler)null).hashCode();
    }
  }
  
  @Override
  public final void dispatchClear(JSONObject json, WebView view, Activity activity)
  {
    counter = (nextCounter + 61) % 128;
    String action;
    // Even parity decodes 48 ints to 96 chars, and odd parity decodes 6 ints to 12 chars.
    if (counter % 2 == 0) {
      action = decode(new int[48], 96).intern();
    } else {
      action = decode(new int[6], 12).intern();
    }
    dispatch(action, json, view, null, activity);
  }
  
  @Override
  public final void dispatchDelete(JSONObject json, WebView view, Object extra, Activity activity)
  {
    nextCounter = (counter + 111) % 128;
    // Delete forwards extra with a 15-char name, the same shape as handleErrorWithData.
    dispatch(decode(new int[8], 15).intern(), json, view, extra, activity);
    nextCounter = (counter + 79) % 128;
    if (nextCounter % 2 != 0)
    {
      int length = ((Object[])null).length;
    }
  }
  
  @Override
  public final void dispatchRemove(JSONObject json, WebView view, Activity activity)
  {
    counter = (nextCounter + 1) % 128;
    // Remove has a single name, 4 ints decoded to all 8 chars, and sends null as extra.
    dispatch(decode(new int[4], 8).intern(), json, view, null, activity);
    nextCounter = (counter + 41) % 128;
  }
  
  @Override
  public final void dispatchHide(JSONObject json, WebView view, Activity activity)
  {
    nextCounter = (counter + 17) % 128;
    String action;
    // Odd parity keeps 80 chars from 40 ints; even parity keeps 11 chars from 6 ints.
    if (nextCounter % 2 != 0) {
      action = decode(new int[40], 80).intern();
    } else {
      action = decode(new int[6], 11).intern();
    }
    dispatch(action, json, view, null, activity);
    nextCounter = (counter + 119) % 128;
  }
}
