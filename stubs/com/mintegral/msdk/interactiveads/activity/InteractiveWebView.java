// Stand-in for the Mintegral SDK (com.mintegral.msdk.interactiveads.activity): the project only names this type.
package com.mintegral.msdk.interactiveads.activity;

public class InteractiveWebView {}
