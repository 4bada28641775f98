// Stand-in for the host: the session, with geometry tools that have no members.
package host;

import COM.safe.fmeobjects.IFMEGeometryTools;
import COM.safe.fmeobjects.IFMESession;

/** The host session. */
public class Session implements IFMESession {
  private final IFMEGeometryTools geometryTools_ = new IFMEGeometryTools() {
  };

  /** Returns the geometry tools. */
  public IFMEGeometryTools getGeometryTools() {
    return geometryTools_;
  }
}
