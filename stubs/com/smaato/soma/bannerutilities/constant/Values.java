// Stand-in for the Smaato SDK (com.smaato.soma.bannerutilities.constant): the project only names this type.
package com.smaato.soma.bannerutilities.constant;

public class Values {}
