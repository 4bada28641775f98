// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** Visits geometries, one method for each kind. */
public interface IFMEGeometryVisitor {
  /** Visits a point. */
  void visitPoint(IFMEPoint point) throws FMEException;

  /** Visits a line. */
  void visitLine(IFMELine line) throws FMEException;

  /** Visits a polygon. */
  void visitPolygon(IFMEPolygon polygon) throws FMEException;

  /** Visits a raster. */
  void visitRaster(IFMERaster raster) throws FMEException;

  /** Visits a null geometry. */
  void visitNull(IFMENull nullGeometry) throws FMEException;
}
