package com.dralatec.traceback.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Chain of definitions, each with an optional parent that is consulted for
 * inherited values.
 */
public final class SettingsChain {
    public static AnalyticsHub createAnalyticsHub(Context context, EventTracker eventTracker) {
        if (Prode.isEnabled()) {
            return new AnalyticsHub.DefaultSdkClassResolver(context, eventTracker);
        }
        return new AnalyticsHub.SdkClassResolver(context, eventTracker);
    }


    private SettingsChain parent;
    private ItemDefinition data;

    public SettingsChain() {
    }

    public SettingsChain(ItemDefinition data, SettingsChain parent) {
        this.data = data;
        this.parent = parent;
    }

    /** Returns the product id of the definition backing this chain. */
    public final String getName() {
        return data.getProductId();
    }


    /** Returns the parent chain reference, or {@code null} for root items. */
    public final SettingsChain getParent() {
        return parent;
    }

    /** Collects the tags of this definition followed by those of its parents. */
    public final List<String> getAllKeys() {
        List<String> tagsList = new ArrayList<>(data.getTags());
        SettingsChain parentItem = parent;
        if (parentItem != null) {
            tagsList.addAll(parentItem.getAllKeys());
        }
        return tagsList;
    }

    /** Collects the rewards of this definition followed by those of its parents. */
    public final List<RecordDefinition> getAllItems() {
        List<RecordDefinition> rewardsList = new ArrayList<>(data.getRewards());
        SettingsChain parentItem = parent;
        if (parentItem != null) {
            rewardsList.addAll(parentItem.getAllItems());
        }
        return rewardsList;
    }

    /** Looks up a value by name, falling back to the parents. */
    public final OptionEntry findSetting(String name) {
        SettingsChain currentItem = this;

        do {
            Map options = currentItem.data.getValues();
            OptionEntry rawValue = (OptionEntry) options.get(name);
            if (rawValue != null) {
                return rawValue;
            }

            currentItem = currentItem.parent;
        } while (currentItem != null);

        return null;
    }

    /** Looks up an action by name, falling back to the parents. */
    public final ActionHandler findAttribute(String name) {
        SettingsChain currentItem = this;

        do {
            Map attributes = currentItem.data.getActions();
            ActionHandler rawValue = (ActionHandler) attributes.get(name);
            if (rawValue != null) {
                return rawValue;
            }

            currentItem = currentItem.parent;
        } while (currentItem != null);

        return null;
    }
}
