// Stand-in for the Mintegral SDK (com.mintegral.msdk.video.module): the project only names this type.
package com.mintegral.msdk.video.module;

public class MintegralLandingPageView {}
