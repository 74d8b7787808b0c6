// Stand-in for the Adjust SDK (com.adjust.sdk): the project only names this type.
package com.adjust.sdk;

public class AdjustAttribution {}
