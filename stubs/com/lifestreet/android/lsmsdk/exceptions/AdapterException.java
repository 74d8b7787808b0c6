// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.exceptions): the project only names this type.
package com.lifestreet.android.lsmsdk.exceptions;

public class AdapterException extends Exception {}
