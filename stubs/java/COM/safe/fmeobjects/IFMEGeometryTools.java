// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** The session's geometry tools. */
public interface IFMEGeometryTools {
}
