/*
 * Connects one ad network described by a JSON rule set to the host SDK. fromRules validates the
 * text, registers the bridge's handlers, wraps the rules in a RuleConfig and calls initialize.
 * initialize loads the web-view script from the meta Banner and then gives each non-consumable
 * item a ConnectorAdRouter built over a SettingsChain of that item and its parents. The remaining
 * getters read from the RuleConfig or the bridge. Most methods also step two static counters,
 * sequence and sequenceIndex, which are shared by all instances and pick which branch runs; each
 * branch reads the same value.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.Iterator;
import java.util.List;

public final class ConfigConnector extends DralatecConnector
{
    /**
     * Parsed rules; the source of the name, type, tag, label, value, key list and the item map
     * used to build routers.
     */
    private RuleConfig config;
    private ScriptFunctions adRequestFactory;
    /**
     * The network's bridge; supplies the SDK name and version label and is handed to every router.
     */
    private AbstractBridge sdkInfo;

    /**
     * Only stores its arguments; nothing is loaded until initialize runs, which fromRules does
     * right after construction.
     */
    public ConfigConnector(Context paramContext, RuleConfig paramRuleConfig, IAgent paramIAgent, ScriptFunctions paramConfigurationFactory, AbstractBridge paramSDKInfo)
    {
        super(paramContext, paramIAgent);
        this.config = paramRuleConfig;
        this.adRequestFactory = paramConfigurationFactory;
        this.sdkInfo = paramSDKInfo;
    }

    /**
     * Builds the connector of one ad network from its rule file and starts it: the bridge's
     * handlers are registered, one router is made for each ad-unit item, and the web-view script is
     * loaded.
     *
     * @param context   the app's context
     * @param agent     the SDK's services
     * @param rulesJson the network's rule file, as the loader hands it (JSON text)
     * @param bridge    the network's bridge ({@code NetworkProbe.createAdapter(agent)})
     * @return the started connector, or null when the rules are not a JSON object or there is no bridge
     */
    public static ConfigConnector fromRules(Context context, IAgent agent, String rulesJson, AbstractBridge bridge)
    {
        // Rejects early, before any handler is registered, so a null bridge or empty text leaves
        // the bridge untouched.
        if (bridge == null || TextUtils.isEmpty(rulesJson))
        {
            return null;
        }
        try
        {
            // Parsed only to validate; the object is discarded and RuleConfig receives the raw
            // text. Invalid text is logged and yields null without registering handlers.
            new org.json.JSONObject(rulesJson);
        }
        catch (org.json.JSONException e)
        {
            ErrorLog.error(ConfigConnector.class.getSimpleName(), "bad rules", e);
            return null;
        }
        bridge.registerHandlers();
        RuleConfig rules = new RuleConfig(rulesJson, new Arguments(null, null, false));
        ConfigConnector connector = new ConfigConnector(context, rules, agent, new ScriptFunctions(), bridge);
        connector.initialize();
        return connector;
    }

    @Override
    public final void initialize()
    {
    	// With no meta Banner no script is loaded, but routers are still built below.
    	Object localObject = this.config.getMeta();
        // Equivalent to checking that the meta is non-null.
        if ((localObject != null ? 0 : 1) == 0)
        {
          // A non-empty icon is loaded on its own; otherwise the script is built from the title
          // and message.
          if ((TextUtils.isEmpty(((Banner)localObject).getIcon()) ? 92 : 42) != 92)
          {
            loadWebViewJs(((Banner)localObject).getIcon());
          }
          else
          {
              // On a first call with the counters at their initial values, i = 1 + 19 = 20, which
              // is even, so the branch at the else runs.
              int i = sequenceIndex + 19;
              sequence = i % 128;
              if (i % 2 != 0)
              {
                  loadWebViewJs(null, ((Banner)localObject).getTitle(), ((Banner)localObject).getMessage());
                  try
                  {
                      int i1 = 69 / 0;
                  }
                  catch (Throwable e)
                  {
                      throw e;
                  }
              }
              else
              {
                  loadWebViewJs(null, ((Banner)localObject).getTitle(), ((Banner)localObject).getMessage());
              }
          }
        }
        // Each item is fetched again by its key from the same rules map.
        for (Iterator<String> iterator = this.config.getRules().keySet().iterator(); iterator.hasNext(); )
        {
            int i = sequenceIndex + 113;
            sequence = i % 128;
            int i1 = i % 2;

            String key = iterator.next();
            localObject = (ItemDefinition)this.config.getRules().get(key);
            // Consumable items get no router; every other item gets one whose chain starts at that
            // item.
            if (!((ItemDefinition)localObject).isConsumable())
            {
                SettingsChain chain = buildAdNode((ItemDefinition)localObject);
                // Every router shares this connector, the script factory, the bridge and the
                // config's handler.
                addAdListener(new ConnectorAdRouter(this, this.adRequestFactory, this.sdkInfo, chain, this.config.getHandler()));
            }
        }
    }

    // Builds the chain of the given item and its parents, looked up by product name.
    private SettingsChain buildAdNode(ItemDefinition paramAdUnitMeta)
    {
        int m = sequence + 31;
        sequenceIndex = m % 128;
        int i20 = m % 2;
        // Recursion stops when the product-name lookup finds nothing, giving a null tail. For
        // example, item A whose product name is B, where B's product name is not a key, yields
        // chain(A, chain(B, null)).
        if (paramAdUnitMeta != null)
        {
            ItemDefinition parent = (ItemDefinition)this.config.getRules().get(paramAdUnitMeta.getProductName());
            SettingsChain chain = new SettingsChain(paramAdUnitMeta, buildAdNode(parent));
            int i2 = sequenceIndex + 29;
            sequence = i2 % 128;
            int i3 = i2 % 2;
            return chain;
        }
        return null;
    }

    @Override
    public final String getName()
    {
        // The counter parity selects a branch; both read the same config name.
        int i = sequenceIndex + 27;
        sequence = i % 128;
        String s;
    	if ((i % 2 != 0 ? 15 : 8) != 8)
        {
    		s = this.config.getName();
            try
            {
                int length = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
    	}
        else
        {
            s = this.config.getName();
        }
        int i1 = sequenceIndex + 87;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    @Override
    public final String getType()
    {
        // As in getName, both branches return the config's type.
        int i = sequenceIndex + 65;
        sequence = i % 128;
        String s;
        if ((i % 2 != 0 ? 1 : 0) != 0)
        {
            s = this.config.getType();
            try
            {
                int i1 = 9 / 0;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            s = this.config.getType();
        }
        int i1 = sequence + 119;
        sequenceIndex = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    @Override
    public final String getTag()
    {
        int i = sequence + 117;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        // The tag is read before the parity check, so the returned value does not depend on the
        // counters.
        String s = this.config.getTag();
        int i2 = sequenceIndex + 47;
        sequence = i2 % 128;
        if ((i2 % 2 != 0 ? 88 : 98) != 98)
        {
            try
            {
                ((ConfigConnector) null).super$hashCode();
                return s;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final String getSDKName()
    {
        // Both branches return the bridge's name.
        int i = sequence + 5;
        sequenceIndex = i % 128;
        String s;
        if ((i % 2 == 0 ? 89 : 23) != 23)
        {
            s = this.sdkInfo.getName();
            try
            {
                ((ConfigConnector) null).super$hashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            s = this.sdkInfo.getName();
        }
        int i1 = sequence + 125;
        sequenceIndex = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }
    
    @Override
    public final String getFullSdkVersion()
    {
        int i = sequenceIndex + 19;
        sequence = i % 128;
        int i1 = i % 2;
    	// The bridge's label is what this connector reports as the full SDK version.
    	String s = this.sdkInfo.getLabel();
        int i2 = sequence + 55;
        sequenceIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1)
        {
            return s;
        }
        try
        {
            int i3 = 1 / 0;
            return s;
        }
        catch (Throwable e)
        {
            throw e;
        }
    }

    @Override
    public final String findSdkMatch()
    {
        int i = sequenceIndex + 99;
        sequence = i % 128;
    	String name;
        // A null or empty bridge name returns null in either branch before any match is tried.
        if (i % 2 != 0)
        {
            name = this.sdkInfo.getName();
            boolean empty = TextUtils.isEmpty(name);
            try
            {
                ((ConfigConnector) null).super$hashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
            if (empty)
              return null;
        }
        else
        {
            name = this.sdkInfo.getName();
            if (TextUtils.isEmpty(name))
              return null;
        }
        // A name equal to either decoded constant returns null. Any other name is looked up
        // through config.findMatch, which reads the bridge name again rather than reusing the
        // local copy.
        if (!decryptString("\0\0\0\0").intern().equals(name) && !decryptString("\0\0\0\0").intern().equals(name))
        {
            String str = this.config.findMatch(this.sdkInfo.getName());
            int i1 = sequenceIndex + 31;
            sequence = i1 % 128;
            if ((i1 % 2 != 0 ? 63 : 35) != 63)
            {
                return str;
            }
            try
            {
                ((ConfigConnector) null).super$hashCode();
                return str;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final String getLabel()
    {
        // Both branches return the config's label.
        int i = sequence + 45;
        sequenceIndex = i % 128;
        String s;
        if ((i % 2 == 0 ? 0 : 1) != 1)
        {
            s = this.config.getLabel();
            try
            {
                int length = ((Object[]) null).length;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        else
        {
            s = this.config.getLabel();
        }
        return s;
    }

    @Override
    public final String getValue()
    {
        // Both branches return the config's value.
        int i = sequence + 123;
        sequenceIndex = i % 128;
        String s;
        if ((i % 2 == 0 ? 71 : 72) != 71)
        {
            s = this.config.getValue();
        }
        else
        {
            s = this.config.getValue();
            try
            {
                ((ConfigConnector) null).super$hashCode();
            }
            catch (Throwable e)
            {
                throw e;
            }
        }
        return s;
    }

    @Override
    public final List<String> getAdFields()
    {
        int i = sequence + 21;
        sequenceIndex = i % 128;
        int i1 = i % 2;
    	// The config's key list is returned as given.
    	List<String> list = this.config.getKeys();
        int i2 = sequenceIndex + 81;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        return list;
    }
    
    // Decodes an encoded string with the class key; the first four chars serve as the rolling key.
    private static String decryptString(String value) {
        // The input is turned into chars only when non-null; the result of mixing it with the
        // class key is decoded below.
        char[] strChars = null;
        if ((value != null ? 9 : 42) == 9) {
            int i = sequenceIndex + 67;
            sequence = i % 128;
            int i1 = i % 2;
            strChars = value.toCharArray();
        }

        char[] keyChars = CharMixer.mix(xorKey, strChars);

        int stateIndex = 4;
        // From index 4 on, each char is XORed with one of the first four chars (index mod 4) and
        // with (index − 4) × xorKey, truncated to 16 bits. For example, index 5 uses char 1 and
        // xorKey × 1, and index 8 uses char 0 and xorKey × 4.
        while (stateIndex<keyChars.length) {
            keyChars[stateIndex] = (char) (keyChars[stateIndex] ^ keyChars[stateIndex % 4] ^ (stateIndex-4)*xorKey);
            stateIndex++;
        }
        // The first four chars only serve as the key and are dropped, so the output is four chars
        // shorter than the mixed array.
        String result = new String(keyChars,4,keyChars.length-4);
        int i = sequence + 79;
        sequenceIndex = i % 128;
        int i1 = i % 2;
        return result;
    }
    
    /**
     * Both counters start at 1 and 0. Each update adds a positive constant and takes the result
     * mod 128, keeping them within 0 to 127.
     */
    private static int sequenceIndex=1;
    private static int sequence=0;
    /**
     * Used both by CharMixer.mix and as the per-index multiplier in decryptString.
     */
    private static long xorKey = (-1574683934177306055L);

    /**
     * Calls the superclass hashCode directly, so any override in this class is bypassed.
     */
    private int super$hashCode()
    {
        return super.hashCode();
    }
}
