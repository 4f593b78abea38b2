/*
 * Turns a T into JSON text; JsonFactory builds these from unwrappers.
 */
package io.codegen.gwt.jsonoverlay.runtime;

public interface JsonSerializer<T> {

  String toJSON(T object);
}
