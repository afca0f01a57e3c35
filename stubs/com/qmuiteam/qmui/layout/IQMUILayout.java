/*
 * Stand-in for QMUI's layout with a border (QMUI's resources cannot be compiled here; see QMUIResHelper).
 */
package com.qmuiteam.qmui.layout;

public interface IQMUILayout {
    void setBorderColor(int borderColor);
}
