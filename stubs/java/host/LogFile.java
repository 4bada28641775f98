// Stand-in for the host: the translation's log, one line a message.
package host;

import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMEFeature;
import COM.safe.fmeobjects.IFMELogFile;

import java.io.PrintStream;
import java.util.ArrayList;

/** Writes each message to a stream, its severity first as a word. */
public class LogFile implements IFMELogFile {
  private static final String[] SEVERITIES = {"INFO", "WARN", "ERROR"};
  private final PrintStream out_;

  /** Makes the log on the stream. */
  public LogFile(PrintStream out) {
    out_ = out;
  }

  /** Writes "SEVERITY message". */
  public void logMessageString(String message, int severity) {
    out_.println(SEVERITIES[severity] + " " + message);
  }

  /** Writes the feature's type and attributes; the stand-in writes no coordinates. */
  public void logFeature(IFMEFeature feature, int severity, int maxCoords) {
    ArrayList<String> names = new ArrayList<>();
    feature.getAllAttributeNames(names);
    StringBuilder text = new StringBuilder("Feature type: " + feature.getFeatureType());
    for (String name : names) {
      try {
        text.append("; ").append(name).append("=").append(feature.getStringAttribute(name));
      } catch (FMEException e) {
        text.append(": ").append(e.getMessage());
      }
    }
    logMessageString(text.toString(), severity);
  }
}
