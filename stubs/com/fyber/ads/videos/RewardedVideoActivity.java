// Stand-in for the Fyber SDK (com.fyber.ads.videos): the project only names this type.
package com.fyber.ads.videos;

public class RewardedVideoActivity {}
