// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** A geometry of any kind. */
public interface IFMEGeometry {
  /** Calls the visitor's visit method of this geometry's kind. */
  void acceptGeometryVisitor(IFMEGeometryVisitor visitor) throws FMEException;

  /** Releases the geometry. */
  void dispose();
}
