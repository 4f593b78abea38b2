package io.codegen.gwt.jsonoverlay.runtime;

import com.google.gwt.core.client.JsonUtils;

import java.util.function.Function;

import jsinterop.base.Js;

/**
 * Parses and serializes overlays with the browser's own JSON.parse and JSON.stringify.
 */
public class JsonFactory {

  /**
   * Malformed JSON is refused with an IllegalArgumentException; the wrapper gets whatever else
   * JSON.parse gives.
   */
  public <J, T> JsonParser<T> createParser(Function<J, T> wrapper) {
    return json -> wrapper.apply(Js.uncheckedCast(JsonUtils.safeEval(json)));
  }

  public <T, J> JsonSerializer<T> createSerializer(Function<T, J> unwrapper) {
    return object -> stringify(unwrapper.apply(object));
  }

  // Leaves out the identity hash "$H" that GWT puts on a JS object once its hashCode() is asked.
  private static native String stringify(Object object) /*-{
    return JSON.stringify(object, function(key, value) {
      return key == "$H" ? undefined : value;
    });
  }-*/;
}
