/*
 * Three size categories in the declaration order COMPACT, MEDIUM, EXPANDED, giving ordinals 0 to
 * 2.
 */
package app.ui3;

public enum WindowSizeClass {
    COMPACT,
    MEDIUM,
    EXPANDED
}
