package com.mycompany.myformat.tfs_common;

import COM.safe.fmeobjects.IFMEGeometryTools;
import COM.safe.fmeobjects.IFMEGeometryVisitor;
import COM.safe.fmeobjects.IFMELine;
import COM.safe.fmeobjects.IFMENull;
import COM.safe.fmeobjects.IFMEPoint;
import COM.safe.fmeobjects.IFMEPolygon;
import COM.safe.fmeobjects.IFMERaster;
import COM.safe.fmeobjects.IFMESession;

/**
 * This class visits a geometry and keeps its TFS geometry string, such as
 * "point (1.0 2.0)", until the next visit.
 */
public class GeometryVisitor implements IFMEGeometryVisitor {

  // the TFS geometry string of the most recently visited geometry.
  private String geomString_ = "";

  /**
   * The class constructor; the geometry string needs neither the tools nor
   * the session.
   */
  public GeometryVisitor(IFMEGeometryTools geometryTools, IFMESession session) {
  }

  /**
   * Returns the TFS geometry string of the most recently visited geometry.
   */
  public String getGeomString() {
    return geomString_;
  }

  /**
   * Keeps "point (X Y)".
   */
  public void visitPoint(IFMEPoint point) {
    geomString_ = "point (" + coords(point) + ")";
  }

  /**
   * Keeps "line (X Y, X Y, ...)".
   */
  public void visitLine(IFMELine line) {
    geomString_ = "line (" + pointList(line) + ")";
  }

  /**
   * Keeps "polygon (X Y, X Y, ...)" with the points of the boundary.
   */
  public void visitPolygon(IFMEPolygon polygon) {
    // The boundary's closing point is kept, so 0 0 1 0 1 1 0 0 gives four pairs, first and last
    // equal.
    geomString_ = "polygon (" + pointList(polygon.getBoundary()) + ")";
  }

  /**
   * Keeps "raster", which the writer does not write.
   */
  public void visitRaster(IFMERaster raster) {
    geomString_ = "raster";
  }

  /**
   * Keeps "null" for a feature without geometry.
   */
  public void visitNull(IFMENull nullGeometry) {
    geomString_ = "null";
  }

  /**
   * Returns the points of a line as "X Y, X Y, ...".
   */
  private String pointList(IFMELine line) {
    StringBuilder points = new StringBuilder();
    for (int i = 0; i < line.numPoints(); i++) {
      // A separator goes before every point except the first, so a line with no points gives "line
      // ()".
      if (i > 0)
        points.append(", ");
      points.append(coords(line.getPointAt(i)));
    }
    return points.toString();
  }

  /**
   * Returns a point as "X Y".
   */
  private String coords(IFMEPoint point) {
    return point.getX() + " " + point.getY();
  }
}
