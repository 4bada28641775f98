// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** The host session the plug-in runs in. */
public interface IFMESession {
  /** Returns the session's geometry tools. */
  IFMEGeometryTools getGeometryTools();
}
