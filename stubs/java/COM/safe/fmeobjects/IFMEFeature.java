// Stand-in for the host's API.
package COM.safe.fmeobjects;

import java.util.ArrayList;

/** A feature: its type, coordinate system, attributes and geometry. */
public interface IFMEFeature {
  /** Returns the coordinate system, or "" when there is none. */
  String getCoordSys();

  /** Returns the geometry. */
  IFMEGeometry getGeometry();

  /** Returns the feature type. */
  String getFeatureType();

  /** Appends the attribute names to names, in the order they were set. */
  void getAllAttributeNames(ArrayList<String> names);

  /** Returns the attribute's value; throws when the feature lacks it. */
  String getStringAttribute(String name) throws FMEException;
}
