// Stand-in for the host's API.
package COM.safe.fme.pluginbuilder;

/** The translation's settings. */
public interface IFMEMappingFile {
  /** Returns the setting of the keyword, or null when it is unset. */
  String fetchString(String keyword);
}
