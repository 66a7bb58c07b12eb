// Stand-in for datatransport's Priority enum.
package priority;

public enum Priority { DEFAULT, VERY_LOW, HIGHEST }
