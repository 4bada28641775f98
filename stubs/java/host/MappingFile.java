// Stand-in for the host: the translation's settings, read from properties.
package host;

import COM.safe.fme.pluginbuilder.IFMEMappingFile;

import java.util.Properties;

/** The settings, such as _DESTINATION_USER_ID. */
public class MappingFile implements IFMEMappingFile {
  private final Properties settings_;

  /** Makes the mapping file on the properties. */
  public MappingFile(Properties settings) {
    settings_ = settings;
  }

  /** Returns the setting, or null when it is unset. */
  public String fetchString(String keyword) {
    return settings_.getProperty(keyword);
  }
}
