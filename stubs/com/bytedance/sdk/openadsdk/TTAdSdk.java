// Stand-in for the Pangle (ByteDance) SDK (com.bytedance.sdk.openadsdk): the project only names this type.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {}
