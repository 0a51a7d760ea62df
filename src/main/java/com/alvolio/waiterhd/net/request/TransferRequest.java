/*
 * Adds no fields; it carries only BaseRequest's token, read when constructed.
 */
package com.alvolio.waiterhd.net.request;

public class TransferRequest extends BaseRequest {
}
