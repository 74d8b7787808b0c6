// Stand-in for the AppTracker SDK (com.apptracker.android.track): the project only names this type.
package com.apptracker.android.track;

public class AppTracker {}
