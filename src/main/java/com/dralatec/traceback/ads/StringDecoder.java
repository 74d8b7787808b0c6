/*
 * Holds the string keys and event names shared by the ad event code. Most values are the field's
 * name written in lowercase snake case, so a key reads the same in code and in the JSON it
 * produces. Four constants instead alias AD_TYPE or JsonKeys values, so that code writing under
 * these names uses exactly the keys its readers look up. The class is never instantiated.
 */
package com.dralatec.traceback.ads;

// Keys and event names that the ad event code shares; plain values named after the fields.
final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Activity lifecycle event names.
     */
    static final String ACTIVITY_CREATED = "activity_created";
    static final String ACTIVITY_DESTROYED = "activity_destroyed";
    static final String ACTIVITY_PAUSED = "activity_paused";
    static final String ACTIVITY_RESUMED = "activity_resumed";
    static final String ACTIVITY_SAVE_INSTANCE_STATE = "activity_save_instance_state";
    static final String ACTIVITY_STARTED = "activity_started";
    static final String ACTIVITY_STOPPED = "activity_stopped";
    static final String AD_TYPE = "ad_type";
    /**
     * Names for the app moving between foreground and background.
     */
    static final String APP_RETURNED_TO_FOREGROUND = "app_returned_to_foreground";
    static final String APP_SENT_TO_BACKGROUND = "app_sent_to_background";
    /**
     * Keys for configuration data: key lists, query parameters and regular expressions.
     */
    static final String CONFIG_KEYS = "config_keys";
    static final String CONFIG_QUERY_PARAMS = "config_query_params";
    static final String CONFIG_REGEX = "config_regex";
    /**
     * Identify the connector in an event.
     */
    static final String CONNECTOR_NAME = "connector_name";
    static final String CONNECTOR_VERSION = "connector_version";
    /**
     * Ad event names, one for each kind of ad event that is reported.
     */
    static final String EVENT_CLICK = "event_click";
    static final String EVENT_CLOSE = "event_close";
    static final String EVENT_COLLAPSE = "event_collapse";
    static final String EVENT_DISMISS = "event_dismiss";
    static final String EVENT_DISPLAY = "event_display";
    static final String EVENT_ENGAGEMENT = "event_engagement";
    static final String EVENT_ERROR = "event_error";
    static final String EVENT_EXPAND = "event_expand";
    static final String EVENT_FULLSCREEN_ENTER = "event_fullscreen_enter";
    static final String EVENT_FULLSCREEN_EXIT = "event_fullscreen_exit";
    static final String EVENT_HIDE = "event_hide";
    static final String EVENT_IMPRESSION = "event_impression";
    static final String EVENT_INSTALL = "event_install";
    static final String EVENT_LEAVE_APP = "event_leave_app";
    static final String EVENT_LOADED = "event_loaded";
    static final String EVENT_LOAD_FAILED = "event_load_failed";
    static final String EVENT_OPEN = "event_open";
    static final String EVENT_REQUEST = "event_request";
    static final String EVENT_RESET = "event_reset";
    static final String EVENT_REWARD = "event_reward";
    static final String EVENT_TIME = "event_time";
    /**
     * Video playback progress and control events, from start through the quartiles to completion,
     * plus mute, pause, resume and skip.
     */
    static final String EVENT_VIDEO_COMPLETE = "event_video_complete";
    static final String EVENT_VIDEO_FIRST_QUARTILE = "event_video_first_quartile";
    static final String EVENT_VIDEO_MIDPOINT = "event_video_midpoint";
    static final String EVENT_VIDEO_MUTE = "event_video_mute";
    static final String EVENT_VIDEO_PAUSE = "event_video_pause";
    static final String EVENT_VIDEO_RESUME = "event_video_resume";
    static final String EVENT_VIDEO_SKIP = "event_video_skip";
    static final String EVENT_VIDEO_START = "event_video_start";
    static final String EVENT_VIDEO_THIRD_QUARTILE = "event_video_third_quartile";
    static final String EVENT_VIDEO_UNMUTE = "event_video_unmute";
    /**
     * Keys naming where a value came from and its metadata fields.
     */
    static final String FALLBACK_SOURCE = "fallback_source";
    static final String META_EXTRA_FIELD = "meta_extra_field";
    static final String META_FIELD = "meta_field";
    static final String META_SOURCE = "meta_source";
    static final String SDK_VERSION = "sdk_version";
    static final String SOURCE = "source";
    /**
     * Like the fields above, these values are the field names in snake case.
     */
    static final String adTypeKey = "ad_type_key";
    static final String decodedString020 = "decoded_string020";
    static final String decodedString024 = "decoded_string024";
    static final String decodedString025 = "decoded_string025";
    static final String decodedString031 = "decoded_string031";
    static final String decodedString032 = "decoded_string032";
    static final String decodedString033 = "decoded_string033";
    static final String decodedString034 = "decoded_string034";
    static final String decodedString036 = "decoded_string036";
    static final String decodedString038 = "decoded_string038";
    static final String decodedString040 = "decoded_string040";
    static final String decodedString042 = "decoded_string042";
    static final String decodedString043 = "decoded_string043";
    // The ad type and the ad's id, under the keys that AdEventTracker reads
    static final String decodedString044 = AD_TYPE;
    /**
     * Not a literal: it takes its value from JsonKeys, so it changes if that key changes.
     */
    static final String decodedString046 = JsonKeys.UNIQUE_ID;
    static final String decodedString050 = "decoded_string050";
    // The advertiser id and its type (a package name), under the keys that AdEventTracker reads
    static final String decodedString058 = JsonKeys.ADVERTISER_ID;
    static final String decodedString059 = JsonKeys.ADVERTISER_ID_TYPE;
    /**
     * Literal values like the others, unlike the aliases just above.
     */
    static final String decodedString068 = "decoded_string068";
    static final String jsonExtraKey = "json_extra_key";
    static final String payloadExtraPrefix = "payload_extra_prefix";
    static final String valueKey = "value_key";
}
