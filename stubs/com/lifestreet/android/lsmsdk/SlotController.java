// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk): the project only names this type.
package com.lifestreet.android.lsmsdk;

public class SlotController {}
