// Stand-in for the host: a raster geometry, with no cells.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEGeometryVisitor;
import COM.safe.fmeobjects.IFMERaster;

/** A raster. */
public class Raster implements IFMERaster {
  /** Calls visitRaster. */
  public void acceptGeometryVisitor(IFMEGeometryVisitor visitor) throws FMEException {
    visitor.visitRaster(this);
  }

  /** Nothing to release. */
  public void dispose() {
  }
}
