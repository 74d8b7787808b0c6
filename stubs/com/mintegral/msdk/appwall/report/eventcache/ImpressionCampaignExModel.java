// Stand-in for the Mintegral SDK (com.mintegral.msdk.appwall.report.eventcache): the project only names this type.
package com.mintegral.msdk.appwall.report.eventcache;

public class ImpressionCampaignExModel {}
