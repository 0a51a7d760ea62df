/*
 * Adds no fields: the body is just BaseRequest's login token.
 */
package com.alvolio.waiterhd.net.request;

public class OcrMenuListRequest extends BaseRequest {
}
