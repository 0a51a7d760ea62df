/*
 * Declares AliPhotoUtil, a class that has no members.
 */
package com.alvolio.waiterhd.util;

public class AliPhotoUtil {
}
