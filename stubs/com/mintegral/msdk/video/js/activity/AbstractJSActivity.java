// Stand-in for the Mintegral SDK (com.mintegral.msdk.video.js.activity): the project only names this type.
package com.mintegral.msdk.video.js.activity;

public class AbstractJSActivity {}
