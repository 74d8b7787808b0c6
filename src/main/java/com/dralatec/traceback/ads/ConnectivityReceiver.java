/*
 * Tracks whether the device has a usable network and notifies registered Completion listeners when
 * a broadcast reports that one is connected. The constructor registers the instance with the
 * application context for a single broadcast action. onReceive then either marks the state
 * disconnected or asks ConnectivityManager through checkNetwork. In the connected case it stores
 * the flag and calls onComplete on a snapshot of the listener set. The flag and the set are
 * guarded by the instance monitor, and every log text, action name, extra key and service name is
 * produced by decryptString.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
    
    // Character table used by decryptString.
    private static char[] cipherTable;
    
    /**
     * The application context is kept rather than the caller's context, so the registration
     * outlives any short-lived caller context and unregister can detach from the same object.
     */
    private Context context;
    
    /**
     * False until a broadcast sets it, and written only through setConnected under the instance
     * lock.
     */
    private boolean connected;
    
    /**
     * A HashSet, so adding the same Completion twice keeps a single entry and removing it once
     * drops it entirely.
     */
    private Set<Completion> listeners;
    
    private static String logTag;
    
    /**
     * Mixed into each decoded character together with that character's index.
     */
    private static long cipherKey;
    
    // Counters driving the obfuscated control flow.
    private static int flowCounter = 1;
    
    private static int flowIndex;
		        
    static {
        // Must run before the decryptString call on the next line, since that call reads
        // cipherTable and cipherKey.
        initTables();
        
        ConnectivityReceiver.logTag = decryptString(20, 187, '\0').intern();
		        
        int i = flowCounter + 5;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            final Object o = null;
            o.hashCode();
        }
    }
    
    /**
     * The context must be non-null because getApplicationContext is called on it. Registration
     * happens at once, so broadcasts can arrive before any listener has been added.
     */
    public ConnectivityReceiver(final Context context) {
        this.connected = false;
        this.listeners = new HashSet<Completion>();
        this.context = context.getApplicationContext();
        Logger.info(logTag, decryptString(30, 0, '\0').intern());
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decryptString(36, 30, '\u452e').intern());
        this.context.registerReceiver(this, intentFilter);
    }
    
    /**
     * Android throws IllegalArgumentException when unregisterReceiver is given a receiver that is
     * not registered, so this should be called only once per instance.
     */
    public final void unregister() {
        flowCounter = (flowIndex + 39) % 128;
        this.context.unregisterReceiver(this);
        flowCounter = (flowIndex + 87) % 128;
    }
    
    /**
     * Synchronized so that an add cannot interleave with the copy that copyListeners takes during
     * onReceive.
     */
    public final synchronized void addListener(final Completion completion) {
        int i = flowCounter + 13;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            this.listeners.add(completion);
            final int zero = 0;
            final int trap = 1 / zero;
        }
        else {
            this.listeners.add(completion);
        }
        int next = flowIndex + 89;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            final Object o = null;
            o.hashCode();
        }
    }
    
    public final synchronized void removeListener(final Completion completion) {
        int i = flowIndex + 77;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.listeners.remove(completion);
        }
        else {
            this.listeners.remove(completion);
            final int zero = 0;
            final int trap = 18 / zero;
        }
        int next = flowCounter + 91;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            final int zero = 0;
            final int trap = 50 / zero;
        }
    }
    
    /**
     * Snapshots the set under the lock, so onReceive can iterate without holding it. Listeners can
     * then add or remove themselves inside onComplete without a ConcurrentModificationException.
     */
    private synchronized Set<Completion> copyListeners() {
        final HashSet<Completion> set = new HashSet<Completion>(this.listeners);
        flowIndex = (flowCounter + 35) % 128;
        return set;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        try {
            // A null action throws here, and the catch below logs that exception.
            if (intent.getAction().equals(decryptString(36, 30, '\u452e').intern())) {
                Logger.debug(ConnectivityReceiver.logTag, decryptString(27, 66, '\ub136').intern());
                // When this extra is true, the state becomes disconnected without asking
                // ConnectivityManager.
                if (intent.getBooleanExtra(decryptString(14, 93, '\ucac5').intern(), false)) {
                    Logger.debug(ConnectivityReceiver.logTag, decryptString(31, 107, '\udd92').intern());
                    final Iterator<Completion> iterator = this.copyListeners().iterator();
                    while (iterator.hasNext()) {
                        flowIndex = (flowCounter + 31) % 128;
                        iterator.next();
                    }
                    this.setConnected(false);
                    return;
                }
                else if (this.checkNetwork()) {
                    this.setConnected(true);
                    final Iterator<Completion> iterator2 = this.copyListeners().iterator();
                    while (iterator2.hasNext()) {
                        // onComplete is called only on this connected path, once per distinct
                        // listener in the snapshot.
                        iterator2.next().onComplete();
                        flowCounter = (flowIndex + 113) % 128;
                    }
                    flowIndex = (flowCounter + 125) % 128;
                    return;
                }
                else {
                    this.setConnected(false);
                    final Iterator<Completion> iterator3 = this.copyListeners().iterator();
                    while (iterator3.hasNext()) {
                        iterator3.next();
                    }
                }
            }
        }
        catch (Exception ex) {
            ErrorLogger.logError(ConnectivityReceiver.logTag, decryptString(18, 138, '\0').intern(), ex);
            return;
        }
        int i = flowIndex + 29;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            final Object o = null;
            o.hashCode();
        }
    }
    
    /**
     * Returns the value stored by the most recent broadcast, read under the lock so it matches
     * what setConnected wrote.
     */
    public final synchronized boolean isConnected() {
        flowCounter = (flowIndex + 79) % 128;
        final boolean connected = this.connected;
        int i = flowCounter + 53;
        flowIndex = i % 128;
        if (i % 2 != 0) {
            final Object o = null;
            o.hashCode();
        }
        return connected;
    }
    
    private synchronized void setConnected(final boolean connected) {
        int i = flowIndex + 69;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.connected = connected;
        }
        else {
            this.connected = connected;
            final Object o = null;
            o.hashCode();
        }
    }
    
    /**
     * Returns false when there is no active network (null) or when it is not connected. The true
     * case logs the network's type name between two decoded fragments.
     */
    private boolean checkNetwork() {
        int i = flowIndex + 39;
        flowCounter = i % 128;
        final NetworkInfo activeNetworkInfo;
        if (i % 2 == 0) {
            activeNetworkInfo = ((ConnectivityManager)this.context.getSystemService(decryptString(115, 22331, '\ud6df').intern())).getActiveNetworkInfo();
        }
        else {
            activeNetworkInfo = ((ConnectivityManager)this.context.getSystemService(decryptString(12, 175, '\ud6df').intern())).getActiveNetworkInfo();
        }
        if (activeNetworkInfo == null) {
            flowIndex = (flowCounter + 79) % 128;
            return false;
        }
        if (activeNetworkInfo.isConnected()) {
            Logger.debug(ConnectivityReceiver.logTag, decryptString(8, 156, '\0').intern() + activeNetworkInfo.getTypeName() + decryptString(11, 164, '\u082b').intern());
            flowIndex = (flowCounter + 47) % 128;
            return true;
        }
        flowIndex = (flowCounter + 79) % 128;
        return false;
    }
    
    // Decodes a string from the character table.
    private static String decryptString(final int n, final int n2, final char c) {
        final char[] array = new char[n];
        int i = 0;
        while (i < n) {
            int step = flowCounter + 53;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                array[i] = (char)(int)(ConnectivityReceiver.cipherTable[n2 >> i] - (i - ConnectivityReceiver.cipherKey) + c);
                i += 117;
            }
            else {
                array[i] = (char)(int)(ConnectivityReceiver.cipherTable[n2 + i] ^ i * ConnectivityReceiver.cipherKey ^ c);
                i++;
            }
            flowIndex = (flowCounter + 103) % 128;
        }
        // The finished array is wrapped as-is, and callers intern the result.
        final String s = new String(array);
        int next = flowIndex + 81;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            ((ConnectivityReceiver) null).superHashCode();
        }
        return s;
    }
    
    /**
     * Sets both decoding inputs. It is called from the static initializer before any string is
     * decoded.
     */
    static void initTables() {
        ConnectivityReceiver.cipherTable = new char[207];
        ConnectivityReceiver.cipherKey = 4122252003860106733L;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
