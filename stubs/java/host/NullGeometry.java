// Stand-in for the host: the geometry of a feature that has none.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEGeometryVisitor;
import COM.safe.fmeobjects.IFMENull;

/** No geometry. */
public class NullGeometry implements IFMENull {
  /** Calls visitNull. */
  public void acceptGeometryVisitor(IFMEGeometryVisitor visitor) throws FMEException {
    visitor.visitNull(this);
  }

  /** Nothing to release. */
  public void dispose() {
  }
}
