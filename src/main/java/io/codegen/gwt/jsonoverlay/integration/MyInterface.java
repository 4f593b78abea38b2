/*
 * Read-only view of a string value and a string-to-string map.
 */
package io.codegen.gwt.jsonoverlay.integration;

import java.util.Map;

public interface MyInterface {

  String getValue();

  Map<String, String> getStringMap();

}
