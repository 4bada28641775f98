// Stand-in for the host's API.
package COM.safe.fmeobjects;

/** An error reported by the host. */
public class FMEException extends Exception {
  /** Makes the exception with its message. */
  public FMEException(String message) {
    super(message);
  }
}
