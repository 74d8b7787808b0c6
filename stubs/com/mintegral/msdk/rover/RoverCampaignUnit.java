// Stand-in for the Mintegral SDK (com.mintegral.msdk.rover): the project only names this type.
package com.mintegral.msdk.rover;

public class RoverCampaignUnit {}
