// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** A 2D point. */
public interface IFMEPoint extends IFMEGeometry {
  /** Returns the x coordinate. */
  double getX();

  /** Returns the y coordinate. */
  double getY();
}
