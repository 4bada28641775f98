package com.mycompany.myformat.tfs_common;

import COM.safe.fme.pluginbuilder.IFMEMappingFile;
import COM.safe.fmeobjects.FMEException;
import COM.safe.fmeobjects.IFMECoordSysManager;
import COM.safe.fmeobjects.IFMEFeature;
import COM.safe.fmeobjects.IFMEGeometry;
import COM.safe.fmeobjects.IFMEGeometryTools;
import COM.safe.fmeobjects.IFMELogFile;
import COM.safe.fmeobjects.IFMESession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;

/**
 * This class contains all the functions that generate and write out the
 * TFS information to a TFS file.
 */
public class FeatureWriter {

  // objects that point to the various FME objects.
  private IFMELogFile gLogFile = null;
  private IFMEMappingFile gMappingFile = null;
  private IFMECoordSysManager gCoordSysMan = null;
  private IFMESession fmeSession_ = null;
  private IFMEGeometryTools fmeGeometryTools_ = null;

  // object that visits all geometries and extracts information from them.
  private GeometryVisitor visitor_ = null;

  // objects that point to the writer details.
  private String writerTypeName_ = "";
  private String writerKeyword_ = "";

  // object that stores the dataset name and the output file.
  private String dataset_ = "";
  private PrintStream outputFile_ = null;

  // specifies whether the writer is in advance mode or basic mode
  private boolean isAdvance_ = false;
  // list of the attribute names present in the schema definition
  private ArrayList<String> attributeNames_ = null;

  private int idCounter_ = 0; // next id for features without a tfs_id.

  // specifies whether the first feature has been written
  private boolean firstWritten_ = false;

  /**
   * The class constructor that starts the format up.
   */
  public FeatureWriter(String writerTypeName, String writerKeyword) {
    // store the writer details for later retrieval.
    writerTypeName_ = writerTypeName;
    writerKeyword_ = writerKeyword;
  }

  /**
   * Initialize the writer with the FME objects it works with.
   */
  public void init(IFMEMappingFile mapFile, IFMELogFile logFile, IFMECoordSysManager coordSysMan, IFMESession session)
      throws Exception {
    // collect the objects for later use.
    this.gMappingFile = mapFile;
    this.gLogFile = logFile;
    this.gCoordSysMan = coordSysMan;
    this.fmeSession_ = session;

    // log the name of the writer.
    gLogFile.logMessageString("Writer Name: " + writerTypeName_, 0);
    // log the keyword of the writer.
    gLogFile.logMessageString("Writer Keyword: " + writerKeyword_, 0);
  }

  /**
   * Do all the work required before the dataset is opened.
   */
  private void openSetup(String dataset) {
    // Requires init to have run, since fmeSession_ is set there.
    fmeGeometryTools_ = fmeSession_.getGeometryTools();
    visitor_ = new GeometryVisitor(fmeGeometryTools_, fmeSession_);

    dataset_ = dataset;
  }

  /**
   * Open the dataset for basic mode and create the TFS file. The first
   * element of mappedNames is the dataset name.
   */
  public void openBasic(ArrayList<String> mappedNames) throws IOException {
    openSetup(mappedNames.get(0));

    // A ".tfs" suffix is added unless the name already ends with it; the check is case-sensitive,
    // so "out" becomes "out.tfs" and "a.TFS" becomes "a.TFS.tfs". Names shorter than four
    // characters always get the suffix.
    if ((dataset_.length() < 4) || (!dataset_.substring(dataset_.length() - 4, dataset_.length()).equals(".tfs")))
      dataset_ = dataset_ + ".tfs";

    // output what dataset the TFS Writer is opening (for the logfile).
    String outputPrompt = "Opening the TFS_FIXEDSCHEMA Format File Writer on dataset " + dataset_;
    gLogFile.logMessageString(outputPrompt, 0);

    try {
      // overwrite a tfs file of the same name if one exists
      File f = new File(dataset_);
      // Any existing file of the same name is removed first, so the output starts empty.
      f.delete();
      f.createNewFile();

      // remember output file
      outputFile_ = new PrintStream(new FileOutputStream(f));

      // write out version number
      outputFile_.println("VERSION: 1.0");

      // write feature definition of basic mode
      writeSchemaFeature(mappedNames);

    } catch (IOException e) {
      outputPrompt = "Error opening the TFS_FIXEDSCHEMA File Writer on dataset " + dataset_;
      gLogFile.logMessageString(outputPrompt, 2);
      throw e;
    }
  }

