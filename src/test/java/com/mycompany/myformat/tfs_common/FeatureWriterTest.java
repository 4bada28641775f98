package com.mycompany.myformat.tfs_common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs FeatureWriter through the stand-in host, as host.Main joins them.
 */
class FeatureWriterTest {

  /**
   * JUnit makes a new empty directory for each test, so "missing" below never exists and no
   * out.tfs is left from another test.
   */
  @TempDir
  Path dir_;

  // the log of this test's runs.
  private final ByteArrayOutputStream log_ = new ByteArrayOutputStream();

  /**
   * Runs host.Main on the feature lines and returns the log.
   */
  private String run(String features, Properties settings, String... args) throws Exception {
    // The stream flushes on every println, so the log holds each line logged before run throws.
    host.Main.run(args, new BufferedReader(new StringReader(features)), settings, new PrintStream(log_, true));
    return log_.toString();
  }

  /**
   * Basic mode: init is logged, "out" gets ".tfs" and replaces the old file, ids are tfs_id or the
   * next counter value.
   */
  @Test
  void basicModeWritesIdsCoordinateSystemAndGeometries() throws Exception {
    // The old file is longer than the new one, so the exact match below holds only if the file is
    // replaced rather than appended to or partly overwritten.
    Files.writeString(dir_.resolve("out.tfs"), "old content\n".repeat(50));
    String log = run("pts|EPSG:4326||point 1 2\n"
        + "roads|EPSG:4326|name=Main St;tfs_id=7|line 0 0 3 4\n"
        + "parks|EPSG:4326||polygon 0 0 1 0 1 1 0 0\n", new Properties(), "basic", dir_.resolve("out").toString());
    String text = Files.readString(dir_.resolve("out.tfs"));
    // The counter moves only for features without tfs_id: pts gets 0, roads keeps its 7, and parks
    // gets 1. Since "." stops at the line end, the whole single-line WKT definition becomes "CRS".
    assertEquals("VERSION: 1.0\nFEATURE_SCHEMA_DEFINITION\nEND\nCRS\n"
        + "FEATURE_TYPE: \"pts\"\n{\n\"tfs_id\" \"0\"\n}\nGEOMETRY: point (1.0 2.0)\n"
        + "FEATURE_TYPE: \"roads\"\n{\n\"tfs_id\" \"7\"\n}\nGEOMETRY: line (0.0 0.0, 3.0 4.0)\n"
        + "FEATURE_TYPE: \"parks\"\n{\n\"tfs_id\" \"1\"\n}\nGEOMETRY: polygon (0.0 0.0, 1.0 0.0, 1.0 1.0, 0.0 0.0)\n"
        + "END_FILE\n", text.replaceFirst("COORDINATE_SYSTEM: OGC_DEF GEOGCS\\[\"WGS 84\".*", "CRS"));
    assertTrue(log.contains("INFO Writer Name: TFS_FIXEDSCHEMA\nINFO Writer Keyword: TFS_FIXEDSCHEMA\n"));
    assertTrue(log.contains("INFO Closing the TFS Format File Writer"));
  }

  /**
   * Basic mode: a name ending in ".tfs" keeps it; a file that can't be created is logged as an
   * error and thrown to the host before any feature is written.
   */
  @Test
  void basicModeLogsAndThrowsAFileThatCannotBeOpened() throws Exception {
    // The parent folder doesn't exist, so creating the file fails.
    String dataset = dir_.resolve("missing/out.tfs").toString();
    assertThrows(IOException.class, () -> run("pts|||point 1 2\n", new Properties(), "basic", dataset));
    String log = log_.toString();
    assertTrue(log.contains("ERROR Error opening the TFS_FIXEDSCHEMA File Writer on dataset " + dataset + "\n"));
    // Nothing may be logged as closing, because run throws before closeWriter.
    assertFalse(log.contains("Closing"));
  }

  /**
   * Advanced mode: schema, settings, unknown coordinate system, raster and no geometry.
   */
  @Test
  void advanceModeWritesTheSchemaAndItsAttributesOnly() throws Exception {
    Properties settings = new Properties();
    settings.setProperty("_DESTINATION_USER_ID", "bob");
    settings.setProperty("_DESTINATION_PASSWORD", "secret");
    // The unknown code gives an empty COORDINATE_SYSTEM, the raster feature is logged but not
    // written, and tfs_id is left out because it is not in the schema.
    String log = run("roads|EPSG:999999|name=Main St;lanes=2;tfs_id=7|line 0 0 3 4\n"
        + "roads||name=x|raster\n"
        + "roads|||\n", settings, "advance", dir_.toString(), "roads", "name", "char(20)", "lanes", "int");
    assertEquals("VERSION: 1.0\nFEATURE_SCHEMA_DEFINITION\nFEATURE_TYPE: \"roads\"\n"
        + "\"name\"   char(20)\n\"lanes\"   int\nEND\nCOORDINATE_SYSTEM: \n"
        + "FEATURE_TYPE: \"roads\"\n{\n\"name\" \"Main St\"\n\"lanes\" \"2\"\n}\nGEOMETRY: line (0.0 0.0, 3.0 4.0)\n"
        + "FEATURE_TYPE: \"roads\"\n{\n}\nGEOMETRY: null\nEND_FILE\n", Files.readString(dir_.resolve("roads.tfs")));
    // The mask is eight characters although "secret" has six, so it does not show the password's
    // length.
    assertTrue(log.contains("INFO User ID: bob\nINFO Password: ********\n"));
    assertFalse(log.contains("secret"));
    assertTrue(log.contains("WARN Could not convert coordinate system EPSG:999999 to OGC definition."));
    assertTrue(log.contains("ERROR Raster geometry is not supported"));
  }

  /**
   * Advanced mode: unset settings are logged as not entered.
   */
  @Test
  void advanceModeLogsSettingsThatWereNotEntered() throws Exception {
    // Input with no features still opens and closes the writer.
    String log = run("", new Properties(), "advance", dir_.toString(), "roads");
    assertTrue(log.contains("INFO No User ID was entered.\nINFO No Password was entered.\n"));
  }
}
