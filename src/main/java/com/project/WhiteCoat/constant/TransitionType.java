/*
 * The page transition for pushFragment; the one-argument pushFragment passes NONE.
 */
package com.project.WhiteCoat.constant;

public enum TransitionType {
    NONE
}
