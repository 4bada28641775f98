// Stand-in for the host: a point geometry.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEGeometryVisitor;
import COM.safe.fmeobjects.IFMEPoint;

/** A 2D point. */
public class Point implements IFMEPoint {
  private final double x_;
  private final double y_;

  /** Makes the point. */
  public Point(double x, double y) {
    x_ = x;
    y_ = y;
  }

  /** Returns x. */
  public double getX() {
    return x_;
  }

  /** Returns y. */
  public double getY() {
    return y_;
  }

  /** Calls visitPoint. */
  public void acceptGeometryVisitor(IFMEGeometryVisitor visitor) throws FMEException {
    visitor.visitPoint(this);
  }

  /** Nothing to release. */
  public void dispose() {
  }
}
