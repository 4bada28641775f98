// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** A polygon. */
public interface IFMEPolygon extends IFMEGeometry {
  /** Returns the boundary, a closed line. */
  IFMELine getBoundary();
}
