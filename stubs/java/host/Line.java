// Stand-in for the host: a line geometry.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEGeometryVisitor;
import COM.safe.fmeobjects.IFMELine;
import COM.safe.fmeobjects.IFMEPoint;

import java.util.List;

/** A line through its points. */
public class Line implements IFMELine {
  private final List<IFMEPoint> points_;

  /** Makes the line. */
  public Line(List<IFMEPoint> points) {
    points_ = points;
  }

  /** Returns the number of points. */
  public int numPoints() {
    return points_.size();
  }

  /** Returns the point at the index. */
  public IFMEPoint getPointAt(int index) {
    return points_.get(index);
  }

  /** Calls visitLine. */
  public void acceptGeometryVisitor(IFMEGeometryVisitor visitor) throws FMEException {
    visitor.visitLine(this);
  }

  /** Nothing to release. */
  public void dispose() {
  }
}
