/*
 * Backs MyInterface with a native JavaScript object whose value and stringMap properties are read
 * on each call. wrap and unwrap convert between the native object and the Java view. WRAPPER and
 * UNWRAPPER hand those conversions to a JsonFactory parser and serializer. unwrap reuses an
 * overlay's backing object and otherwise copies any MyInterface into a new one.
 */
package io.codegen.gwt.jsonoverlay.integration;

import io.codegen.gwt.jsonoverlay.runtime.JsonFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import jsinterop.annotations.JsProperty;
import jsinterop.annotations.JsType;
import jsinterop.base.JsPropertyMap;

public final class MyInterface_JSONOverlay implements MyInterface {

  public static final Function<MyInterface_JSONOverlay.JsObject, MyInterface> WRAPPER = MyInterface_JSONOverlay::wrap;

  public static final Function<MyInterface, MyInterface_JSONOverlay.JsObject> UNWRAPPER = MyInterface_JSONOverlay::unwrap;

  protected MyInterface_JSONOverlay() {
    this.object = new MyInterface_JSONOverlay.JsObject();
  }

  /**
   * Getters read this object directly, so later changes to it show in later calls.
   */
  private final MyInterface_JSONOverlay.JsObject object;

  protected MyInterface_JSONOverlay(MyInterface_JSONOverlay.JsObject object) {
    this.object = object;
  }

  @Override
  public String getValue() {
    return object.value;
  }

  @Override
  public Map<String, String> getStringMap() {
    // An absent stringMap property yields an immutable empty map instead of null.
    if (object.stringMap == null) {
      return Collections.emptyMap();
    }
    // Keys are collected through forEach first, then each value is looked up by key into a fresh
    // HashMap, so edits to the result never reach the JSON object.
    List<String> keys = new ArrayList<>();
    object.stringMap.forEach(keys::add);

    return keys.stream()
        .collect(HashMap::new, (map, key) -> {
          String item = object.stringMap.get(key);
          map.put(key, item);
        }, HashMap::putAll);
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof MyInterface_JSONOverlay)) return false;

    MyInterface_JSONOverlay that = (MyInterface_JSONOverlay) o;

    // Equality and hashCode both delegate to the backing object, keeping them consistent.
    return object.equals(that.object);
  }

  @Override
  public int hashCode() {
    return Objects.hash(object);
  }

  /**
   * The parser applies WRAPPER to the parsed native object.
   */
  public static MyInterface parse(String json, JsonFactory factory) {
    return factory.createParser(WRAPPER).fromJSON(json);
  }

  /**
   * Through UNWRAPPER, an instance that is not an overlay is copied into a new native object
   * before output.
   */
  public static String serialize(MyInterface object, JsonFactory factory) {
    return factory.createSerializer(UNWRAPPER).toJSON(object);
  }

  /**
   * Both properties are null, so getValue returns null and getStringMap returns an empty map.
   */
  public static MyInterface create() {
    MyInterface_JSONOverlay.JsObject object = new MyInterface_JSONOverlay.JsObject();
    object.value = null;
    object.stringMap = null;
    return wrap(object);
  }

  public static MyInterface wrap(Object object) {
    // null also fails this check and gets the exception.
    if (object instanceof JsObject) {
      return new MyInterface_JSONOverlay((JsObject) object);
    }
    throw new IllegalArgumentException(
        "Object '" + object + "' isn't of type io.codegen.gwt.jsonoverlay.integration.MyInterface_JSONOverlay.JsObject");
  }

  public static MyInterface_JSONOverlay.JsObject unwrap(MyInterface wrapper) {
    if (wrapper instanceof MyInterface_JSONOverlay) {
      return ((MyInterface_JSONOverlay) wrapper).object;
    }

    // The copy is detached from the wrapper, and stringMap is set even for an empty source map.
    MyInterface_JSONOverlay.JsObject object = new MyInterface_JSONOverlay.JsObject();
    object.value = wrapper.getValue();
    object.stringMap = JsPropertyMap.of();
    wrapper.getStringMap().forEach((key, item) -> {
      object.stringMap.set(key, item);
    });

    return object;
  }

  /**
   * Binds to the global JavaScript Object; the annotated names are the JSON property names.
   */
  @JsType(isNative = true, namespace = "<global>", name = "Object")
  static class JsObject {

    @JsProperty(name = "value")
    String value;

    @JsProperty(name = "stringMap")
    JsPropertyMap<String> stringMap;
  }

}
