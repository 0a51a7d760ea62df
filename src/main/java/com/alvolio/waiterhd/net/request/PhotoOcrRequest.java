/*
 * Empty and not a BaseRequest, so it carries no token.
 */
package com.alvolio.waiterhd.net.request;

public class PhotoOcrRequest {
}
