/*
 * Turns a raw JavaScriptObject into a MyInterface through the shared INSTANCE.
 */
package io.codegen.gwt.jsonoverlay.integration;

import com.google.gwt.core.client.JavaScriptObject;

public interface MyFactory {

  MyFactory INSTANCE = MyFactory_JSONOverlayFactory.INSTANCE;

  MyInterface fromJSO(JavaScriptObject jso);
}
