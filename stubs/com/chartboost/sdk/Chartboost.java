// Stand-in for the Chartboost SDK (com.chartboost.sdk): the project only names this type.
package com.chartboost.sdk;

public class Chartboost {}
