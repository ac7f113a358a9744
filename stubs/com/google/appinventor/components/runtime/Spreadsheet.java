// Stand-in for App Inventor's Spreadsheet (Google Sheets, a server with sign-in): each sheet is
// read from "<sheet name>.csv" in the app's files folder, and the credentials go unused.
package com.google.appinventor.components.runtime;

import com.google.youngandroid.runtime;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Spreadsheet extends AndroidNonvisibleComponent {
  private String credentialsJson;
  private String spreadsheetId;

  public Spreadsheet(ComponentContainer container) {
    super(container.$form());
  }

  public void CredentialsJson(String path) {
    credentialsJson = path;
  }

  public void SpreadsheetID(String id) {
    spreadsheetId = id;
  }

  /** Fires GotColumn with the cells of the column (a letter, such as "A") of each row, in order. */
  public void ReadColumn(String sheetName, String column) throws IOException {
    File sheet = new File(form.getFilesDir(), sheetName + ".csv");
    if (!sheet.isFile()) {
      runtime.signalRuntimeError("The sheet " + sheetName + " was not found", "Spreadsheet");
    }
    int index = -1;
    for (char letter : column.toUpperCase().toCharArray()) {
      index = (index + 1) * 26 + letter - 'A';
    }
    List<Object> values = new ArrayList<>();
    for (String line : Files.readAllLines(sheet.toPath())) {
      List<String> cells = cells(line);
      values.add(index < cells.size() ? cells.get(index) : "");
    }
    GotColumn(sheetName, column, values, values.size());
  }

  public void GotColumn(String sheetName, String column, List<Object> values, int rowCount) {
    EventDispatcher.dispatchEvent(this, "GotColumn", sheetName, column, values, rowCount);
  }

  /** The cells of one CSV row; a quoted cell may hold commas, and "" in it stands for a quote. */
  private static List<String> cells(String line) {
    List<String> cells = new ArrayList<>();
    StringBuilder cell = new StringBuilder();
    boolean quoted = false;
    for (int i = 0; i < line.length(); i++) {
      char c = line.charAt(i);
      if (c == '"' && quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
        cell.append(c);
        i++;
      } else if (c == '"') {
        quoted = !quoted;
      } else if (c == ',' && !quoted) {
        cells.add(cell.toString());
        cell.setLength(0);
      } else {
        cell.append(c);
      }
    }
    cells.add(cell.toString());
    return cells;
  }
}
