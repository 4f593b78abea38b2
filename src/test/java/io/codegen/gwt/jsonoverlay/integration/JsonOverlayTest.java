/*
 * GWT browser tests for MyInterface_JSONOverlay together with JsonFactory. They cover parsing,
 * refusal of bad input, serializing overlays and plain Java implementations, wrapping, creating
 * and identity-based equality. JSON serves as both parse input and expected serialize output.
 */
package io.codegen.gwt.jsonoverlay.integration;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.junit.client.GWTTestCase;

import io.codegen.gwt.jsonoverlay.runtime.JsonFactory;

import java.util.Collections;
import java.util.Map;

import jsinterop.base.Js;
import jsinterop.base.JsPropertyMap;

public class JsonOverlayTest extends GWTTestCase {

  /**
   * Serialize results are compared to this exact text, so key order and spacing matter.
   */
  private static final String JSON = "{\"value\":\"v\",\"stringMap\":{\"a\":\"1\"}}";

  private final JsonFactory factory = new JsonFactory();

  @Override
  public String getModuleName() {
    return "io.codegen.gwt.jsonoverlay.JsonOverlay";
  }

  private MyInterface parse(String json) {
    return MyInterface_JSONOverlay.parse(json, factory);
  }

  public void testParseReadsValueAndMap() {
    MyInterface overlay = parse(JSON);
    assertEquals("v", overlay.getValue());
    assertEquals(Collections.singletonMap("a", "1"), overlay.getStringMap());
    // A missing stringMap reads as an empty map, not null.
    assertTrue(parse("{}").getStringMap().isEmpty());
    // A JSON null entry stays as a key mapped to null.
    assertEquals(Collections.singletonMap("a", null), parse("{\"stringMap\":{\"a\":null}}").getStringMap());
  }

  public void testParseRefusesMalformedAndNonObjectJson() {
    // "{" is malformed, while "null" and "\"s\"" parse but are not objects; each must throw
    // IllegalArgumentException.
    for (String json : new String[] {"{", "null", "\"s\""}) {
      try {
        parse(json);
        fail(json);
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  public void testSerializeOverlayGivesDataOnly() {
    MyInterface overlay = parse(JSON);
    // hashCode puts "$H" on the JS object, which the serializer must leave out for the comparison
    // to hold.
    overlay.hashCode();
    // The added entry must not show in the output, so the map is expected not to write back.
    overlay.getStringMap().put("b", "2");
    assertEquals(JSON, MyInterface_JSONOverlay.serialize(overlay, factory));
  }

  public void testSerializeCopiesOtherImplementation() {
    MyInterface other = new MyInterface() {
      @Override
      public String getValue() {
        return "v";
      }

      @Override
      public Map<String, String> getStringMap() {
        return Collections.singletonMap("a", "1");
      }
    };
    assertEquals(JSON, MyInterface_JSONOverlay.serialize(other, factory));
  }

  public void testFromJsoWrapsObjectInHandAndRefusesOthers() {
    JavaScriptObject jso = Js.uncheckedCast(JsPropertyMap.of("value", "v"));
    assertEquals("v", MyFactory.INSTANCE.fromJSO(jso).getValue());
    for (Object notObject : new Object[] {null, "s"}) {
      try {
        MyInterface_JSONOverlay.wrap(notObject);
        fail(String.valueOf(notObject));
      } catch (IllegalArgumentException expected) {
      }
    }
  }

  public void testCreateIsEmpty() {
    MyInterface overlay = MyInterface_JSONOverlay.create();
    assertNull(overlay.getValue());
    assertTrue(overlay.getStringMap().isEmpty());
  }

  public void testEqualOnlyOverSameObject() {
    JavaScriptObject jso = JavaScriptObject.createObject();
    MyInterface overlay = MyFactory.INSTANCE.fromJSO(jso);
    assertEquals(overlay, MyFactory.INSTANCE.fromJSO(jso));
    assertEquals(overlay.hashCode(), MyFactory.INSTANCE.fromJSO(jso).hashCode());
    // Two parses of the same text give distinct JS objects, so the overlays differ.
    assertFalse(parse(JSON).equals(parse(JSON)));
  }
}