  /**
   * Open the dataset in advanced mode. The output file is placed in the
   * dataset directory and named after the feature type.
   */
  public void openAdvance(ArrayList<String> mappedNames) throws IOException {
    openSetup(mappedNames.get(0));
    isAdvance_ = true;

    // Append the feature type name to the dataset directory.
    dataset_ += File.separator + mappedNames.get(1);
    // Here dataset_ is the directory joined with the feature type, so directory "dir" and feature
    // type "roads" give "dir/roads.tfs" on a slash-separated system.
    if ((dataset_.length() < 4) || (!dataset_.substring(dataset_.length() - 4, dataset_.length()).equals(".tfs")))
      dataset_ = dataset_ + ".tfs";

    // output what dataset the TFS Writer is opening (for the logfile).
    String outputPrompt = "Opening the TFS_VARIABLESCHEMA Format Directory Writer on dataset " + dataset_;
    gLogFile.logMessageString(outputPrompt, 0);

    try {
      // overwrite a tfs file of the same name if one exists
      File f = new File(dataset_);
      f.delete();
      f.createNewFile();

      // remember output file
      outputFile_ = new PrintStream(new FileOutputStream(f));

      // write out version number
      outputFile_.print("VERSION: 1.0");

      // read QuickForm data
      readSettingsBoxKeywordValues();

      // write feature definition of advanced mode
      writeSchemaFeature(mappedNames);

    } catch (IOException e) {
      outputPrompt = "Error opening the TFS_FIXEDSCHEMA File Writer on dataset " + dataset_;
      gLogFile.logMessageString(outputPrompt, 2);
      throw e;
    }
  }

  /**
   * Closes any files or readers that are still open.
   */
  public void closeWriter() {
    // only try to close out the writer if there was a file opened.
    if (outputFile_ == null)
      return;

    // write out the end file command
    outputFile_.println("END_FILE");

    outputFile_.close();
    gLogFile.logMessageString("Closing the TFS Format File Writer", 0);
  }

  /**
   * Writes the feature type, attributes and geometry of a feature to the
   * output file.
   */
  public void writeFeature(IFMEFeature feature) {
    String geomStr, featType, coordSys;

    // only write once, on first feature found.
    if (!firstWritten_) {
      // get coordinate system and write out COORDINATE_SYSTEM: keyword
      coordSys = feature.getCoordSys();
      outputFile_.print("COORDINATE_SYSTEM: ");
      // An empty coordinate system, or one that fails conversion, still leaves a
      // "COORDINATE_SYSTEM: " line with no definition.
      if (coordSys.length() != 0) {
        try {
          coordSys = gCoordSysMan.getCoordSysAsOGCDef(coordSys);
          outputFile_.print("OGC_DEF " + coordSys);
        } catch (FMEException e) {
          gLogFile.logMessageString("Could not convert coordinate system " + coordSys + " to OGC definition.",
              1);
        }
      }
      outputFile_.println("");
      firstWritten_ = true;
    }

    IFMEGeometry geom = feature.getGeometry();

    // Raster geometries and geometries 3D are not supported, an exception is thrown
    try {
      // visitor_ is shared across features; it keeps the geometry string of the most recent visit.
      geom.acceptGeometryVisitor(visitor_);
    } catch (FMEException e) {
      gLogFile.logMessageString("Error writing a feature to the output file.", 2);
      geom.dispose();
      return;
    } catch (NullPointerException nullEx) {
      gLogFile.logMessageString(
          "Raster and 3D geometry is not supported, the feature will not be written", 2);
      gLogFile.logFeature(feature, 2, 20);
      geom.dispose();
      return;
    }

    // The geometry is released on every path once visited; the output string is read from visitor_
    // afterwards, not from geom.
    geom.dispose();

    geomStr = visitor_.getGeomString();

    // rasters are never written
    if (!geomStr.equals("raster")) {
      featType = feature.getFeatureType();

      // write out the feature type
      outputFile_.println("FEATURE_TYPE: \"" + featType + "\"");

      // print feature attributes
      writeAttribute(feature);

      // process the geometry
      outputFile_.println("GEOMETRY: " + geomStr);

    } else {
      gLogFile.logMessageString("Raster geometry is not supported, the feature will not be written",
          2);
    }
  }

