// Stand-in for the host: converts coordinate systems with Apache SIS.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMECoordSysManager;

import org.apache.sis.io.wkt.Convention;
import org.apache.sis.io.wkt.WKTFormat;
import org.apache.sis.referencing.CRS;

/** Gives a code such as EPSG:4326 as single-line WKT 1. */
public class CoordSysManager implements IFMECoordSysManager {
  /** Returns the OGC definition, or throws FMEException when the code can't be converted. */
  public String getCoordSysAsOGCDef(String coordSys) throws FMEException {
    try {
      WKTFormat format = new WKTFormat();
      format.setConvention(Convention.WKT1);
      format.setIndentation(WKTFormat.SINGLE_LINE);
      return format.format(CRS.forCode(coordSys));
    } catch (Exception e) {
      throw new FMEException(e.getMessage());
    }
  }
}
