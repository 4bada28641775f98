// Stand-in for the host: a feature as the host hands it to the writer.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEFeature;
import COM.safe.fmeobjects.IFMEGeometry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** A feature: type, coordinate system, attributes in the order set, geometry. */
public class Feature implements IFMEFeature {
  private final String featureType_;
  private final String coordSys_;
  private final IFMEGeometry geometry_;
  private final Map<String, String> attributes_ = new LinkedHashMap<>();

  /** Makes a feature without attributes. */
  public Feature(String featureType, String coordSys, IFMEGeometry geometry) {
    featureType_ = featureType;
    coordSys_ = coordSys;
    geometry_ = geometry;
  }

  /** Sets an attribute. */
  public void setAttribute(String name, String value) {
    attributes_.put(name, value);
  }

  /** Returns the coordinate system, "" when none. */
  public String getCoordSys() {
    return coordSys_;
  }

  /** Returns the geometry. */
  public IFMEGeometry getGeometry() {
    return geometry_;
  }

  /** Returns the feature type. */
  public String getFeatureType() {
    return featureType_;
  }

  /** Appends the attribute names in the order they were set. */
  public void getAllAttributeNames(ArrayList<String> names) {
    names.addAll(attributes_.keySet());
  }

  /** Returns the attribute's value, or throws when the feature lacks it. */
  public String getStringAttribute(String name) throws FMEException {
    String value = attributes_.get(name);
    if (value == null)
      throw new FMEException("No attribute " + name);
    return value;
  }
}
