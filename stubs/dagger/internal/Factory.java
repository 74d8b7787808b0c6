// Stand-in for the Dagger library (dagger.internal): the project only names this type.
package dagger.internal;

public class Factory {}
