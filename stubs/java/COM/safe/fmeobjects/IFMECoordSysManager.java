// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** Converts coordinate systems. */
public interface IFMECoordSysManager {
  /** Returns the coordinate system as an OGC (WKT) definition. */
  String getCoordSysAsOGCDef(String coordSys) throws FMEException;
}
