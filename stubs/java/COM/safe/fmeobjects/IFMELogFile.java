// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** The translation's log; severity 0 is information, 1 a warning, 2 an error. */
public interface IFMELogFile {
  /** Logs a message. */
  void logMessageString(String message, int severity);

  /** Logs a feature, with at most maxCoords of its coordinates. */
  void logFeature(IFMEFeature feature, int severity, int maxCoords);
}
