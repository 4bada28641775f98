// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** A line through its points. */
public interface IFMELine extends IFMEGeometry {
  /** Returns the number of points. */
  int numPoints();

  /** Returns the point at the index. */
  IFMEPoint getPointAt(int index);
}
