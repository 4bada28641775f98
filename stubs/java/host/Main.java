// Stand-in for the host: starts the writer and hands it the features read from standard input.
package host;

import com.mycompany.myformat.tfs_common.FeatureWriter;

import COM.safe.fmeobjects.IFMEGeometry;
import COM.safe.fmeobjects.IFMEPoint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

/**
 * Plays the host's part: "basic DATASET" or
 * "advance DIRECTORY FEATURE_TYPE [NAME TYPE]...", one feature line a line on
 * standard input, settings from the system properties, the log on standard error.
 */
public class Main {
  /** Runs the writer on standard input. */
  public static void main(String[] args) throws Exception {
    run(args, new BufferedReader(new InputStreamReader(System.in)), System.getProperties(), System.err);
  }

  /** Starts and opens the writer for the mode, writes each feature line of in and closes the writer. */
  public static void run(String[] args, BufferedReader in, Properties settings, PrintStream log) throws Exception {
    boolean advance = args[0].equals("advance");
    String type = advance ? "TFS_VARIABLESCHEMA" : "TFS_FIXEDSCHEMA";
    FeatureWriter writer = new FeatureWriter(type, type);
    writer.init(new MappingFile(settings), new LogFile(log), new CoordSysManager(), new Session());
    ArrayList<String> mappedNames = new ArrayList<>(Arrays.asList(args).subList(1, args.length));
    if (advance)
      writer.openAdvance(mappedNames);
    else
      writer.openBasic(mappedNames);
    for (String line = in.readLine(); line != null; line = in.readLine()) {
      if (!line.isBlank())
        writer.writeFeature(parseFeature(line));
    }
    writer.closeWriter();
  }

  /** Reads "FEATURE_TYPE|COORD_SYS|NAME=VALUE;NAME=VALUE|GEOMETRY". */
  static Feature parseFeature(String line) {
    String[] parts = line.split("\\|", -1);
    Feature feature = new Feature(parts[0], parts[1], parseGeometry(parts[3]));
    for (String attribute : parts[2].split(";")) {
      int equals = attribute.indexOf('=');
      if (equals > 0)
        feature.setAttribute(attribute.substring(0, equals), attribute.substring(equals + 1));
    }
    return feature;
  }

  /** Reads "point X Y", "line X Y X Y ...", "polygon X Y X Y ...", "raster" or "" (no geometry). */
  static IFMEGeometry parseGeometry(String text) {
    String[] words = text.trim().split("\\s+");
    ArrayList<IFMEPoint> points = new ArrayList<>();
    for (int i = 1; i + 1 < words.length; i += 2)
      points.add(new Point(Double.parseDouble(words[i]), Double.parseDouble(words[i + 1])));
    switch (words[0]) {
      case "":
        return new NullGeometry();
      case "raster":
        return new Raster();
      case "point":
        return points.get(0);
      case "line":
        return new Line(points);
      case "polygon":
        return new Polygon(new Line(points));
      default:
        throw new IllegalArgumentException("unknown geometry: " + text);
    }
  }
}
