/*
 * One-method interface for injecting a BaseApplication, implemented by SingletonC in
 * BaseApplication_HiltComponents.
 */
package com.melnonia.academiccourseapp.base;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
