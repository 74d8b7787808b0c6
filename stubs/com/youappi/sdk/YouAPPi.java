// Stand-in for the YouAppi SDK (com.youappi.sdk): the project only names this type.
package com.youappi.sdk;

public class YouAPPi {}
