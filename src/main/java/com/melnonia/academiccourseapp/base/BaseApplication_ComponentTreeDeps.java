/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.melnonia.academiccourseapp.base;

public final class BaseApplication_ComponentTreeDeps {
}
