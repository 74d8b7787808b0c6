package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

/**
 * Run by {@link AgentSingleton} once its server configuration is ready, and again on each update.
 */
interface ConfigListener {
    void execute() throws UnsupportedEncodingException;
}
