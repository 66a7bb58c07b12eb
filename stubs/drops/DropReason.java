// Stand-in for datatransport's LogEventDropped.Reason (the one constant the code uses, spelled as there).
package drops;

public enum DropReason { INVALID_PAYLOD }
