/*
 * Turns JSON text into a T; JsonFactory builds these from wrappers.
 */
package io.codegen.gwt.jsonoverlay.runtime;

public interface JsonParser<T> {

  T fromJSON(String json);
}
