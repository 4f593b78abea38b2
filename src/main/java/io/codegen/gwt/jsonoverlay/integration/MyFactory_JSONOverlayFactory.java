/*
 * Singleton factory whose fromJSO passes the object to MyInterface_JSONOverlay.wrap, which throws
 * IllegalArgumentException for non-JsObject input.
 */
package io.codegen.gwt.jsonoverlay.integration;

import com.google.gwt.core.client.JavaScriptObject;

public final class MyFactory_JSONOverlayFactory implements MyFactory {

  static final MyFactory INSTANCE = new MyFactory_JSONOverlayFactory();

  @Override
  public MyInterface fromJSO(JavaScriptObject jso) {
    return MyInterface_JSONOverlay.wrap(jso);
  }

  /**
   * Unchecked cast: the type is never checked at this point.
   */
  static final <T> T cast(Object o) {
    @SuppressWarnings("unchecked")
    T t = (T)o;
    return t;
  }

}
