// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** A raster. */
public interface IFMERaster extends IFMEGeometry {
}
