// Stand-in for the Fyber SDK (com.fyber.reporters): the project only names this type.
package com.fyber.reporters;

public class AdvertiserReporter {}
