// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** No geometry. */
public interface IFMENull extends IFMEGeometry {
}
