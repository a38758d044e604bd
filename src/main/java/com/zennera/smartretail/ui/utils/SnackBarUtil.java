/*
 * Empty class that declares no members.
 */
package com.zennera.smartretail.ui.utils;

public class SnackBarUtil {
}