  /**
   * This function writes out the TFS schema records that describe the
   * attributes in the features in each file.
   */
  private void writeSchemaFeature(ArrayList<String> mappedNames) {
    // Reset on every open; writeAttribute writes only attributes listed here. In basic mode it
    // stays empty.
    attributeNames_ = new ArrayList<String>();
    // Write out the feature definition with the attribute names and types;
    // no attribute is written if the writer is in basic mode.
    outputFile_.println("FEATURE_SCHEMA_DEFINITION");
    if (isAdvance_) {
      String featureType = mappedNames.get(1);

      String quotedFeatureType = "\"" + featureType + "\"";
      outputFile_.println("FEATURE_TYPE: " + quotedFeatureType);
      // Precondition: after the dataset (index 0) and feature type (index 1), mappedNames holds
      // name/type pairs. For example [dir, roads, name, char(20), lanes, int] gives two schema
      // attributes.
      for (int i = 2; i < mappedNames.size(); i = i + 2) {
        String attributeName = mappedNames.get(i);
        attributeNames_.add(attributeName);

        String quotedAttributeName = "\"" + attributeName + "\"";
        outputFile_.print(quotedAttributeName + "   ");

        String attributeType = mappedNames.get(i + 1);
        outputFile_.println(attributeType);
      }
    }
    outputFile_.println("END");
  }

  /**
   * This function gets the User ID and Password values from the writer's
   * QuickForm setting.
   */
  private void readSettingsBoxKeywordValues() {
    String pfUserID = "";
    String pfPassword = "";

    // grab the User ID entered into the QuickForm setting for
    // _DESTINATION_USER_ID
    try {
      // Any exception from fetchString is treated as no value entered; the values are only logged,
      // never stored.
      pfUserID = gMappingFile.fetchString("_DESTINATION_USER_ID");

      if (pfUserID.length() != 0) {
        gLogFile.logMessageString("User ID: " + pfUserID, 0);
      }
    } catch (Exception e) // no user ID value
    {
      gLogFile.logMessageString("No User ID was entered.", 0);
    }

    // grab the Password entered into the QuickForm setting for
    // _DESTINATION_PASSWORD
    try {
      pfPassword = gMappingFile.fetchString("_DESTINATION_PASSWORD");

      if (pfPassword.length() != 0) {
        // the password itself is never logged
        gLogFile.logMessageString("Password: ********", 0);
      }
    } catch (Exception e) // no password entered.
    {
      gLogFile.logMessageString("No Password was entered.", 0);
    }

    // Ends the VERSION line, which openAdvance prints without a line break, so this call must come
    // between that print and writeSchemaFeature.
    outputFile_.println("");
  }

  /**
   * Iterate over the attribute list encoding the data within it to
   * TFS-compatible attribute output.
   */
  public void writeAttribute(IFMEFeature feat) {

    outputFile_.println("{");
    ArrayList<String> attrNames = new ArrayList<String>();
    // Create a variable to hold the current attribute name and value
    String attrValue = "";
    String attrName = "";

    if (isAdvance_) {
      // Use the IFMEFeature's getAllAttributeNames() method to get an
      // ArrayList of String attribute names from the feature.
      feat.getAllAttributeNames(attrNames);

      // Iterate over the attribute name array to create the output string.
      for (int iter = 0; iter < attrNames.size(); iter++) {
        attrName = attrNames.get(iter);

        try {
          // Use the IFMEFeature's getStringAttribute() method to retrieve the
          // value for that attribute in string format.
          attrValue = feat.getStringAttribute(attrName);

          // Attributes the feature carries but the schema does not declare are silently skipped.
          if (attributeNames_.contains(attrName)) {
            String quotedAttrName = "\"" + attrName + "\"";
            String quotedAttrValue = "\"" + attrValue + "\"";

            outputFile_.println(quotedAttrName + " " + quotedAttrValue);
          }
        } catch (FMEException e) {
          gLogFile.logMessageString(
              "An attribute defined in a feature does not have an" + " attribute value associated with it.",
              1);
        }
      }
    } else {
      String tfsId;
      try {
        // Basic mode writes only tfs_id. Features without one are numbered from idCounter_, which
        // advances only on such features: missing, "7", missing gives "0", "7", "1".
        tfsId = feat.getStringAttribute("tfs_id");
      } catch (FMEException e) {
        // the feature has no tfs_id, so number it with the counter
        tfsId = "" + idCounter_;
        idCounter_++;
      }
      String quotedTfsId = "\"" + tfsId + "\"";
      outputFile_.println("\"tfs_id\" " + quotedTfsId);
    }
    outputFile_.println("}");
  }

}
