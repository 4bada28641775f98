// Stand-in for the host: a polygon geometry.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEGeometryVisitor;
import COM.safe.fmeobjects.IFMELine;
import COM.safe.fmeobjects.IFMEPolygon;

/** A polygon with a closed boundary. */
public class Polygon implements IFMEPolygon {
  private final IFMELine boundary_;

  /** Makes the polygon. */
  public Polygon(IFMELine boundary) {
    boundary_ = boundary;
  }

  /** Returns the boundary. */
  public IFMELine getBoundary() {
    return boundary_;
  }

  /** Calls visitPolygon. */
  public void acceptGeometryVisitor(IFMEGeometryVisitor visitor) throws FMEException {
    visitor.visitPolygon(this);
  }

  /** Nothing to release. */
  public void dispose() {
  }
}
