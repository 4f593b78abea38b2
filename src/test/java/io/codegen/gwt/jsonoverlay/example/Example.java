/*
 * On module load, reads JSON text from the host page's "json" element and parses it into a
 * MyInterface overlay. It then writes the overlay's value, its string map and its reserialized
 * JSON into the "value", "stringMap" and "serialized" elements.
 */
package io.codegen.gwt.jsonoverlay.example;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.dom.client.Document;

import io.codegen.gwt.jsonoverlay.integration.MyInterface;
import io.codegen.gwt.jsonoverlay.integration.MyInterface_JSONOverlay;
import io.codegen.gwt.jsonoverlay.runtime.JsonFactory;

/**
 * Parses the JSON written in the host page and shows what the overlay reads and serializes.
 */
public class Example implements EntryPoint {

  @Override
  public void onModuleLoad() {
    Document page = Document.get();
    JsonFactory factory = new JsonFactory();
    MyInterface object = MyInterface_JSONOverlay.parse(page.getElementById("json").getInnerText(), factory);
    page.getElementById("value").setInnerText(object.getValue());
    page.getElementById("stringMap").setInnerText(object.getStringMap().toString());
    // Serializing last shows the JSON the overlay gives back after being read.
    page.getElementById("serialized").setInnerText(MyInterface_JSONOverlay.serialize(object, factory));
  }
}
